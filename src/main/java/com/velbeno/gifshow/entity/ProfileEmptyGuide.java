/*
 * Holds content that Gson maps from JSON keys such as guide_text, button_text and
 * guest_user_infos, and carries it between Android components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, ending with the
 * guest-user list, so the two methods must change together.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.QUser;

import java.util.List;

public class ProfileEmptyGuide implements Parcelable {

    /**
     * Delegates to the Parcel constructor, whose read order must match writeToParcel.
     */
    public static final Creator<ProfileEmptyGuide> CREATOR = new Creator<ProfileEmptyGuide>() {
        @Override
        public ProfileEmptyGuide createFromParcel(Parcel in) {
            return new ProfileEmptyGuide(in);
        }

        @Override
        public ProfileEmptyGuide[] newArray(int size) {
            return new ProfileEmptyGuide[size];
        }
    };

    @SerializedName("noah_resource_id")
    public String mNoahResourceId;

    @SerializedName("picture")
    public String mPictureUrl;

    @SerializedName("guide_text")
    public String mGuideText;

    @SerializedName("button_text")
    public String mButtonText;

    @SerializedName("guest_user_infos")
    public List<QUser> mGuestUsers;

    @SerializedName("url")
    public String mKwaiUrl;

    @SerializedName("type")
    public int mType;

    @SerializedName("pic_type")
    public int mPicType;

    @SerializedName("banner_url")
    public String mBannerUrl;

    /**
     * Returns no special content flags; this parcel holds no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Gson can build objects through this constructor and then set only the keys present in the
     * JSON; unset int fields stay 0 and unset references stay null.
     */
    public ProfileEmptyGuide() {
    }

    public ProfileEmptyGuide(Parcel in) {
        // writeString and readString round-trip null, so an absent string comes back as null
        // rather than empty.
        mNoahResourceId = in.readString();
        mPictureUrl = in.readString();
        mGuideText = in.readString();
        mButtonText = in.readString();
        mKwaiUrl = in.readString();
        this.mType = in.readInt();
        this.mPicType = in.readInt();
        this.mBannerUrl = in.readString();
        // Uses QUser's class loader to rebuild the list elements, and returns null when writeList
        // was given a null list. The raw list is assigned to List<QUser> without checking element
        // types.
        this.mGuestUsers = in.readArrayList(QUser.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mNoahResourceId);
        dest.writeString(mPictureUrl);
        dest.writeString(mGuideText);
        dest.writeString(mButtonText);
        dest.writeString(mKwaiUrl);
        dest.writeInt(this.mType);
        dest.writeInt(this.mPicType);
        dest.writeString(this.mBannerUrl);
        // writeList writes each element through Parcel.writeValue, which throws for any element
        // type it cannot write.
        dest.writeList(this.mGuestUsers);
    }
}
