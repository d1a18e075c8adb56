/*
 * Lets McnCreatorInfo travel through an Android Parcel and Java serialization while carrying no
 * data of its own.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The creator-network (MCN) details of a user; the app hands them on whole.
 */
public class McnCreatorInfo implements Parcelable, Serializable {
    public static final Parcelable.Creator<McnCreatorInfo> CREATOR = new Parcelable.Creator<McnCreatorInfo>() {
        @Override
        public McnCreatorInfo createFromParcel(Parcel parcel) {
            return new McnCreatorInfo();
        }

        @Override
        public McnCreatorInfo[] newArray(int size) {
            return new McnCreatorInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, which matches createFromParcel reading nothing; adding fields needs both
     * changed in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
