/*
 * Parcelable avatar made of one head URL string and an array of CDN URLs. It can be created empty,
 * from both values, or from a parcel, and Gson maps the fields to "headurl" and "headurls".
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;

import com.google.gson.annotations.SerializedName;
public class UserAvatar implements Parcelable{
    @SerializedName("headurl")
    public String mHeadUrl;
    @SerializedName("headurls")
    public CDNUrl[] mHeadUrls;
    public static final Parcelable.Creator<UserAvatar> CREATOR = new Parcelable.Creator() {
      @Override
      public UserAvatar createFromParcel(Parcel source) {
        return new UserAvatar(source);
      }

      @Override
      public UserAvatar[] newArray(int size) {
        return new UserAvatar[size];
      }
    };

    public UserAvatar() {

    }

    public UserAvatar(Parcel in) {
        this.mHeadUrl = in.readString();
        // createTypedArray pairs with writeTypedArray below; the URL string must come first on
        // both sides.
        this.mHeadUrls = in.createTypedArray(CDNUrl.CREATOR);
    }

    /**
     * The given array reference is stored directly; later changes to that array show through this
     * avatar.
     */
    public UserAvatar(String headUrl, CDNUrl[] headUrls) {
        this.mHeadUrl = headUrl;
        this.mHeadUrls = headUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mHeadUrl);
        dest.writeTypedArray(mHeadUrls, flags);
    }
}
