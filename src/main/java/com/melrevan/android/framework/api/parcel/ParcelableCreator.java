/*
 * Generic Parcelable.Creator that rebuilds an entity by reflectively calling the entity class's
 * own constructor taking a Parcel, and creates typed arrays of that class, so one creator works
 * for any entity that declares such a constructor.
 */
package com.melrevan.android.framework.api.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

/**
 * 通用的 Parcelable.Creator：用实体类自己的 (Parcel) 构造方法读出对象
 */
public class ParcelableCreator<T> implements Parcelable.Creator<T> {
    private final Class<T> clazz;

    public ParcelableCreator(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T createFromParcel(Parcel source) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor(Parcel.class);
            // setAccessible lets a private or package-private (Parcel) constructor be used; a
            // missing one, or one that throws, surfaces as IllegalStateException naming the class.
            constructor.setAccessible(true);
            return constructor.newInstance(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz.getName() + " needs a (Parcel) constructor", e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        // Array.newInstance builds a real array of the entity's runtime class, so the unchecked
        // cast to T[] holds.
        return (T[]) Array.newInstance(clazz, size);
    }
}
