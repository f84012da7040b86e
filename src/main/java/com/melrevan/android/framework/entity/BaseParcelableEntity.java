/*
 * Adds Parcelable to ConfigValueSource, and describeContents() returns 0 to mark no special parcel
 * contents.
 */
package com.melrevan.android.framework.entity;

import android.os.Parcelable;

public interface BaseParcelableEntity extends Parcelable, ConfigValueSource {
    @Override
    default int describeContents() {
        return 0;
    }
}
