/*
 * Holds one vote option of a comment: its id, its text, its vote count and whether the visitor
 * voted for it. Gson fills it through the SerializedName keys, and Parcelable copies it across
 * Android parcels in a fixed field order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class CommentVoteOption implements Parcelable {

    @SerializedName("optionId")
    public String mOptionId;

    @SerializedName("optionText")
    public String mOptionText;

    @SerializedName("optionVoteCount")
    public int mOptionVoteCount;

    @SerializedName("visitorVote")
    public boolean mIsVisitorVote;

    public CommentVoteOption(){}

    /**
     * Reads in the order writeToParcel writes: two strings, an int, then a byte; changing either
     * side alone shifts every later field.
     */
    public CommentVoteOption(Parcel in) {
        mOptionId = in.readString();
        mOptionText = in.readString();
        mOptionVoteCount = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        mIsVisitorVote = in.readByte() != 0;
    }

    /**
     * Uses the same read order as the Parcel constructor, but fills an existing instance instead
     * of building a new one.
     */
    public void readFromParcel(Parcel parcel) {
        this.mOptionId = parcel.readString();
        this.mOptionText = parcel.readString();
        this.mOptionVoteCount = parcel.readInt();
        this.mIsVisitorVote = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mOptionId);
        dest.writeString(mOptionText);
        dest.writeInt(mOptionVoteCount);
        dest.writeByte((byte) (mIsVisitorVote ? 1 : 0));
    }


    public static final Parcelable.Creator<CommentVoteOption> CREATOR = new Parcelable.Creator<CommentVoteOption>() {
        public CommentVoteOption createFromParcel(Parcel parcel) {
            return new CommentVoteOption(parcel);
        }

        public CommentVoteOption[] newArray(int size) {
            return new CommentVoteOption[size];
        }
    };
}
