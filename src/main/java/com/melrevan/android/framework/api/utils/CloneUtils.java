/*
 * Deep-copies an object by writing it through Java serialization into memory and reading it back;
 * null input and any serialization failure, such as a non-serializable member
 * (NotSerializableException is an IOException), give null.
 */
package com.melrevan.android.framework.api.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 深拷贝：经 Java 序列化复制对象（对象及其成员须可序列化）；失败时返回 null。
 */
public final class CloneUtils {
    private CloneUtils() {
    }

    public static Object deepClone(Object object) {
        if (object == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes buffered block data before the bytes are read back.
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
