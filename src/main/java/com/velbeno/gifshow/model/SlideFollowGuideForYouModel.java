/*
 * Data holder for a guide entry carrying a type code, guide and button text, and a photo index.
 * Its JSON names come from @SerializedName, and it passes between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must keep the same field order (int,
 * string, string, int), so adding a field means changing both together.
 */
package com.velbeno.gifshow.model;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SlideFollowGuideForYouModel implements Serializable, Parcelable {
    public static final Parcelable.Creator<SlideFollowGuideForYouModel> CREATOR = new Parcelable.Creator<SlideFollowGuideForYouModel>() {
        @Override
        public SlideFollowGuideForYouModel createFromParcel(Parcel parcel) {
            return new SlideFollowGuideForYouModel(parcel);
        }

        @Override
        public SlideFollowGuideForYouModel[] newArray(int i) {
            return new SlideFollowGuideForYouModel[i];
        }
    };
    @SerializedName("type")
    public int mType;

    @SerializedName("guideText")
    public String mGuideText;

    @SerializedName("buttonText")
    public String mButtonText;

    @SerializedName("photoIndex")
    public int mPhotoIndex;

    public SlideFollowGuideForYouModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; any mismatch would shift every later value.
     */
    public SlideFollowGuideForYouModel(Parcel parcel) {
        this.mType = parcel.readInt();
        this.mGuideText = parcel.readString();
        this.mButtonText = parcel.readString();
        this.mPhotoIndex = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.mType);
        parcel.writeString(this.mGuideText);
        parcel.writeString(this.mButtonText);
        parcel.writeInt(this.mPhotoIndex);
    }
}
