/*
 * Plain data holder for one effect entry, filled from JSON by the matching stag adapter or rebuilt
 * from an Android Parcel. The Parcel constructor and writeToParcel must handle fields in the same
 * order. That order differs from declaration order: the photo info sits between the schema and the
 * used-number string.
 */
package com.velbeno.gifshow.model;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class EffectInfo implements Parcelable {


    /**
     * 是否存在热点特效：1存在 0不存在
     */
    @SerializedName("is_effect")
    public int mIsEffect;

    /**
     * 热点特效名称
     */
    @SerializedName("effect_name")
    public String mEffectName;

    /**
     * 热点特效id
     */
    @SerializedName("effect_id")
    public String mEffectId;

    /**
     * 链接
     */
    @SerializedName("effect_schema")
    public String mEffectSchema;

    /**
     * 特效使用的作品数量描述
     */
    @SerializedName("effect_used_number")
    public String mEffectUsedNumber;

    /**
     * 特效点赞数量描述
     */
    @SerializedName("effect_liked_number")
    public String mEffectLikedNumber;

    /**
     * 当前用户最后使用的特效
     */
    @SerializedName("photoInfo")
    public EffectPhotoInfo mEffectPhotoInfo;


    /**
     * Leaves every field at its default, 0 for the flag and null for the rest; the JSON adapter's
     * createModel uses this constructor.
     */
    public EffectInfo() {
    }


    public EffectInfo(Parcel in) {
        this.mIsEffect = in.readInt();
        this.mEffectName = in.readString();
        this.mEffectId = in.readString();
        this.mEffectSchema = in.readString();
        // Reads the nested Parcelable with EffectPhotoInfo's class loader; a null written by
        // writeToParcel comes back as null.
        this.mEffectPhotoInfo = in.readParcelable(EffectPhotoInfo.class.getClassLoader());
        this.mEffectUsedNumber = in.readString();
        this.mEffectLikedNumber = in.readString();
    }

    /**
     * Parcel factory used by the Android framework; newArray only allocates an array of nulls.
     */
    public static final Creator<EffectInfo> CREATOR = new Creator<EffectInfo>() {
        @Override
        public EffectInfo createFromParcel(Parcel source) {return new EffectInfo(source);}

        @Override
        public EffectInfo[] newArray(int size) { return new EffectInfo[size];}
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mIsEffect);
        dest.writeString(this.mEffectName);
        dest.writeString(this.mEffectId);
        dest.writeString(this.mEffectSchema);
        // Writes the photo info along with its class name so readParcelable can recreate it; flags
        // are passed through unchanged.
        dest.writeParcelable(this.mEffectPhotoInfo, flags);
        dest.writeString(this.mEffectUsedNumber);
        dest.writeString(this.mEffectLikedNumber);
    }


}
