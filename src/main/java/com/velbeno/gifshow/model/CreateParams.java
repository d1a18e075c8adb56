/*
 * Bundles three image paths, which cannot be reassigned, with two mutable vertical offsets. It
 * gives them value-based equals, hashCode and toString and passes them around as a Parcelable.
 * ParcelCreator rebuilds an instance by passing the reads straight into the constructor.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CreateParams implements Parcelable {
    public static final Parcelable.Creator<CreateParams> CREATOR = new ParcelCreator();
    public final String bottomImagePath;
    /**
     * The two Y offsets are not final, and both feed hashCode, so changing one while the object
     * sits in a HashSet or serves as a HashMap key leaves it unfindable there.
     */
    public float bottomImageY;
    public final String levelImagePath;
    public final String topImagePath;
    public float topImageY;

    public CreateParams(String topImagePath, String bottomImagePath, String levelImagePath, float topImageY, float bottomImageY) {
        this.topImagePath = topImagePath;
        this.bottomImagePath = bottomImagePath;
        this.levelImagePath = levelImagePath;
        this.topImageY = topImageY;
        this.bottomImageY = bottomImageY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CreateParams)) {
                return false;
            }
            CreateParams createParams = (CreateParams) obj;
            // Paths are compared with Intrinsics.areEqual, which accepts nulls, and floats with
            // Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
            if (!Intrinsics.areEqual(this.topImagePath, createParams.topImagePath) || !Intrinsics.areEqual(this.bottomImagePath, createParams.bottomImagePath) || !Intrinsics.areEqual(this.levelImagePath, createParams.levelImagePath) || Float.compare(this.topImageY, createParams.topImageY) != 0 || Float.compare(this.bottomImageY, createParams.bottomImageY) != 0) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.topImagePath.hashCode() * 31) + this.bottomImagePath.hashCode()) * 31;
        String levelImagePath = this.levelImagePath;
        // Float.floatToIntBits agrees with Float.compare, so equal objects get equal hashes: 0.0f
        // contributes 0 while -0.0f contributes 0x80000000. A null levelImagePath contributes 0.
        return ((((hashCode + (levelImagePath == null ? 0 : levelImagePath.hashCode())) * 31) + Float.floatToIntBits(this.topImageY)) * 31) + Float.floatToIntBits(this.bottomImageY);
    }

    @Override
    public String toString() {
        return "CreateParams(topImagePath=" + this.topImagePath + ", bottomImagePath=" + this.bottomImagePath + ", levelImagePath=" + this.levelImagePath + ", topImageY=" + this.topImageY + ", bottomImageY=" + this.bottomImageY + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(this.topImagePath);
        out.writeString(this.bottomImagePath);
        out.writeString(this.levelImagePath);
        out.writeFloat(this.topImageY);
        out.writeFloat(this.bottomImageY);
    }

    public static final class ParcelCreator implements Parcelable.Creator<CreateParams> {
        @Override
        public CreateParams[] newArray(int i) {
            return new CreateParams[i];
        }

        @Override
        public CreateParams createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads follow the write order
            // exactly: three strings, then topImageY and bottomImageY.
            return new CreateParams(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readFloat());
        }
    }
}
