/*
 * Name and value pair for one filter choice, filled by Gson, Java-serializable and passable
 * through a Parcel. Equality and hashing look only at mValue, while toString returns mName, so a
 * list shows names yet two options with equal values and different names count as the same.
 */
package com.velbeno.gifshow.model.nuoa.debug;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.common.base.Objects;

import java.io.Serializable;

public class NuoaDebugViewFilterSelectOption implements Serializable, Parcelable {

	public static final Parcelable.Creator<NuoaDebugViewFilterSelectOption> CREATOR = new Parcelable.Creator<NuoaDebugViewFilterSelectOption>() {
		@Override
		public NuoaDebugViewFilterSelectOption createFromParcel(final Parcel parcel) {
			return new NuoaDebugViewFilterSelectOption(parcel);
		}

		@Override
		public NuoaDebugViewFilterSelectOption[] newArray(final int size) {
			return new NuoaDebugViewFilterSelectOption[size];
		}
	};

	@SerializedName("name")
	public String mName;

	@SerializedName("value")
	public String mValue;

	public NuoaDebugViewFilterSelectOption(String name, String value) {
		super();
		this.mName = name;
		this.mValue = value;
	}

	/**
	 * Reads in the same order writeToParcel writes, name then value; changing one order without
	 * the other swaps the fields.
	 */
	public NuoaDebugViewFilterSelectOption(final Parcel in) {
		super();
		this.mName = in.readString();
		this.mValue = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(final Object object) {
		if (this != object)
			if (object != null && this.getClass() == object.getClass()) {
				return Objects.equal(this.mValue, ((NuoaDebugViewFilterSelectOption) object).mValue);
			} else {
				return false;
			}
		return true;
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(this.mValue);
	}

	@Override
	public String toString() {
		return this.mName;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int flags) {
		parcel.writeString(this.mName);
		parcel.writeString(this.mValue);
	}
}
