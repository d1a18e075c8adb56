/*
 * Holds colour strings and colour lists under the JSON key names given on each field. Although it
 * implements Parcelable, none of its fields cross the Parcel. writeToParcel emits one int, and
 * createFromParcel reads that int back and builds a new instance, so a parcelled copy has every
 * field null.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class FamilyLevelColorConfig implements Parcelable {
    public static final Parcelable.Creator<FamilyLevelColorConfig> CREATOR = new FamilyLevelColorConfigCreator();

    @SerializedName("titleColor")
    private String titleColor;

    @SerializedName("textColor")
    private String textColor;

    @SerializedName("separatorColor")
    private String separatorColor;

    /**
     * The JSON key progressDefaultColor fills the field named progressBgColor.
     */
    @SerializedName("progressDefaultColor")
    private String progressBgColor;

    @SerializedName("buttonTextColor")
    private String buttonTextColor;

    @SerializedName("buttonColors")
    private List<String> buttonColors;

    @SerializedName("progressColors")
    private List<String> progressColors;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }

    public static final class FamilyLevelColorConfigCreator implements Parcelable.Creator {
        public FamilyLevelColorConfigCreator() {}

        @Override
        public Object[] newArray(int size) {
            return new FamilyLevelColorConfig[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new FamilyLevelColorConfig();
        }
    }
}
