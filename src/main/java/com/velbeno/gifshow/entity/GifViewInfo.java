/*
 * Describes one GIF or still image by id, size and URLs, and turns it into two text forms. One is
 * inline markup built from a chosen format pattern. The other is an underscore-joined string that
 * parseFromString turns back into an instance. The id, size and GIF URL fields are shared by JSON,
 * Parcel, copy and both text forms. mProtocol is set only by the constructors, setProtocol or
 * copy, and mTempType only by direct assignment or copy.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.utility.TextUtils;
import com.google.gson.annotations.SerializedName;

public class GifViewInfo implements Parcelable {
    /**
     * Both patterns take four arguments in the order getContentProtocol passes them: id, width,
     * height, url. They differ only in the leading tag.
     */
    public static final String GIF_PROTOCOL = "![sticker.webp][%s][w%sh%s](%s)";
    public static final String PIC_PROTOCOL = "![image.webp][%s][w%sh%s](%s)";
    /**
     * gifToString joins the four fields with this separator. parseFromString splits on its first
     * three occurrences.
     */
    private static final String SEPARATOR = "_";

    @SerializedName("id")
    public String mGifId;

    @SerializedName("width")
    public int mGifWidth;

    @SerializedName("height")
    public int mGifHeight;

    @SerializedName("url")
    public String mGifUrl;

    @SerializedName("stillUrl")
    public String mImageUrl;

    /**
     * Stays empty on the no-argument, JSON and Parcel paths, and getContentProtocol then returns
     * an empty string.
     */
    private String mProtocol = "";

    public int mTempType;

    public GifViewInfo() {

    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getProtocol() {
        return mProtocol;
    }

    /**
     * Copies all seven instance fields, including mProtocol and mTempType, which JSON and Parcel
     * leave out.
     */
    public GifViewInfo copy() {
        GifViewInfo mVideoViewInfo = new GifViewInfo();
        mVideoViewInfo.mGifUrl = this.mGifUrl;
        mVideoViewInfo.mImageUrl = this.mImageUrl;
        mVideoViewInfo.mTempType = this.mTempType;
        mVideoViewInfo.mGifHeight = this.mGifHeight;
        mVideoViewInfo.mGifWidth = this.mGifWidth;
        mVideoViewInfo.mGifId = this.mGifId;
        mVideoViewInfo.mProtocol = this.mProtocol;
        return mVideoViewInfo;
    }

    public String getContentProtocol() {
        // Example: with GIF_PROTOCOL, id a1, size 100 by 80 and url u, this returns
        // ![sticker.webp][a1][w100h80](u). The ints appear through %s as decimal text.
        return String.format(mProtocol, mGifId, mGifWidth, mGifHeight, mGifUrl);
    }

    public String gifToString() {
        // Example: a1, 100, 80 and u_v give a1_100_80_u_v. mImageUrl and mProtocol are not
        // included.
        return mGifId + SEPARATOR + mGifWidth + SEPARATOR + mGifHeight + SEPARATOR + mGifUrl;
    }

    /**
     * 用于设置预览地址
     */
    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    /**
     * 用于设置当前view info对应的协议
     */
    public void setProtocol(String protocol) {
        mProtocol = protocol;
    }

    public GifViewInfo(String gifId, int gifWidth, int gifHeigth, String gifUrl) {
        // Picks the sticker pattern as the protocol.
        this(gifId, gifWidth, gifHeigth, gifUrl, GIF_PROTOCOL);
    }

    public GifViewInfo(String gifId, int gifWidth, int gifHeight, String gifUrl, String protocol) {
        this.mGifId = gifId;
        this.mGifWidth = gifWidth;
        this.mGifHeight = gifHeight;
        this.mGifUrl = gifUrl;
        this.mProtocol = protocol;
    }

    public static final Creator<GifViewInfo> CREATOR = new Creator<GifViewInfo>() {

        @Override
        public GifViewInfo createFromParcel(Parcel source) {
            return new GifViewInfo(source);
        }

        @Override
        public GifViewInfo[] newArray(int size) {
            return new GifViewInfo[size];
        }
    };

    /**
     * Reads in writeToParcel's order: id, width, height, url, still URL. mProtocol and mTempType
     * are not parceled, so they come back as an empty string and zero.
     */
    public GifViewInfo(Parcel in) {
        mGifId = in.readString();
        mGifWidth = in.readInt();
        mGifHeight = in.readInt();
        mGifUrl = in.readString();
        mImageUrl = in.readString();
    }

    /**
     * 解析 gifToString() 生成的字符串，格式不合法时返回 null
     */
    public static GifViewInfo parseFromString(String protocolStr) {
        if (TextUtils.isEmpty(protocolStr)) {
            return null;
        }
        try {
            GifViewInfo mGifInfo = new GifViewInfo();
            // -1 fails the non-negative test below. A negative number in the text, as in
            // a1_-5_80_u, fails that test as well.
            mGifInfo.mGifWidth = -1;
            mGifInfo.mGifHeight = -1;

            int startIndex = 0, endIndex, indexLength = SEPARATOR.length();

            endIndex = protocolStr.indexOf(SEPARATOR, startIndex);
            // endIndex > 0 requires a non-empty id before the first underscore. An id that
            // contains an underscore gets cut there: a_b_100_80_u yields width text b, parseInt
            // throws, and the result is null.
            if (endIndex > 0) {
                mGifInfo.mGifId = protocolStr.substring(startIndex, endIndex);
                startIndex = endIndex + indexLength;

                endIndex = protocolStr.indexOf(SEPARATOR, startIndex);
                if (endIndex > startIndex) {
                    mGifInfo.mGifWidth = Integer.parseInt(protocolStr.substring(startIndex, endIndex));
                    startIndex = endIndex + indexLength;

                    endIndex = protocolStr.indexOf(SEPARATOR, startIndex);
                    if (endIndex > startIndex) {
                        mGifInfo.mGifHeight = Integer.parseInt(protocolStr.substring(startIndex, endIndex));
                        startIndex = endIndex + indexLength;
                        // The URL is everything after the third underscore, so underscores inside
                        // the URL survive: a1_100_80_u_v gives url u_v.
                        mGifInfo.mGifUrl = protocolStr.substring(startIndex);

                        if (!TextUtils.isEmpty(mGifInfo.mGifId) && mGifInfo.mGifWidth >= 0
                                && mGifInfo.mGifHeight >= 0 && !TextUtils.isEmpty(mGifInfo.mGifUrl)) {
                            return mGifInfo;
                        }

                    }
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mGifId);
        dest.writeInt(mGifWidth);
        dest.writeInt(mGifHeight);
        dest.writeString(mGifUrl);
        dest.writeString(mImageUrl);
    }
}
