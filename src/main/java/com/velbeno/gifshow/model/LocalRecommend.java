/*
 * Holds a local recommendation: description text, button text, a button action URL and an array of
 * head image URLs, mapped from JSON through the @SerializedName keys. As a Parcelable it writes
 * three strings in the order description, button text, action, and reads them back in that same
 * order.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocalRecommend implements Parcelable {
    public static final Parcelable.Creator<LocalRecommend> CREATOR = new Parcelable.Creator<LocalRecommend>() {
        @Override // android.os.Parcelable.Creator
        public LocalRecommend createFromParcel(Parcel in) {
            return new LocalRecommend(in);
        }

        @Override // android.os.Parcelable.Creator
        public LocalRecommend[] newArray(int size) {
            return new LocalRecommend[size];
        }
    };
    @SerializedName("action_url")
    public String mRecommendBtnAction;
    @SerializedName("btn_text")
    public String mRecommendBtnTxt;
    @SerializedName("rec_desc")
    public String mRecommendDes;
    /**
     * Array of CDNUrl entries from "headurls"; it stays null when the JSON has no such key or
     * holds null there.
     */
    @SerializedName("headurls")
    public CDNUrl[] mHeadUrls;

    public LocalRecommend() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; changing either side alone
     * would swap text between fields.
     */
    public LocalRecommend(Parcel in) {
        this.mRecommendDes = in.readString();
        this.mRecommendBtnTxt = in.readString();
        this.mRecommendBtnAction = in.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRecommendDes);
        dest.writeString(this.mRecommendBtnTxt);
        dest.writeString(this.mRecommendBtnAction);
    }
}
