/*
 * Lists three sex codes, each with its own display text, and maps the string codes back to
 * constants. The static map is keyed by toString(), which returns the code, and is filled once
 * after all constants exist. Parceling writes the code, and CREATOR looks it up again, so an
 * unparceled value is the same constant instance.
 */
package com.melrevan.buy.portal.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public enum UserSex implements Parcelable {
	MAN("1") {
		@Override
		public String getUserSexShowText() {
			return "先生";
		}
	}, WOMAN("2") {
		@Override
		public String getUserSexShowText() {
			return "女士";
		}
	}, NEITHER("0") {
		@Override
		public String getUserSexShowText() {
			return "";
		}
	};

	private final String mValue;

	private static Map<String, UserSex> map = new HashMap<>();

	static {
		for (UserSex userSex : UserSex.values()) {
			map.put(userSex.toString(), userSex);
		}
	}

	UserSex(String mValue) {
		this.mValue = mValue;
	}

	UserSex(Parcel in) {
		mValue = in.readString();
	}

	public static final Creator<UserSex> CREATOR = new Creator<UserSex>() {
		@Override
		public UserSex createFromParcel(Parcel in) {
			return getUserSexByValue(in.readString());
		}

		@Override
		public UserSex[] newArray(int size) {
			return new UserSex[size];
		}
	};

	public static UserSex getUserSexByValue(String value) {
		// Returns null for any code other than "1", "2" or "0", null included.
		return map.get(value);
	}

	@Override
	public String toString() {
		return mValue;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mValue);
	}


	public abstract String getUserSexShowText();
}
