/*
 * Holds a url paired with an integer action type: Gson fills it through the serialized names, and
 * Android passes it between components as a Parcelable. The fields are final, so an instance never
 * changes after construction. writeToParcel and ActionCreator must use the same field order.
 * equals and hashCode both use only url and actionType, so equal actions always hash alike.
 */
package com.velbeno.gifshow.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Action implements Parcelable{

	@SerializedName("url")
	public final String url;

	@SerializedName("action_type")
	public final int actionType;

	public Action() {
		// Mask 3 sets both bits: 3 & 1 = 1 gives an empty url and 3 & 2 = 2 gives actionType 0, so
		// the null and 0 passed here are ignored.
		this(null, 0,3, null);
	}

	// Bit 0 of mask selects the default url, bit 1 the default actionType
	public Action(String url, int actionType, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? "" : url, (mask & 2) != 0 ? 0 : actionType);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	
    public static final Parcelable.Creator<Action> CREATOR = new ActionCreator();
    	
	public Action(String url, int actionType) {
		super();
	    this.url = url;
	    this.actionType = actionType;
	}

	public static final class ActionCreator implements Parcelable.Creator<Action> {
		@Override
		public Action createFromParcel(Parcel parcel) {
			// This reads the string first and the int second, the order writeToParcel writes them;
			// swapping either side would misread the parcel.
			return new Action(parcel.readString(), parcel.readInt());
		}

		@Override
		public Action[] newArray(int size) {
			return new Action[size];
		}
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.url);
		parcel.writeInt(this.actionType);
	}
	
	@Override
	public boolean equals(Object obj) {
	    if (obj == this) {
	        return true;
	    }
	    if (!(obj instanceof Action)) {
	        return false;
	    }
	    Action action = (Action) obj;
	    // Intrinsics.areEqual treats two null urls as equal, so two default-less instances with
	    // null urls and the same type compare equal.
	    return (!Intrinsics.areEqual(action.url, this.url) || action.actionType != this.actionType) 
	            ? false 
	            : true;
	}

	@Override
	public int hashCode() {
	    return Objects.hash(this.url, this.actionType);
	}
}
