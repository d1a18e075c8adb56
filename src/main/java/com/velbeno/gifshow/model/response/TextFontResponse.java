/*
 * Holds one page of text fonts, a list plus a paging cursor, and passes it between Android
 * components as a Parcelable while also answering paging queries through PagedResult. The Parcel
 * constructor and writeToParcel must handle the two fields in the same order.
 */
package com.velbeno.gifshow.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.response.PagedResult;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.TextFont;

import java.util.List;

public class TextFontResponse implements Parcelable, PagedResult<TextFont> {

    public static final Parcelable.Creator<TextFontResponse> CREATOR = new Parcelable.Creator<TextFontResponse>() {
        @Override
        public TextFontResponse createFromParcel(Parcel source) {
            return new TextFontResponse(source);
        }

        @Override
        public TextFontResponse[] newArray(int size) {
            return new TextFontResponse[size];
        }
    };
    @SerializedName("pcursor")
    public String mCursor;
    @SerializedName("data")
    public List<TextFont> mList;

    public TextFontResponse() {
    }

    public TextFontResponse(Parcel in) {
        // Reads the list first and the cursor second, mirroring writeToParcel; swapping either
        // side would misread the parcel.
        this.mList = in.createTypedArrayList(TextFont.CREATOR);
        this.mCursor = in.readString();
    }

    @Override
    public List<TextFont> getItems() {
        return this.mList;
    }

    @Override
    public boolean hasMore() {
        // Whether another page exists is derived only from mCursor; mList plays no part in the
        // answer.
        return androidx.navigation.fragment.b_2.hasMore(this.mCursor);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mList);
        dest.writeString(this.mCursor);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
