/*
 * Stores, reads, removes and lists key-value pairs in Android SharedPreferences, either in the
 * fixed file "share_data" or in a caller-named file. Each public method reopens the preferences
 * file from the given Context on every call, so the only state kept between calls is the cached
 * reflective apply Method. Writers choose the typed Editor setter from the value's runtime type,
 * and readers choose the typed getter from the default value's type, so a key must be read back
 * with a default of the type it was written with. Edits are flushed through
 * SharedPreferencesCompat.apply, except in the fileName overloads of remove and clear, which call
 * apply() directly.
 */
package com.melrevan.android.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class SharedPreferencesUtils
{
    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     *
     * @param context
     * @param key
     * @param object
     */
    public static void put(Context context, String key, Object object)
    {
        // A null context makes the call a no-op: nothing is written and no error is raised.
        if (context == null)
        {
            return;
        }
        // Every overload without a file name uses this same private file, so keys written by put
        // here are the ones seen by get, remove, clear, contains and getAll without a file name.
        SharedPreferences sp = context.getSharedPreferences("share_data",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // The branch is chosen by the value's runtime type; a null value takes the String branch,
        // so putString receives null.
        if (object == null || object instanceof String)
        {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer)
        {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float)
        {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long)
        {
            editor.putLong(key, (Long) object);
        } else
        {
            // Any other type, such as Double or a custom object, is saved as its toString() text
            // and comes back only as a String: put(ctx, "k", 3.5d) stores "3.5", get(ctx, "k", "")
            // returns "3.5", and get(ctx, "k", 0d) returns null.
            editor.putString(key, object.toString());
        }
        // The helper prefers the asynchronous apply() and falls back to the blocking commit().
        SharedPreferencesCompat.apply(editor);

    }

    /**
     * 获取保存数据的方法，我们根据默认值的到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(Context context, String key, Object defaultObject)
    {
        if (context == null)
        {
            // Without a context the caller's default is returned unchanged, even if the key
            // exists.
            return defaultObject;
        }
        SharedPreferences sp = context.getSharedPreferences("share_data",
                Context.MODE_PRIVATE);

        // The default decides which typed getter runs; a null default reads the key as a String
        // and yields null when it is absent, and a default whose type differs from the stored
        // value makes the SharedPreferences getter throw ClassCastException.
        if (defaultObject == null || defaultObject instanceof String)
        {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer)
        {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean)
        {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float)
        {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long)
        {
            return sp.getLong(key, (Long) defaultObject);
        }

        // Defaults of any other type, for example Double, fall through to here and yield null even
        // when the key exists.
        return null;
    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param context
     * @param key
     */
    public static void remove(Context context, String key)
    {
        if (context == null)
        {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("share_data",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     *
     * @param context
     */
    public static void clear(Context context)
    {
        if (context == null)
        {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("share_data",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Empties the whole "share_data" file; files written through the fileName overloads are
        // not touched.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否已经存在
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key)
    {
        if (context == null)
        {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("share_data",
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context
     * @return
     */
    public static Map<String, ?> getAll(Context context)
    {
        if (context == null)
        {
            // A fresh empty map is returned for a missing context, so callers can iterate the
            // result without a null check.
            return new HashMap<>();
        }
        SharedPreferences sp = context.getSharedPreferences("share_data",
                Context.MODE_PRIVATE);
        // Values keep the types they were stored with, so callers must cast each one before use.
        return sp.getAll();
    }

    /**
     * 指定存储文件名
     *
     * @param context
     * @param key
     * @param object
     */
    public static void put(Context context, String fileName, String key, Object object)
    {
        // TextUtils.isEmpty treats both null and zero-length names as empty, so either makes the
        // call a no-op.
        if (context == null || TextUtils.isEmpty(fileName))
        {
            return;
        }
        // Each distinct fileName maps to its own private preferences file, separate from
        // "share_data".
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Same type dispatch as the default-file put: unsupported types are stored as their
        // toString() text.
        if (object == null || object instanceof String)
        {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer)
        {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float)
        {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long)
        {
            editor.putLong(key, (Long) object);
        } else
        {
            editor.putString(key, object.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取数据
     *
     * @param context
     * @param fileName
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(Context context, String fileName, String key, Object defaultObject)
    {
        // A null or empty file name returns the default without opening any file.
        if (context == null || TextUtils.isEmpty(fileName))
        {
            return defaultObject;
        }
        SharedPreferences sp = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        // Type selection mirrors the default-file get, including the null result at the end for
        // unsupported default types.
        if (defaultObject == null || defaultObject instanceof String)
        {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer)
        {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean)
        {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float)
        {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long)
        {
            return sp.getLong(key, (Long) defaultObject);
        }

        return null;
    }

    /**
     * 移除制定文件中key值数据
     *
     * @param context
     * @param fileName
     * @param key
     */
    public static void remove(Context context, String fileName, String key)
    {
        if (context == null || TextUtils.isEmpty(fileName))
        {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        // This overload calls apply() directly instead of going through SharedPreferencesCompat,
        // so it has no commit() fallback.
        editor.apply();
    }

    /**
     * 清空制定文件中的所有数据
     *
     * @param context
     * @param fileName
     */
    public static void clear(Context context, String fileName)
    {
        if (context == null || TextUtils.isEmpty(fileName))
        {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.clear();
        // As in the file-specific remove, the edit is applied directly rather than through
        // SharedPreferencesCompat.
        editor.apply();
    }


    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat
    {
        /**
         * Resolved once, when the nested class is first used; if it is null, apply() could not be
         * found and every write falls back to commit().
         */
        private static final Method applyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         *
         * @return
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod()
        {
            try
            {
                Class clz = SharedPreferences.Editor.class;
                // getMethod looks up the public no-argument apply() on the Editor interface by
                // reflection.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e)
            {
                Log.e("SharedPreferencesUtils", "findApplyMethod: " + e.getMessage());
            }

            // Returning null here is what steers apply() below onto commit().
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         *
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor)
        {
            try
            {
                if (applyMethod != null)
                {
                    // apply() queues the disk write asynchronously and returns at once; the return
                    // skips the commit below so the edit is not written twice.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Exception e)
            {
                // Any failure of the reflective call, such as an access or invocation error, is
                // only logged, and control continues to commit().
                Log.e("SharedPreferencesUtils", "apply: " + e.getMessage());
            }
            // commit() writes synchronously on the calling thread and is reached only when apply()
            // is unavailable or failed.
            editor.commit();
        }

    }

}
