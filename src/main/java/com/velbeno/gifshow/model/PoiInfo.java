/*
 * Holds a category string and a list of PoiServiceInfo entries that may be null, mapped to JSON by
 * the category and poiServiceInfo keys. writeToParcel writes the category, then a 0 or 1 flag for
 * whether the list exists, then the count and each entry's own fields inline. PoiInfoCreator reads
 * that exact layout back. The constructors that take a mask let callers leave arguments out, and
 * each set bit turns one of them into null.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PoiInfo implements Parcelable {
    public static final Parcelable.Creator<PoiInfo> CREATOR = new PoiInfoCreator();
    @SerializedName("category")
    private String mCategory;
    @SerializedName("poiServiceInfo")
    private List<PoiServiceInfo> mPoiServiceInfo;

    public PoiInfo() {
        // Mask 3 sets both bits, so the category and the list both start as null.
        this(null, null, 3, null);
    }

    public PoiInfo(String mCategory, List<PoiServiceInfo> mPoiServiceInfo) {
        super();
        this.mCategory = mCategory;
        this.mPoiServiceInfo = mPoiServiceInfo;
    }

    // Each bit set in the mask replaces the matching argument with its default (null).
    public PoiInfo(String category, List serviceInfos, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : category, (mask & 2) != 0 ? null : serviceInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getMCategory() {
        return this.mCategory;
    }

    public final List<PoiServiceInfo> getMPoiServiceInfo() {
        return this.mPoiServiceInfo;
    }

    public final void setMCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    public final void setMPoiServiceInfo(List<PoiServiceInfo> mPoiServiceInfo) {
        this.mPoiServiceInfo = mPoiServiceInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mCategory);
        List<PoiServiceInfo> serviceInfos = this.mPoiServiceInfo;
        // The flag keeps a null list apart from an empty one: a null list writes only 0, and an
        // empty list writes 1 and then a count of 0.
        if(serviceInfos == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            parcel.writeInt(serviceInfos.size());
            Iterator<PoiServiceInfo> iterator = serviceInfos.iterator();
            while(iterator.hasNext()) {
                // Entries are written without any class name, so the reader must know they are
                // PoiServiceInfo and call its CREATOR directly.
                iterator.next().writeToParcel(parcel, flags);
            }
        }
    }

    public static final class PoiInfoCreator implements Parcelable.Creator<PoiInfo> {
        @Override
        public PoiInfo createFromParcel(Parcel parcel) {
            String category = parcel.readString();
            ArrayList list = null;
            if(parcel.readInt() != 0) {
                int size = parcel.readInt();
                list = new ArrayList(size);
                int index;
                for(index = 0; index != size; ++index) {
                    list.add(PoiServiceInfo.CREATOR.createFromParcel(parcel));
                }
            }

            // A list written as absent comes back as null, and an empty one comes back as an empty
            // ArrayList.
            return new PoiInfo(category, list);
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    }

}
