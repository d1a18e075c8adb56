/*
 * Holds a website modify type code and a guide line URL, which Gson maps from the "modifyType" and
 * "guideLineUrl" keys, and passes them as a Parcelable. writeToParcel puts the int before the
 * string, and the Parcel constructor must read them in that same order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class WebsiteModifyType implements Parcelable {
    public static final Parcelable.Creator<WebsiteModifyType> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel in) {
            return new WebsiteModifyType(in);
        }

        public Object[] newArray(int size) {
            return new WebsiteModifyType[size];
        }
    };
    @SerializedName("modifyType")
    public int modifyType;
    @SerializedName("guideLineUrl")
    public String websiteGuideLineUrl;

    public int describeContents() {
        return 0;
    }

    public WebsiteModifyType(Parcel in) {
        this.modifyType = in.readInt();
        this.websiteGuideLineUrl = in.readString();
    }

    public WebsiteModifyType() {
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.modifyType);
        out.writeString(this.websiteGuideLineUrl);
    }
}
