/*
 * Holds the data for a family level popup (ids and level numbers, upgrade text, video and image
 * URLs, and colour strings), each under its JSON key name. Its Parcel form carries no fields:
 * createFromParcel reads the single int that writeToParcel wrote and returns a new instance
 * holding only the field initializers.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
public final class FamilyLevelPopupInfo implements Parcelable {
    public static final Parcelable.Creator<FamilyLevelPopupInfo> CREATOR = new FamilyLevelPopupInfoCreator();

    /**
     * familyId, level, type and completedTask start at 0, while earnedScore has no initializer and
     * stays null until it is set. A fresh or parcelled instance therefore shows 0 for the first
     * four and null for earnedScore.
     */
    @SerializedName("familyId")
    private Integer familyId = 0;

    @SerializedName("level")
    private Integer level = 0;

    @SerializedName("type")
    private Integer type = 0;

    /**
     * levelUpgradeDesc and levelUpdateDesc are separate keys backed by separate fields.
     */
    @SerializedName("levelUpgradeDesc")
    private String levelUpgradeDesc;

    @SerializedName("levelUpdateDesc")
    private String levelUpdateDesc;

    @SerializedName("levelNameIconUrl")
    private String levelNameIconUrl;

    @SerializedName("jumpLink")
    private String jumpLink;

    @SerializedName("productVideoUrl")
    private String productVideoUrl;

    /**
     * From here on, some keys and fields have different names: profileLevelVideoUrl fills
     * profileVideoUrl, familyHead fills familyHeadUrl and descriptionColor fills descColor.
     */
    @SerializedName("profileLevelVideoUrl")
    private String profileVideoUrl;

    @SerializedName("familyHead")
    private String familyHeadUrl;

    @SerializedName("familyName")
    private String familyName;

    @SerializedName("logoUrl")
    private String logoUrl;

    @SerializedName("descriptionColor")
    private String descColor;

    @SerializedName("nameTitleColor")
    private String nameTitleColor;

    @SerializedName("dataColor")
    private String dataColor;

    @SerializedName("dataBackgroundColor")
    private String dataBackgroundColor;

    @SerializedName("completedTask")
    private Integer completedTask = 0;

    @SerializedName("buttonTextColor")
    private String buttonTextColor;

    @SerializedName("buttonColor")
    private String buttonColor;

    @SerializedName("earnedScore")
    private Integer earnedScore;

    @SerializedName("textColor")
    private String textColor;

    @SerializedName("separatorColor")
    private String separatorColor;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }

    public static final class FamilyLevelPopupInfoCreator implements Parcelable.Creator {
        public FamilyLevelPopupInfoCreator() {}

        @Override
        public Object[] newArray(int size) {
            return new FamilyLevelPopupInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new FamilyLevelPopupInfo();
        }
    }
}
