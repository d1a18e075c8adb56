/*
 * Holds details of the effect the current user used last; EffectInfo nests it, and it travels in
 * JSON or in a Parcel. The four strings are written and read back in one fixed order, and swapping
 * any two would mix up their values. The last field's JSON key, "effect_used_number", differs from
 * its field name.
 */
package com.velbeno.gifshow.model;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class EffectPhotoInfo implements Parcelable {


    /**
     * 当前用户最后一次使用的特效名称
     */
    @SerializedName("photo_effect_name")
    public String mPhotoEffectName;

    /**
     * 当前用户最后一次使用特效的时间
     */
    @SerializedName("photo_time")
    public String mPhotoTime;

    /**
     * 当前用户最后一次使用特效的视频数量
     */
    @SerializedName("photo_material_number")
    public String mPhotoMaterialNumber;

    /**
     * 特效使用数量描述
     */
    @SerializedName("effect_used_number")
    public String mPhotoEffectUseTime;


    /**
     * The only constructor; it reads the four strings in the order writeToParcel writes them.
     */
    public EffectPhotoInfo(Parcel in) {
        this.mPhotoEffectName = in.readString();
        this.mPhotoTime = in.readString();
        this.mPhotoMaterialNumber = in.readString();
        this.mPhotoEffectUseTime = in.readString();
    }

    /**
     * Factory that Parcel.readParcelable uses when it rebuilds EffectInfo's nested photo info.
     */
    public static final Creator<EffectPhotoInfo> CREATOR = new Creator<EffectPhotoInfo>() {
        @Override
        public EffectPhotoInfo createFromParcel(Parcel source) {return new EffectPhotoInfo(source);}

        @Override
        public EffectPhotoInfo[] newArray(int size) { return new EffectPhotoInfo[size];}
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPhotoEffectName);
        dest.writeString(this.mPhotoTime);
        dest.writeString(this.mPhotoMaterialNumber);
        dest.writeString(this.mPhotoEffectUseTime);
    }



}
