/*
 * Holds family level details (level name and description, progress ratio, scores, image URLs and a
 * nested colour config) under the JSON key name given on each field. Its Parcelable side carries
 * no field data: writeToParcel writes a single int, and createFromParcel discards it and returns a
 * fresh instance.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class FamilyLevelInfo implements Parcelable {
    public static final Parcelable.Creator<FamilyLevelInfo> CREATOR = new FamilyLevelInfoCreator();

    /**
     * Several fields are named differently from their keys: link fills detailLink, currentProgress
     * fills currentRatio, headUrlList fills headUrls and levelIconList fills levelIconUrls.
     */
    @SerializedName("link")
    private String detailLink;

    @SerializedName("levelDesc")
    private String levelDesc;

    @SerializedName("levelName")
    private String levelName;

    @SerializedName("currentProgress")
    private Float currentRatio;

    @SerializedName("levelIconUrl")
    private String levelIconUrl;

    @SerializedName("backgroundImageUrl")
    private String backgroundImageUrl;

    @SerializedName("userTaskDesc")
    private String userTaskDesc;

    @SerializedName("buttonLink")
    private String buttonLink;

    @SerializedName("headUrlList")
    private List<String> headUrls;

    /**
     * The three Integer scores start at 0. A new instance, including one rebuilt from a Parcel,
     * therefore reports 0 for them while its other fields are null.
     */
    @SerializedName("currentScore")
    private Integer currentScore = 0;

    @SerializedName("nextLevelScore")
    private Integer nextLevelScore = 0;

    @SerializedName("extraCount")
    private Integer extraCount = 0;

    @SerializedName("colorConfig")
    private FamilyLevelColorConfig colorConfig;

    @SerializedName("levelIconList")
    private List<String> levelIconUrls;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }

    public static final class FamilyLevelInfoCreator implements Parcelable.Creator {
        public FamilyLevelInfoCreator() {}

        @Override
        public Object[] newArray(int size) {
            return new FamilyLevelInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new FamilyLevelInfo();
        }
    }
}
