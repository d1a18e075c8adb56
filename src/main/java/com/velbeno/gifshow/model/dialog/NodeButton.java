package com.velbeno.gifshow.model.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import ed.c_2;

/**
 * A button within a dialog: text, font, colors, links and layout values.
 */
public final class NodeButton implements Parcelable {

    @c_2("text")
    public String mText;

    @c_2("font")
    public NodeFont mFont;

    @c_2("jumpUrl")
    public String mJumpUrl;

    @c_2("url")
    public String mUrl;

    @c_2("color")
    public NodeColor mColor;

    @c_2("cornerRadius")
    public int mCornerRadius;

    @c_2("topMargin")
    public int mTopMargin;

    /**
     * The JSON key is "compact" while the field is mCompat; both adapter methods use "compact".
     */
    @c_2("compact")
    public int mCompat;

    @c_2("type")
    public int mType;

    @c_2("btnStaticImgUrl")
    public String mBtnStaticImgUrl;

    @c_2("btnAnimationJsonImgUrl")
    public String mBtnAnimationJsonImgUrl;

    public NodeButton() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only text, font, url, color, cornerRadius, topMargin and compact go into the parcel;
     * jumpUrl, type and both image urls come back null or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mText);
        dest.writeParcelable(this.mFont, flags);
        dest.writeString(this.mUrl);
        dest.writeParcelable(this.mColor, flags);
        dest.writeInt(this.mCornerRadius);
        dest.writeInt(this.mTopMargin);
        dest.writeInt(this.mCompat);
    }

    /**
     * Field order has to match writeToParcel exactly, because the parcel stores no names.
     */
    protected NodeButton(Parcel in) {
        this.mText = in.readString();
        this.mFont = in.readParcelable(NodeFont.class.getClassLoader());
        this.mUrl = in.readString();
        this.mColor = in.readParcelable(NodeColor.class.getClassLoader());
        this.mCornerRadius = in.readInt();
        this.mTopMargin = in.readInt();
        this.mCompat = in.readInt();
    }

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
