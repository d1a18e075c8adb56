/*
 * Holds a rectangle placed on a photo as fractions of its size (left and top offsets plus width
 * and height) together with a rotation, and carries it through Gson and Android Parcels. Setters
 * make the bean mutable so the JSON adapter can fill it, and isValidate then decides whether the
 * stored fractions describe a usable box.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentReplayPosition implements Parcelable {
    public static final Parcelable.Creator<CommentReplayPosition> CREATOR = new Parcelable.Creator<CommentReplayPosition>() {
        @Override
        public CommentReplayPosition createFromParcel(Parcel parcel) {
            return new CommentReplayPosition(parcel);
        }

        @Override
        public CommentReplayPosition[] newArray(int size) {
            return new CommentReplayPosition[size];
        }
    };

    /**
     * Declaration order here is not the Parcel order; writeToParcel and the Parcel constructor
     * both use left, top, width, height, rotation.
     */
    @SerializedName("height")
    private float mHeightRatio;
    @SerializedName("x")
    private float mLeftRatio;
    @SerializedName("rotation")
    private float mRotation;
    @SerializedName("y")
    private float mTopRatio;
    @SerializedName("width")
    private float mWidthRatio;

    public float getHeightRatio() {
        return this.mHeightRatio;
    }

    public float getLeftRatio() {
        return this.mLeftRatio;
    }

    public float getRotation() {
        return this.mRotation;
    }

    public float getTopRatio() {
        return this.mTopRatio;
    }

    public float getWidthRatio() {
        return this.mWidthRatio;
    }

    public void setHeightRatio(float heightRatio) {
        this.mHeightRatio = heightRatio;
    }

    public void setLeftRatio(float leftReatio) {
        this.mLeftRatio = leftReatio;
    }

    public void setRotation(float rotation) {
        this.mRotation = rotation;
    }

    public void setTopRatio(float topRatio) {
        this.mTopRatio = topRatio;
    }

    public void setWidthRatio(float widthRatio) {
        this.mWidthRatio = widthRatio;
    }

    public CommentReplayPosition() {
    }

    /**
     * Arguments follow the same left, top, width, height order as the Parcel layout, and the fifth
     * is stored as the rotation.
     */
    public CommentReplayPosition(float leftRatio, float topRatio, float widthRatio, float heightRatio, float degree) {
        this.mLeftRatio = leftRatio;
        this.mTopRatio = topRatio;
        this.mWidthRatio = widthRatio;
        this.mHeightRatio = heightRatio;
        this.mRotation = degree;
    }

    public CommentReplayPosition(Parcel parcel) {
        this.mLeftRatio = parcel.readFloat();
        this.mTopRatio = parcel.readFloat();
        this.mWidthRatio = parcel.readFloat();
        this.mHeightRatio = parcel.readFloat();
        this.mRotation = parcel.readFloat();
    }

    /**
     * Width and height must lie in (0, 1] and left and top in [0, 1], and rotation may hold any
     * value. Each bound is tested on its own, so left 0.8 with width 0.5 still passes. Example:
     * width 0.5, height 1.0, left 0, top 0.2 gives true, while width 0 gives false. Every test is
     * a negated range, so a NaN in any of the four fails its comparison and returns false.
     */
    public boolean isValidate() {
        if (!(this.mWidthRatio > 0.0f && this.mWidthRatio <= 1.0f)) {
            return false;
        }
        if (!(this.mHeightRatio > 0.0f && this.mHeightRatio <= 1.0f)) {
            return false;
        }
        if (!(this.mLeftRatio >= 0.0f && this.mLeftRatio <= 1.0f)) {
            return false;
        }
        if (!(this.mTopRatio >= 0.0f && this.mTopRatio <= 1.0f)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "PhotoTextLocationInfo{mLeftRatio=" + this.mLeftRatio + ", mTopRatio=" + this.mTopRatio + ", mWidthRatio=" + this.mWidthRatio + ", mHeightRatio=" + this.mHeightRatio + ", mRotation=" + this.mRotation + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.mLeftRatio);
        dest.writeFloat(this.mTopRatio);
        dest.writeFloat(this.mWidthRatio);
        dest.writeFloat(this.mHeightRatio);
        dest.writeFloat(this.mRotation);
    }
}
