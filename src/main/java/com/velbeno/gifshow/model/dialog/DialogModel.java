/*
 * Describes a dialog as Gson reads it from JSON: id, bottom inset, background and image urls,
 * close flag, title and description nodes, a list of buttons, and cancel flags. It travels between
 * Android components as a Parcelable. writeToParcel and the protected Parcel constructor must stay
 * in the same field order, because the parcel carries no field names. Buttons go through
 * NodeButton's own CREATOR.
 */
package com.velbeno.gifshow.model.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DialogModel implements Parcelable {

    @SerializedName("id")
    public int mId;

    @SerializedName("bottomInset")
    public int mBottomInset;

    @SerializedName("bgImageUrl")
    public String mDialogBgImageUrl;

    @SerializedName("bgRatio")
    public double mBgRadio;

    @SerializedName("bgActionUrl")
    public String mBgAction;

    @SerializedName("imgUrl")
    public String mImageUrl;

    @SerializedName("close")
    public int mClose;

    @SerializedName("title")
    public NodeTitle mTitle;

    @SerializedName("desc")
    public NodeDesc mDesc;

    @SerializedName("btns")
    public List<NodeButton> mBtns;

    public int imageResId;

    @SerializedName("cancelable")
    public boolean mCancelable = true;

    public boolean cancelableOutSide;

    public DialogModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries only a subset of fields: the background url, ratio, action and
     * imageResId are not written, so they come back as defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeInt(this.mBottomInset);
        dest.writeString(this.mImageUrl);
        dest.writeInt(this.mClose);
        dest.writeParcelable(this.mTitle, flags);
        dest.writeParcelable(this.mDesc, flags);
        // A null list is written as a length marker and comes back null from createTypedArrayList,
        // not as an empty list.
        dest.writeTypedList(this.mBtns);
        // Booleans go as single bytes, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.mCancelable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancelableOutSide ? (byte) 1 : (byte) 0);
    }

    protected DialogModel(Parcel in) {
        this.mId = in.readInt();
        this.mBottomInset = in.readInt();
        this.mImageUrl = in.readString();
        this.mClose = in.readInt();
        // The nested types are created through their own class loaders; a null title or
        // description written here reads back as null.
        this.mTitle = in.readParcelable(NodeTitle.class.getClassLoader());
        this.mDesc = in.readParcelable(NodeDesc.class.getClassLoader());
        // Each element is rebuilt by NodeButton.CREATOR, so NodeButton's write and read order
        // decides how this list round-trips.
        this.mBtns = in.createTypedArrayList(NodeButton.CREATOR);
        this.mCancelable = in.readByte() != 0;
        this.cancelableOutSide = in.readByte() != 0;
    }

    public static final Creator<DialogModel> CREATOR = new Creator<DialogModel>() {
        @Override
        public DialogModel createFromParcel(Parcel source) {
            return new DialogModel(source);
        }

        @Override
        public DialogModel[] newArray(int size) {
            return new DialogModel[size];
        }
    };
}
