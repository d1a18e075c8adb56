/*
 * Holds the parameters for opening the shooting screen and carries them between Android components
 * as a Parcelable, while the Gson names on each field fix its JSON keys. The constructor sets all
 * twelve fields and also passes productCommonParams to BaseIntentParams. CREATOR rebuilds an
 * instance by reading a parcel in exactly the order writeToParcel writes it, so any field added,
 * removed or moved must change both together. equals, hashCode and toString each take in all
 * twelve fields, so equal instances hash alike.
 */
package com.velbeno.gifshow.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.QPhoto;

import com.google.gson.annotations.SerializedName;

import runtime.Intrinsics;

/**
 * 拍摄的参数
 */
final public class CameraIntentParams extends BaseIntentParams {
    /**
     * Must not be null: hashCode and writeToParcel call methods on it directly, and the parcel
     * form has no null flag for it, so a reader always expects its data first.
     */
    @SerializedName("productCommonParams")
    private ProductCommonParams productCommonParams;
    @SerializedName("enterSource")
    private String enterSource;
    /**
     * Nullable, unlike the int recordMode below; the parcel stores it behind a presence flag so
     * that null survives the round trip.
     */
    @SerializedName("fromPage")
    private Integer fromPage;
    @SerializedName("recordMode")
    private int recordMode;
    @SerializedName("clickTime")
    private long clickTime;
    @SerializedName("qPhoto")
    private QPhoto qPhoto;
    @SerializedName("originPath")
    private String originPath;
    @SerializedName("tagType")
    private String tagType;
    @SerializedName("tabName")
    private String tabName;
    @SerializedName("mvTemplateId")
    private String mvTemplateId;
    @SerializedName("isFromDoubleFeed")
    private boolean isFromDoubleFeed;
    @SerializedName("tag")
    private String tag;

    public static final Parcelable.Creator<CameraIntentParams> CREATOR = new Parcelable.Creator<CameraIntentParams>() {
        @Override
        public CameraIntentParams createFromParcel(Parcel parcel) {
            // Each read must line up with a write in writeToParcel. fromPage takes two reads: a
            // flag, and only when the flag is non-zero the value itself, so a null fromPage costs
            // one int and comes back null. isFromDoubleFeed comes back true for any non-zero int.
            return new CameraIntentParams(
                    ProductCommonParams.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt(),
                    parcel.readLong(),
                    (QPhoto) parcel.readParcelable(CameraIntentParams.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    (parcel.readInt() != 0),
                    parcel.readString());
        }

        @Override
        public CameraIntentParams[] newArray(int i) {
            return new CameraIntentParams[i];
        }
    };

    /**
     * Keeps its own reference to productCommonParams besides handing it to the base class; every
     * method below reads this field, not the base one.
     */
    public CameraIntentParams(ProductCommonParams productCommonParams, String enterSource, Integer fromPage, int recordMode, long clickTime, QPhoto qPhoto, String originPath, String tagType, String tabName, String mvTemplateId, boolean isFromDoubleFeed, String tag) {
        super(productCommonParams);
        this.productCommonParams = productCommonParams;
        this.enterSource = enterSource;
        this.fromPage = fromPage;
        this.recordMode = recordMode;
        this.clickTime = clickTime;
        this.qPhoto = qPhoto;
        this.originPath = originPath;
        this.tagType = tagType;
        this.tabName = tabName;
        this.mvTemplateId = mvTemplateId;
        this.isFromDoubleFeed = isFromDoubleFeed;
        this.tag = tag;
    }

    @Override
    public int hashCode() {
        // Builds the hash with the usual 31-multiplier chain in field order, starting from
        // productCommonParams and counting a null reference field as 0; the order matters, since
        // swapping two fields' positions changes the result.
        int commonHash = this.productCommonParams.hashCode();
        String enterSource = this.enterSource;
        int tagHash = 0;
        int withEnterSource = ((commonHash * 31) + (enterSource == null ? 0 : enterSource.hashCode())) * 31;
        Integer fromPage = this.fromPage;
        // clickTime is folded into 32 bits by XOR-ing its high and low halves: for clickTime
        // 0x100000002 the halves are 1 and 2, giving 3.
        int withClickTime = ((((withEnterSource + (fromPage != null ? fromPage.hashCode() : 0)) * 31) + this.recordMode) * 31) + ((int) (this.clickTime ^ (this.clickTime >>> 32)));
        QPhoto qPhoto = this.qPhoto;
        int withQPhoto = ((withClickTime * 31) + (qPhoto == null ? 0 : qPhoto.hashCode())) * 31;
        String originPath = this.originPath;
        String tagType = this.tagType;
        int withTagType = ((withQPhoto + (originPath == null ? 0 : originPath.hashCode())) * 31) + (tagType == null ? 0 : tagType.hashCode());
        String tabName = this.tabName;
        int withTabName = ((withTagType * 31) + (tabName == null ? 0 : tabName.hashCode())) * 31;
        String mvTemplateId = this.mvTemplateId;
        // Booleans add 1 for true and 0 for false; overflow in the chain simply wraps around.
        int withDoubleFeed = ((withTabName + (mvTemplateId == null ? 0 : mvTemplateId.hashCode())) * 31) + (this.isFromDoubleFeed ? 1 : 0);
        String tag = this.tag;
        if (tag != null) {
            tagHash = tag.hashCode();
        }
        return (withDoubleFeed * 31) + tagHash;
    }

    @Override
    public String toString() {
        String enterSource = this.enterSource;
        Integer fromPage = this.fromPage;
        int recordMode = this.recordMode;
        long clickTime = this.clickTime;
        QPhoto qPhoto = this.qPhoto;
        String originPath = this.originPath;
        String tagType = this.tagType;
        String tabName = this.tabName;
        String mvTemplateId = this.mvTemplateId;
        boolean isFromDoubleFeed = this.isFromDoubleFeed;
        String tag = this.tag;
        return "CameraIntentParams(productCommonParams=" + this.productCommonParams + ", enterSource=" + enterSource + ", fromPage=" + fromPage + ", recordMode=" + recordMode + ", clickTime=" + clickTime + ", qPhoto=" + qPhoto + ", originPath=" + originPath + ", tagType=" + tagType + ", tabName=" + tabName + ", mvTemplateId=" + mvTemplateId + ", isFromDoubleFeed=" + isFromDoubleFeed + ", tag=" + tag + ')';
    }

    @Override
    public boolean equals(Object obj) {
        // Returns early on identity, then rejects other types, then compares fields in the same
        // order as hashCode, stopping at the first mismatch.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraIntentParams)) {
            return false;
        }
        CameraIntentParams cameraIntentParams = (CameraIntentParams) obj;
        if (!Intrinsics.d(this.productCommonParams, cameraIntentParams.productCommonParams)) {
            return false;
        }
        if (!Intrinsics.d(this.enterSource, cameraIntentParams.enterSource)) {
            return false;
        }
        if (!Intrinsics.d(this.fromPage, cameraIntentParams.fromPage)) {
            return false;
        }
        // Primitive fields compare directly; the reference fields go through Intrinsics.d.
        if (this.recordMode != cameraIntentParams.recordMode) {
            return false;
        }
        if (this.clickTime != cameraIntentParams.clickTime) {
            return false;
        }
        if (!Intrinsics.d(this.qPhoto, cameraIntentParams.qPhoto)) {
            return false;
        }
        if (!Intrinsics.d(this.originPath, cameraIntentParams.originPath)) {
            return false;
        }
        if (!Intrinsics.d(this.tagType, cameraIntentParams.tagType)) {
            return false;
        }
        if (!Intrinsics.d(this.tabName, cameraIntentParams.tabName)) {
            return false;
        }
        if (!Intrinsics.d(this.mvTemplateId, cameraIntentParams.mvTemplateId)) {
            return false;
        }
        if (this.isFromDoubleFeed != cameraIntentParams.isFromDoubleFeed) {
            return false;
        }
        return Intrinsics.d(this.tag, cameraIntentParams.tag);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in the fixed order CREATOR reads. productCommonParams goes in inline with no
        // class header, so the reader has to know its class; the remaining fields follow one by
        // one.
        this.productCommonParams.writeToParcel(parcel, i);
        parcel.writeString(this.enterSource);
        Integer fromPage = this.fromPage;
        // Presence flag for fromPage: 0 alone means null, while 1 is followed by the value, so
        // fromPage 3 writes 1 then 3.
        if (fromPage == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(fromPage.intValue());
        }
        parcel.writeInt(this.recordMode);
        parcel.writeLong(this.clickTime);
        // writeParcelable records qPhoto's class so that readParcelable can rebuild it with this
        // class's loader.
        parcel.writeParcelable(this.qPhoto, i);
        parcel.writeString(this.originPath);
        parcel.writeString(this.tagType);
        parcel.writeString(this.tabName);
        parcel.writeString(this.mvTemplateId);
        // Written as 1 or 0 and read back as non-zero, so true maps back to true.
        parcel.writeInt(this.isFromDoubleFeed ? 1 : 0);
        parcel.writeString(this.tag);
    }
}
