/*
 * Describes one image, filled by Gson or read from a Parcel, and also usable with Java
 * serialization. The Parcel order is format, urls, height, width in both directions. Equality and
 * hashing use urls, height and format.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.velbeno.utility.TextUtils;

import java.io.Serializable;
import java.util.List;

public class Image implements Serializable, Parcelable {

    /**
     * A fixed value stops Java serialization from deriving an id from the class shape.
     */
    private static final long serialVersionUID = 1175958044606664146L;

    @SerializedName("format")
    public String mFormat;

    @SerializedName("urls")
    public List<String> mUrls;

    @SerializedName("height")
    public int mHeight;

    @SerializedName("width")
    public int mWidth;

    public Image() {
    }

    public Image(Parcel in) {
        mFormat = in.readString();
        mUrls = in.createStringArrayList();
        mHeight = in.readInt();
        mWidth = in.readInt();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Image)) {
            return false;
        }
        Image image = (Image) o;
        // mWidth is not compared, so two images that differ only in width are equal.
        return (mUrls == null ? image.mUrls == null : mUrls.equals(image.mUrls))
                && image.mHeight == mHeight && TextUtils.equals(image.mFormat, mFormat);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals. A null list or format counts as 0; for example,
        // null urls with height 10 and null format gives 31 * 0 + 10 = 10, then 31 * 10 + 0 = 310.
        int result = mUrls == null ? 0 : mUrls.hashCode();
        result = 31 * result + mHeight;
        result = 31 * result + (mFormat == null ? 0 : mFormat.hashCode());
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read these four values in the same order.
        dest.writeString(mFormat);
        dest.writeStringList(mUrls);
        dest.writeInt(mHeight);
        dest.writeInt(mWidth);
    }
}
