/*
 * Holds a list of CDNUrl values that can pass through an Android Parcel. writeToParcel writes the
 * elements as a typed list, and the Parcel constructor reads them back into this list with
 * CDNUrl.CREATOR, so the two sides must stay symmetric.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.ArrayList;

public class CDNUrlList extends ArrayList<CDNUrl> implements Parcelable {
    public static final Creator<CDNUrlList> CREATOR = new Creator<CDNUrlList>() {
        @Override
        public CDNUrlList createFromParcel(Parcel parcel) {
            return new CDNUrlList(parcel);
        }

        @Override
        public CDNUrlList[] newArray(int i) {
            return new CDNUrlList[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public CDNUrlList() {
    }

    public CDNUrlList(Parcel parcel) {
        parcel.readTypedList(this, CDNUrl.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this);
    }
}
