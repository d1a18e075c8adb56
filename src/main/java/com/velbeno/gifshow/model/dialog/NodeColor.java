/*
 * Holds four color strings, text, background, highlight and border, bound to JSON keys of the same
 * names. It travels through a Parcel as four strings in that fixed order.
 */
package com.velbeno.gifshow.model.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class NodeColor implements Parcelable {

    @SerializedName("text")
    public String mText;

    @SerializedName("background")
    public String mBackground;

    @SerializedName("highlight")
    public String mHighlight;

    @SerializedName("border")
    public String mBorder;


    public NodeColor() {
    }

    /**
     * Reads in writeToParcel's order. Swapping the first two reads, for example, would put the
     * text color into mBackground.
     */
    protected NodeColor(Parcel in) {
        this.mText = in.readString();
        this.mBackground = in.readString();
        this.mHighlight = in.readString();
        this.mBorder = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mText);
        dest.writeString(this.mBackground);
        dest.writeString(this.mHighlight);
        dest.writeString(this.mBorder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * NodeButton's Parcel constructor uses this, through readParcelable, to rebuild its color
     * node.
     */
    public static final Creator<NodeColor> CREATOR = new Creator<NodeColor>() {
        @Override
        public NodeColor createFromParcel(Parcel source) {
            return new NodeColor(source);
        }

        @Override
        public NodeColor[] newArray(int size) {
            return new NodeColor[size];
        }
    };
}
