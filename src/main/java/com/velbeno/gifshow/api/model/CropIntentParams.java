/*
 * Holds the parameters for the crop page as a Parcelable with Gson-named fields: a list of media
 * plus limits and feature switches. Every field except productCommonParams is public and can be
 * changed after construction, and such a change also changes the results of equals and hashCode.
 * writeToParcel and CREATOR must keep the same field order. The media list is the one field
 * written as a variable-length block, prefixed by a null flag and a count.
 */
package com.velbeno.gifshow.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.api.edit.entity.CropMedia;
import com.velbeno.gifshow.api.edit.entity.ImportInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import runtime.Intrinsics;

/**
 * 剪辑页面的参数
 */
final public class CropIntentParams extends BaseIntentParams {

    /**
     * Private and read directly by hashCode and writeToParcel, so it must not be null.
     */
    @SerializedName("productCommonParams")
    private ProductCommonParams productCommonParams;
    /**
     * 媒体资源列表
     */
    @SerializedName("mMediaList")
    public ArrayList<CropMedia> mMediaList;
    /**
     * 最大时长
     */
    @SerializedName("mMaxDuration")
    public int mMaxDuration;
    /**
     * 最短时长优先
     */
    @SerializedName("mIsMinDurationMain")
    public boolean mIsMinDurationMain;
    /**
     * 是否允许视频变速
     */
    @SerializedName("mEnableSpeed")
    public boolean mEnableSpeed;
    /**
     * 是否允许转向
     */
    @SerializedName("mEnableRotate")
    public boolean mEnableRotate;
    /**
     * 是否允许导出
     */
    @SerializedName("mEnableExport")
    public boolean mEnableExport;
    /**
     * 来源
     */
    @SerializedName("mSource")
    public String mSource;
    /**
     * 导入信息
     */
    @SerializedName("mImportInfo")
    public ImportInfo mImportInfo;
    /**
     * 魔法表情id
     */
    @SerializedName("mMagicId")
    public String mMagicId;
    /**
     * 任务 id
     */
    @SerializedName("taskId")
    public String taskId;
    /**
     * 时长
     */
    @SerializedName("duration")
    public int duration;

    public static final Parcelable.Creator<CropIntentParams> CREATOR = new Parcelable.Creator<CropIntentParams>() {
        @Override
        public CropIntentParams createFromParcel(Parcel parcel) {
            ProductCommonParams product = ProductCommonParams.CREATOR.createFromParcel(parcel);
            ArrayList mediaList = null;
            // A zero flag means the list was null and leaves mediaList null; otherwise the next
            // int is the count, and elements are read until the list reaches it. A list of two
            // writes 1, 2 and two parcelables; an empty list writes 1, 0 and comes back as an
            // empty list, not null.
            if (parcel.readInt() != 0) {
                mediaList = new ArrayList();
                int readInt = parcel.readInt();
                while (mediaList.size() != readInt) {
                    // Elements are rebuilt with this class's loader; each one's type is whatever
                    // class writeParcelable recorded for it.
                    mediaList.add(parcel.readParcelable(CropIntentParams.class.getClassLoader()));
                }
            }
            // The remaining reads follow writeToParcel order: mMaxDuration, the four switches as
            // non-zero ints, mSource, mImportInfo, mMagicId, taskId, duration.
            return new CropIntentParams(
                    product,
                    mediaList,
                    parcel.readInt(),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    parcel.readString(),
                    (ImportInfo) parcel.readParcelable(CropIntentParams.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt());
        }

        @Override
        public CropIntentParams[] newArray(int i) {
            return new CropIntentParams[i];
        }
    };

    /**
     * Stores the list reference as given, so later changes to the caller's list show up in this
     * object.
     */
    public CropIntentParams(ProductCommonParams productCommonParams, ArrayList<CropMedia> mMediaList, int mMaxDuration, boolean mIsMinDurationMain, boolean mEnableSpeed, boolean mEnableRotate, boolean mEnableExport, String mSource, ImportInfo mImportInfo, String mMagicId, String taskId, int duration) {
        super(productCommonParams);
        this.productCommonParams = productCommonParams;
        this.mMediaList = mMediaList;
        this.mMaxDuration = mMaxDuration;
        this.mIsMinDurationMain = mIsMinDurationMain;
        this.mEnableSpeed = mEnableSpeed;
        this.mEnableRotate = mEnableRotate;
        this.mEnableExport = mEnableExport;
        this.mSource = mSource;
        this.mImportInfo = mImportInfo;
        this.mMagicId = mMagicId;
        this.taskId = taskId;
        this.duration = duration;
    }

    @Override
    public int hashCode() {
        int commonHash = this.productCommonParams.hashCode();
        ArrayList<CropMedia> mediaList = this.mMediaList;
        // 31-multiplier chain over all twelve fields in declaration order, with nulls counting 0
        // and booleans 1 or 0. With commonHash 0 and every other field null, false or 0, only
        // duration remains: duration 5 gives 5. mMediaList contributes ArrayList.hashCode, which
        // depends on each element's hashCode.
        return (((((((((((((((((((((commonHash * 31) + (mediaList == null ? 0 : mediaList.hashCode())) * 31) + this.mMaxDuration) * 31) + (this.mIsMinDurationMain ? 1 : 0)) * 31) + (this.mEnableSpeed ? 1 : 0)) * 31) + (this.mEnableRotate ? 1 : 0)) * 31) + (this.mEnableExport ? 1 : 0)) * 31) + (this.mSource == null ? 0 : this.mSource.hashCode())) * 31) + (this.mImportInfo == null ? 0 : this.mImportInfo.hashCode())) * 31) + (this.mMagicId == null ? 0 : this.mMagicId.hashCode())) * 31) + (this.taskId == null ? 0 : this.taskId.hashCode())) * 31) + this.duration;
    }

    @Override
    public String toString() {
        ProductCommonParams productCommonParams = this.productCommonParams;
        ArrayList<CropMedia> mMediaList = this.mMediaList;
        int mMaxDuration = this.mMaxDuration;
        boolean mIsMinDurationMain = this.mIsMinDurationMain;
        boolean mEnableSpeed = this.mEnableSpeed;
        boolean mEnableRotate = this.mEnableRotate;
        boolean mEnableExport = this.mEnableExport;
        String mSource = this.mSource;
        ImportInfo mImportInfo = this.mImportInfo;
        String mMagicId = this.mMagicId;
        String taskId = this.taskId;
        int duration = this.duration;
        return "CropIntentParams(productCommonParams=" + productCommonParams + ", mMediaList=" + mMediaList + ", mMaxDuration=" + mMaxDuration + ", mIsMinDurationMain=" + mIsMinDurationMain + ", mEnableSpeed=" + mEnableSpeed + ", mEnableRotate=" + mEnableRotate + ", mEnableExport=" + mEnableExport + ", mSource=" + mSource + ", mImportInfo=" + mImportInfo + ", mMagicId=" + mMagicId + ", taskId=" + taskId + ", duration=" + duration + ')';
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the same twelve fields in the same order as hashCode and returns false at the
        // first difference; booleans and ints compare directly.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropIntentParams)) {
            return false;
        }
        CropIntentParams cropIntentParams = (CropIntentParams) obj;
        if (!Intrinsics.d(this.productCommonParams, cropIntentParams.productCommonParams)) {
            return false;
        }
        if (!Intrinsics.d(this.mMediaList, cropIntentParams.mMediaList)) {
            return false;
        }
        if (this.mMaxDuration != cropIntentParams.mMaxDuration) {
            return false;
        }
        if (this.mIsMinDurationMain != cropIntentParams.mIsMinDurationMain) {
            return false;
        }
        if (this.mEnableSpeed != cropIntentParams.mEnableSpeed) {
            return false;
        }
        if (this.mEnableRotate != cropIntentParams.mEnableRotate) {
            return false;
        }
        if (this.mEnableExport != cropIntentParams.mEnableExport) {
            return false;
        }
        if (!Intrinsics.d(this.mSource, cropIntentParams.mSource)) {
            return false;
        }
        if (!Intrinsics.d(this.mImportInfo, cropIntentParams.mImportInfo)) {
            return false;
        }
        if (!Intrinsics.d(this.mMagicId, cropIntentParams.mMagicId)) {
            return false;
        }
        if (!Intrinsics.d(this.taskId, cropIntentParams.taskId)) {
            return false;
        }
        return this.duration == cropIntentParams.duration;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        this.productCommonParams.writeToParcel(parcel, i);
        ArrayList<CropMedia> mediaList = this.mMediaList;
        // A null flag, then the count, as CREATOR expects; writing the count before the elements
        // is what tells the reader when to stop.
        if (mediaList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(mediaList.size());
            for (Parcelable media : mediaList) {
                // Each element carries its class name through writeParcelable so that
                // readParcelable can resolve it.
                parcel.writeParcelable(media, i);
            }
        }
        parcel.writeInt(this.mMaxDuration);
        // The four switches are written as 1 or 0 in this fixed order; CREATOR reads them back by
        // position, so swapping two lines here would silently swap their meanings.
        parcel.writeInt(this.mIsMinDurationMain ? 1 : 0);
        parcel.writeInt(this.mEnableSpeed ? 1 : 0);
        parcel.writeInt(this.mEnableRotate ? 1 : 0);
        parcel.writeInt(this.mEnableExport ? 1 : 0);
        parcel.writeString(this.mSource);
        // mImportInfo also goes through writeParcelable, matching the readParcelable cast to
        // ImportInfo in CREATOR.
        parcel.writeParcelable(this.mImportInfo, i);
        parcel.writeString(this.mMagicId);
        parcel.writeString(this.taskId);
        parcel.writeInt(this.duration);
    }
}
