/*
 * Carries a set of cover crop rectangles keyed by string, each giving a position and a size as
 * ratios. It is read from JSON under intelliCorpInfos and passed between components as a Parcel.
 * The outer map is written with writeMap and read back with readHashMap, which stores each
 * CoverCutInfo value as a Parcelable, so that class's loader must be supplied when reading.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CoverCutMeans implements Parcelable {
    public static final Parcelable.Creator<CoverCutMeans> CREATOR = new Parcelable.Creator<CoverCutMeans>() {
        @Override
        public CoverCutMeans createFromParcel(Parcel parcel) {
            return new CoverCutMeans(parcel);
        }

        @Override
        public CoverCutMeans[] newArray(int size) {
            return new CoverCutMeans[size];
        }
    };

    /**
     * Stays null when the JSON lacks the key or the default constructor is used; writeMap records
     * a null map and readHashMap restores it as null.
     */
    @SerializedName("intelliCorpInfos")
    public HashMap<String, CoverCutInfo> mCutMeans;

    public static class CoverCutInfo implements Parcelable {
        public static final Parcelable.Creator<CoverCutInfo> CREATOR = new Parcelable.Creator<CoverCutInfo>() {
            @Override
            public CoverCutInfo createFromParcel(Parcel parcel) {
                return new CoverCutInfo(parcel);
            }

            @Override
            public CoverCutInfo[] newArray(int size) {
                return new CoverCutInfo[size];
            }
        };

        @SerializedName("heightRatio")
        public float mCutHeightRadio;
        @SerializedName("widthRatio")
        public float mCutWidthRadio;
        @SerializedName("posXRatio")
        public float mPosXRadio;
        @SerializedName("posYRatio")
        public float mPosYRadio;

        public CoverCutInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "CoverCutInfo{mPosXRadio=" + this.mPosXRadio + ", mPosYRadio=" + this.mPosYRadio + ", mCutWidthRadio=" + this.mCutWidthRadio + ", mCutHeightRadio=" + this.mCutHeightRadio + '}';
        }

        public CoverCutInfo(Parcel parcel) {
            // The Parcel order is x, y, width, height, which writeToParcel must match exactly.
            this.mPosXRadio = parcel.readFloat();
            this.mPosYRadio = parcel.readFloat();
            this.mCutWidthRadio = parcel.readFloat();
            this.mCutHeightRadio = parcel.readFloat();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.mPosXRadio);
            dest.writeFloat(this.mPosYRadio);
            dest.writeFloat(this.mCutWidthRadio);
            dest.writeFloat(this.mCutHeightRadio);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CoverCutMeans(Parcel parcel) {
        // The loader of CoverCutInfo lets the Parcel find that class's CREATOR for each map value.
        this.mCutMeans = parcel.readHashMap(CoverCutInfo.class.getClassLoader());
    }

    public CoverCutMeans() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(this.mCutMeans);
    }
}
