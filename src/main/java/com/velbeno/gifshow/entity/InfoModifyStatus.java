/*
 * Holds the edit status of a profile's avatar, intro, name and website, filled from JSON by Gson
 * through the @SerializedName keys and passed between Android components as a Parcel. Avatar,
 * intro and name each use the nested ModifyItem, which pairs an integer type with a text. The
 * website entry uses its own WebsiteModifyType. writeToParcel and the Parcel constructor must
 * handle the four entries in the same order: website, name, intro, avatar. That order differs from
 * the field order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class InfoModifyStatus implements Parcelable {
    /**
     * Android calls this creator to rebuild instances from a Parcel. It hands the Parcel to the
     * Parcel constructor, which reads the fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<InfoModifyStatus> CREATOR = new Parcelable.Creator<InfoModifyStatus>() {
        @Override // android.os.Parcelable.Creator
        public InfoModifyStatus createFromParcel(Parcel source) {
            return new InfoModifyStatus(source);
        }

        @Override // android.os.Parcelable.Creator
        public InfoModifyStatus[] newArray(int size) {
            return new InfoModifyStatus[size];
        }
    };
    /**
     * The JSON keys come from these annotations, so the Java field names can change without
     * affecting deserialization.
     */
    @SerializedName("avatarModifyType")
    public ModifyItem mAvatarModifyType;
    @SerializedName("introModifyType")
    public ModifyItem mIntroModifyType;
    @SerializedName("nameModifyType")
    public ModifyItem mNameModifyType;
    @SerializedName("websiteModifyType")
    public WebsiteModifyType websiteModifyType;

    @Override // android.os.Parcelable
    public int describeContents() {
        // Parcelable contents flags are meant to be a bitmask such as CONTENTS_FILE_DESCRIPTOR;
        // this object holds no file descriptors, so no flags are set.
        return 0;
    }

    /**
     * One editable item: mModifyType holds the integer status code and mModifyText holds the text
     * that goes with it.
     */
    public static final class ModifyItem implements Parcelable {
        public static final Parcelable.Creator<ModifyItem> CREATOR = new Parcelable.Creator<ModifyItem>() {
            @Override // android.os.Parcelable.Creator
            public ModifyItem createFromParcel(Parcel source) {
                return new ModifyItem(source);
            }

            @Override // android.os.Parcelable.Creator
            public ModifyItem[] newArray(int size) {
                return new ModifyItem[size];
            }
        };
        @SerializedName("modifyText")
        public String mModifyText;
        @SerializedName("modifyType")
        public int mModifyType;

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel dest, int flags) {
            // The int goes first and the string second. The Parcel constructor reads them in that
            // order, so swapping either side would misread both values.
            dest.writeInt(this.mModifyType);
            dest.writeString(this.mModifyText);
        }

        /**
         * An instance made this way has mModifyText null and mModifyType 0 until Gson or a caller
         * sets them.
         */
        public ModifyItem() {
        }

        public ModifyItem(Parcel in) {
            this.mModifyType = in.readInt();
            this.mModifyText = in.readString();
        }
    }

    public InfoModifyStatus() {
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a null marker for a null field, and readParcelable then returns
        // null, so missing entries survive the round trip.
        dest.writeParcelable(this.websiteModifyType, flags);
        dest.writeParcelable(this.mNameModifyType, flags);
        dest.writeParcelable(this.mIntroModifyType, flags);
        dest.writeParcelable(this.mAvatarModifyType, flags);
    }

    public InfoModifyStatus(Parcel in) {
        // The class loader lets the framework find WebsiteModifyType and ModifyItem when it
        // rebuilds the nested objects.
        this.websiteModifyType = (WebsiteModifyType) in.readParcelable(WebsiteModifyType.class.getClassLoader());
        this.mNameModifyType = (ModifyItem) in.readParcelable(ModifyItem.class.getClassLoader());
        this.mIntroModifyType = (ModifyItem) in.readParcelable(ModifyItem.class.getClassLoader());
        this.mAvatarModifyType = (ModifyItem) in.readParcelable(ModifyItem.class.getClassLoader());
    }
}
