/*
 * Carries fam data: two Boolean flags (is_fam_public, is_in_fam) and the fam's id, icon and name,
 * each with its JSON key name. It round-trips through an Android Parcel, and the order that
 * writeToParcel uses is the order both the Parcel constructor and readFromParcel must follow.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
public class FamInfo implements Parcelable {
    @SerializedName("is_fam_public")
    public Boolean isPublic;

    @SerializedName("is_in_fam")
    public Boolean isIn;

    @SerializedName("fam_id")
    public String id;

    @SerializedName("fam_icon")
    public String icon;

    @SerializedName("fam_name")
    public String name;

    public FamInfo() {
    }

    public FamInfo(Parcel in) {
        // The Booleans go through readValue and writeValue because these carry a type tag, which
        // keeps null distinct from false.
        isPublic = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isIn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        id = in.readString();
        icon = in.readString();
        name = in.readString();
    }

    /**
     * Refills an existing instance, replacing all five fields, in the same order the Parcel
     * constructor uses.
     */
    public void readFromParcel(Parcel parcel) {
        this.isPublic = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.isIn = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.id = parcel.readString();
        this.icon = parcel.readString();
        this.name = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(isPublic);
        dest.writeValue(isIn);
        dest.writeString(id);
        dest.writeString(icon);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<FamInfo> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel in) {
            return new FamInfo(in);
        }

        public Object[] newArray(int size) {
            return new FamInfo[size];
        }
    };

    public FamInfo(Boolean isPublic, Boolean isIn, String id, String icon, String name) {
        this.isPublic = isPublic;
        this.isIn = isIn;
        this.id = id;
        this.icon = icon;
        this.name = name;
    }
}
