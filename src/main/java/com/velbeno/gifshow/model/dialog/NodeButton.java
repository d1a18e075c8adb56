/*
 * Describes one dialog button: label text, font, color, corner radius, top margin, compact flag,
 * type, a jump url, a url, and static and animation image urls. Gson maps it from JSON.
 * DialogModel parcels a list of these through writeTypedList and CREATOR. Its parcel order differs
 * from the field declaration order. The Parcel constructor follows the write order, not the
 * declarations.
 */
package com.velbeno.gifshow.model.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class NodeButton implements Parcelable {

    @SerializedName("text")
    public String mText;

    @SerializedName("font")
    public NodeFont mFont;

    @SerializedName("jumpUrl")
    public String mJumpUrl;

    @SerializedName("url")
    public String mUrl;

    @SerializedName("color")
    public NodeColor mColor;

    @SerializedName("cornerRadius")
    public int mCornerRadius;

    @SerializedName("topMargin")
    public int mTopMargin;

    @SerializedName("compact")
    public int mCompat;

    @SerializedName("type")
    public int mType;

    @SerializedName("btnStaticImgUrl")
    public String mBtnStaticImgUrl;

    @SerializedName("btnAnimationJsonImgUrl")
    public String mBtnAnimationJsonImgUrl;

    public NodeButton() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Text, font, url, color, cornerRadius, topMargin, compact, jumpUrl, type and both
     * image urls go into the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mText);
        dest.writeParcelable(this.mFont, flags);
        // The url is written before the color, and jumpUrl is written only after compact, so any
        // new field must be added at the same position in the reading constructor.
        dest.writeString(this.mUrl);
        dest.writeParcelable(this.mColor, flags);
        dest.writeInt(this.mCornerRadius);
        dest.writeInt(this.mTopMargin);
        dest.writeInt(this.mCompat);
        dest.writeString(this.mJumpUrl);
        dest.writeInt(this.mType);
        dest.writeString(this.mBtnStaticImgUrl);
        dest.writeString(this.mBtnAnimationJsonImgUrl);
    }

    protected NodeButton(Parcel in) {
        this.mText = in.readString();
        // Font and color are nested Parcelables, read with their own classes' loaders; a null
        // written by writeParcelable reads back as null.
        this.mFont = in.readParcelable(NodeFont.class.getClassLoader());
        this.mUrl = in.readString();
        this.mColor = in.readParcelable(NodeColor.class.getClassLoader());
        this.mCornerRadius = in.readInt();
        this.mTopMargin = in.readInt();
        this.mCompat = in.readInt();
        this.mJumpUrl = in.readString();
        this.mType = in.readInt();
        this.mBtnStaticImgUrl = in.readString();
        this.mBtnAnimationJsonImgUrl = in.readString();
    }

    /**
     * DialogModel's createTypedArrayList calls this creator once for each button in its list.
     */
    public static final Creator<NodeButton> CREATOR = new Creator<NodeButton>() {
        @Override
        public NodeButton createFromParcel(Parcel source) {
            return new NodeButton(source);
        }

        @Override
        public NodeButton[] newArray(int size) {
            return new NodeButton[size];
        }
    };
}
