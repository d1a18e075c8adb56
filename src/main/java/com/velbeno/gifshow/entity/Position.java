/*
 * Holds a rectangle's float position, size and rotation, which Gson maps by the annotated names
 * and Android parcels as five consecutive floats. The Parcel constructor and writeToParcel must
 * keep the same field order (x, y, width, height, rotation), or values land in the wrong fields.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Position implements Parcelable, Cloneable {

    @SerializedName("x")
    @Expose
    public float x;
    @SerializedName("y")
    @Expose
    public float y;
    @SerializedName("width")
    @Expose
    public float width;
    @SerializedName("height")
    @Expose
    public float height;
    @SerializedName("rotation")
    @Expose
    public float rotation;

    public Position() {
    }

    public Position(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
        width = in.readFloat();
        height = in.readFloat();
        rotation = in.readFloat();
    }

    /**
     * super.clone copies all five primitive floats, so the copy shares no state with the original.
     * The null return is reached only if CloneNotSupportedException is thrown, and the Cloneable
     * declaration rules that out for Object.clone.
     */
    @Override
    public Position clone() {
        try {
            return (Position) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeFloat(rotation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Position> CREATOR = new Parcelable.Creator<Position>() {
        @Override
        public Position createFromParcel(Parcel in) {
            return new Position(in);
        }

        @Override
        public Position[] newArray(int size) {
            return new Position[size];
        }
    };
}
