/*
 * Holds the parameters for entering the edit page as a Parcelable with Gson-named fields: the
 * shared ProductCommonParams, two flags, a path and a source. writeToParcel and CREATOR use the
 * same five-step order, and equals and hashCode cover all five fields.
 */
package com.velbeno.gifshow.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import runtime.Intrinsics;

/**
 * 进入编辑页的参数
 */
final public class EditIntentParams extends BaseIntentParams {

    /**
     * Must be non-null; hashCode and writeToParcel dereference it, and it is always read first
     * from a parcel.
     */
    @SerializedName("productCommonParams")
    private ProductCommonParams productCommonParams;
    /**
     * 是否是从分享页返回
     */
    @SerializedName("isBackFromShare")
    private boolean isBackFromShare;
    /**
     * 是否需要开屏的信息
     */
    @SerializedName("isWithSplashInfo")
    private boolean isWithSplashInfo;
    /**
     * 路径
     */
    @SerializedName("path")
    private String path;
    /**
     * 来源
     */
    @SerializedName("source")
    private String source;

    public static final Parcelable.Creator<EditIntentParams> CREATOR = new Parcelable.Creator<EditIntentParams>() {
        @Override
        public EditIntentParams createFromParcel(Parcel parcel) {
            // Reads in write order: the common params, then isBackFromShare and isWithSplashInfo
            // as non-zero ints, then path and source.
            return new EditIntentParams(
                    ProductCommonParams.CREATOR.createFromParcel(parcel),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public EditIntentParams[] newArray(int i) {
            return new EditIntentParams[i];
        }
    };

    public EditIntentParams(ProductCommonParams productCommonParams, boolean isBackFromShare, boolean isWithSplashInfo, String path, String source) {
        super(productCommonParams);
        this.productCommonParams = productCommonParams;
        this.isBackFromShare = isBackFromShare;
        this.isWithSplashInfo = isWithSplashInfo;
        this.path = path;
        this.source = source;
    }

    @Override
    public int hashCode() {
        // 31-multiplier chain in field order, with null strings counting 0 and booleans 1 or 0.
        // With a common hash of 0, isBackFromShare true and the rest false or null, the steps give
        // 1, 31, 961 and finally 29791.
        return (((((((this.productCommonParams.hashCode() * 31) + (this.isBackFromShare ? 1 : 0)) * 31) + (this.isWithSplashInfo ? 1 : 0)) * 31) + (this.path == null ? 0 : this.path.hashCode())) * 31) + (this.source == null ? 0 : this.source.hashCode());
    }

    @Override
    public String toString() {
        ProductCommonParams productCommonParams = this.productCommonParams;
        boolean isBackFromShare = this.isBackFromShare;
        boolean isWithSplashInfo = this.isWithSplashInfo;
        String path = this.path;
        String source = this.source;
        return "EditIntentParams(productCommonParams=" + productCommonParams + ", isBackFromShare=" + isBackFromShare + ", isWithSplashInfo=" + isWithSplashInfo + ", path=" + path + ", source=" + source + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditIntentParams)) {
            return false;
        }
        EditIntentParams editIntentParams = (EditIntentParams) obj;
        // Compares fields in hashCode's order and stops at the first mismatch, so equal objects
        // always get equal hashes.
        if (!Intrinsics.d(this.productCommonParams, editIntentParams.productCommonParams)) {
            return false;
        }
        if (this.isBackFromShare != editIntentParams.isBackFromShare) {
            return false;
        }
        if (this.isWithSplashInfo != editIntentParams.isWithSplashInfo) {
            return false;
        }
        if (!Intrinsics.d(this.path, editIntentParams.path)) {
            return false;
        }
        return Intrinsics.d(this.source, editIntentParams.source);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        this.productCommonParams.writeToParcel(parcel, i);
        // Booleans are written as 1 or 0; reordering these two lines without changing CREATOR
        // would swap the flags on the receiving side.
        parcel.writeInt(this.isBackFromShare ? 1 : 0);
        parcel.writeInt(this.isWithSplashInfo ? 1 : 0);
        parcel.writeString(this.path);
        parcel.writeString(this.source);
    }
}
