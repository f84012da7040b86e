/*
 * Keeps each cached value as a UTF-8 JSON file in dir, named by the hex MD5 of its key. load
 * treats the file's last-modified time as the write time, deletes a file whose age exceeds
 * cacheTime and otherwise parses it with fastjson into the requested type. save overwrites the
 * file, which also resets that time. All four operations are synchronized on the instance.
 */
package com.melrevan.android.okbase.cache;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * 以JSON文件保存响应数据的缓存服务，文件名为key的MD5，文件修改时间即写入时间
 */
public class FileCacheService implements CacheService {
    private final File dir;

    public FileCacheService(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    private File file(String key) {
        return new File(dir, md5(key));
    }

    @Override
    public synchronized <T> T load(Type type, String key, long cacheTime) {
        File f = file(key);
        if (!f.exists()) return null;
        // Only the write time is filled; the entity serves just for checkExpire.
        CacheEntity<T> entity = new CacheEntity<>();
        entity.setLocalExpire(f.lastModified());
        if (entity.checkExpire(cacheTime, System.currentTimeMillis())) {
            f.delete();
            return null;
        }
        try (FileInputStream in = new FileInputStream(f)) {
            // Sized from the length at this moment. The loop reads until the buffer is full or the
            // stream ends, and off bounds the decoded bytes if fewer arrive.
            byte[] buf = new byte[(int) f.length()];
            int off = 0;
            while (off < buf.length) {
                int n = in.read(buf, off, buf.length - off);
                if (n < 0) break;
                off += n;
            }
            return JSON.parseObject(new String(buf, 0, off, StandardCharsets.UTF_8), type);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public synchronized <T> boolean save(String key, T value) {
        if (value == null) return false;
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(JSON.toJSONString(value).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    @Override
    public synchronized boolean clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) f.delete();
        }
        return true;
    }

    private static String md5(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // %02x prints each byte unsigned and two digits wide, so -1 becomes ff and 10 becomes
            // 0a, giving 32-character names.
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(s.hashCode());
        }
    }
}
