/*
 * Pair of int settings carried between Android components as a Parcel. The two ints are written
 * and read in the same order, strategy id first and pool source second. No JSON names are declared
 * for them.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowCacheStrategy implements Parcelable {
    public int mCacheStrategyId;
    public int mCachePoolSource;

    /**
     * Leaves both ints at 0.
     */
    public FollowCacheStrategy() { }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mCacheStrategyId);
        dest.writeInt(this.mCachePoolSource);
    }

    /**
     * Reads the two ints back in the order writeToParcel wrote them; reversing either side would
     * swap the values.
     */
    public FollowCacheStrategy(Parcel in) {
        this.mCacheStrategyId = in.readInt();
        this.mCachePoolSource = in.readInt();
    }

    public static final Parcelable.Creator<FollowCacheStrategy> CREATOR = new Parcelable.Creator<FollowCacheStrategy>() {
        @Override
        public FollowCacheStrategy createFromParcel(Parcel source) {
            return new FollowCacheStrategy(source);
        }

        @Override
        public FollowCacheStrategy[] newArray(int size) {
            return new FollowCacheStrategy[size];
        }
    };
}
