/*
 * Carries layout data for head wear: a type string, four margins and an avatar radius, read from
 * JSON by Gson under the annotated names. The values are boxed Floats, so any of them can be null.
 * The class has no setters, so fields are filled only by Gson's reflection or by the nested
 * creator, which can write them directly. writeToParcel and HeadWearLayoutCreator.createFromParcel
 * must agree on the same order of a marker int, the type, and then the five Float values.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public final class HeadWearLayout implements Parcelable {
    @SerializedName("type")
    private String type;

    @SerializedName("leftMargin")
    private Float leftMargin;

    @SerializedName("rightMargin")
    private Float rightMargin;

    @SerializedName("topMargin")
    private Float topMargin;

    @SerializedName("bottomMargin")
    private Float bottomMargin;

    @SerializedName("avatarRadius")
    private Float avatarRadius;
    public static final Parcelable.Creator<HeadWearLayout> CREATOR = new HeadWearLayoutCreator();

    /**
     * For example, with only type "hat" set, this gives "HeadWearLayout(type=hat, leftMargin=null,
     * rightMargin=null, topMargin=null, bottomMargin=null, avatarRadius=null)".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HeadWearLayout(type=");
        sb.append(type);
        sb.append(", leftMargin=");
        sb.append(leftMargin);
        sb.append(", rightMargin=");
        sb.append(rightMargin);
        sb.append(", topMargin=");
        sb.append(topMargin);
        sb.append(", bottomMargin=");
        sb.append(bottomMargin);
        sb.append(", avatarRadius=");
        sb.append(avatarRadius);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A marker int is written, followed by every field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
        dest.writeString(type);
        // writeValue is used instead of writeFloat because the boxed fields may be null.
        // writeValue stores a type tag, so a null value comes back as null.
        dest.writeValue(leftMargin);
        dest.writeValue(rightMargin);
        dest.writeValue(topMargin);
        dest.writeValue(bottomMargin);
        dest.writeValue(avatarRadius);
    }

    public static final class HeadWearLayoutCreator implements Parcelable.Creator<HeadWearLayout> {
        @Override
        public HeadWearLayout createFromParcel(Parcel source) {
            // Consumes the marker int written by writeToParcel, then restores every field.
            source.readInt();
            HeadWearLayout layout = new HeadWearLayout();
            // The loader passed to readValue only matters for class-based values such as
            // Parcelables. These values are plain Floats.
            ClassLoader loader = Float.class.getClassLoader();
            layout.type = source.readString();
            layout.leftMargin = (Float) source.readValue(loader);
            layout.rightMargin = (Float) source.readValue(loader);
            layout.topMargin = (Float) source.readValue(loader);
            layout.bottomMargin = (Float) source.readValue(loader);
            layout.avatarRadius = (Float) source.readValue(loader);
            return layout;
        }

        @Override
        public HeadWearLayout[] newArray(int size) {
            return new HeadWearLayout[size];
        }
    }
}
