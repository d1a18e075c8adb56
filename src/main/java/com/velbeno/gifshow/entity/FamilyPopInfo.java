/*
 * Data holder for a family popup, populated from JSON by the names in its SerializedName
 * annotations. Every field is private and this class offers no accessor, so values are set and
 * read through reflective binding such as Gson's.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public final class FamilyPopInfo implements Parcelable {
    public static final Parcelable.Creator<FamilyPopInfo> CREATOR = new Creator();

    /**
     * The numeric fields dataIndex, familyId and type stay 0 when their key is absent from the
     * JSON.
     */
    @SerializedName("dataIndex")
    private int dataIndex;

    /**
     * The string fields start as empty strings, so when the no-argument constructor runs, a key
     * absent from the JSON leaves "" rather than null.
     */
    @SerializedName("descColor")
    private String descColor = "";

    @SerializedName("familyHeadUrl")
    private String familyHeadUrl = "";

    @SerializedName("familyId")
    private int familyId;

    @SerializedName("familyName")
    private String familyName = "";

    @SerializedName("dataText")
    private String dataText = "";

    @SerializedName("popupBackgroundImageUrl")
    private String popBgImageUrl = "";

    @SerializedName("popupTitle")
    private String popTitle = "";

    @SerializedName("popupDesc")
    private String popDesc = "";

    /**
     * jumpLink has no initial value, so unlike the other strings it stays null when its key is
     * absent.
     */
    @SerializedName("jumpLink")
    private String jumpLink;

    @SerializedName("logoUrl")
    private String logoUrl = "";

    @SerializedName("nameColor")
    private String nameColor = "";

    @SerializedName("productDesc")
    private String productDesc = "";

    @SerializedName("productIconUrl")
    private String productIconUrl = "";

    @SerializedName("productImageUrl")
    private String productImageUrl = "";

    @SerializedName("source")
    private String source = "";

    @SerializedName("textColor")
    private String textColor = "";

    @SerializedName("dataTextColor")
    private String dataTextColor = "";

    @SerializedName("type")
    private int type;

    public static final class Creator implements Parcelable.Creator<FamilyPopInfo> {
        @Override
        public final FamilyPopInfo createFromParcel(Parcel parcel) {
            // Consumes the single int that writeToParcel writes, keeping the parcel position in
            // step, then returns an instance built by the default constructor.
            parcel.readInt();
            return new FamilyPopInfo();
        }

        @Override
        public final FamilyPopInfo[] newArray(int size) {
            return new FamilyPopInfo[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }
}
