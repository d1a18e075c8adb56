/*
 * Holds the intent parameters for opening eoy as a Parcelable: the shared ProductCommonParams, a
 * source string, an EoyType and three flags. writeToParcel sends the type by its constant name,
 * and CREATOR turns the name back into the constant, so both sides must agree on EoyType's
 * constants. hashCode calls source and type directly, so both need to be non-null.
 */
package com.velbeno.gifshow.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import runtime.Intrinsics;

import app.album.EoyType;

/**
 * 打开 eoy 的 intent 参数
 */
final public class EoyIntentParams extends BaseIntentParams {
    @SerializedName("productCommonParams")
    private ProductCommonParams productCommonParams;
    @SerializedName("source")
    private String source;
    /**
     * type travels in a parcel as its constant name. For the two flags below, the JSON keys differ
     * from the field names: isShowPop is keyed isShowGuidePop and isChangeBackGroundColor is keyed
     * isChangeColor, so renaming those fields leaves the keys unchanged.
     */
    @SerializedName("type")
    private EoyType type;
    /**
     * 是否去加载
     */
    @SerializedName("isToLoading")
    private boolean isToLoading;
    /**
     * 是否展示向导弹层
     */
    @SerializedName("isShowGuidePop")
    private boolean isShowPop;
    /**
     * 是否改变背景色
     */
    @SerializedName("isChangeColor")
    private boolean isChangeBackGroundColor;
    public static final Parcelable.Creator<EoyIntentParams> CREATOR = new Parcelable.Creator<EoyIntentParams>() {
        @Override
        public EoyIntentParams createFromParcel(Parcel parcel) {
            // Reads in write order; the string read for type must name an EoyType constant, since
            // valueOf throws IllegalArgumentException for any other string and
            // NullPointerException for null.
            return new EoyIntentParams(
                    ProductCommonParams.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    EoyType.valueOf(parcel.readString()),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0));
        }

        @Override
        public EoyIntentParams[] newArray(int i) {
            return new EoyIntentParams[i];
        }
    };

    public EoyIntentParams(ProductCommonParams productCommonParams, String source, EoyType type, boolean isToLoading, boolean isShowPop, boolean isChangeBackGroundColor) {
        super(productCommonParams);
        this.productCommonParams = productCommonParams;
        this.source = source;
        this.type = type;
        this.isToLoading = isToLoading;
        this.isShowPop = isShowPop;
        this.isChangeBackGroundColor = isChangeBackGroundColor;
    }

    @Override
    public int hashCode() {
        // 31-multiplier chain over all six fields; source and type are used without null checks,
        // so a null in either throws here.
        return (((((((((this.productCommonParams.hashCode() * 31) + this.source.hashCode()) * 31) + this.type.hashCode()) * 31) + (this.isToLoading ? 1 : 0)) * 31) + (this.isShowPop ? 1 : 0)) * 31) + (this.isChangeBackGroundColor ? 1 : 0);
    }

    @Override
    public String toString() {
        ProductCommonParams productCommonParams = this.productCommonParams;
        String source = this.source;
        EoyType type = this.type;
        boolean isToLoading = this.isToLoading;
        boolean isShowPop = this.isShowPop;
        boolean isChangeBackGroundColor = this.isChangeBackGroundColor;
        return "EoyIntentParams(productCommonParams=" + productCommonParams + ", source=" + source + ", type=" + type + ", isToLoading=" + isToLoading + ", isShowPop=" + isShowPop + ", isChangeBackGroundColor=" + isChangeBackGroundColor + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EoyIntentParams)) {
            return false;
        }
        EoyIntentParams eoyIntentParams = (EoyIntentParams) obj;
        if (!Intrinsics.d(this.productCommonParams, eoyIntentParams.productCommonParams)) {
            return false;
        }
        if (!Intrinsics.d(this.source, eoyIntentParams.source)) {
            return false;
        }
        // Each enum constant is a single instance, so a reference comparison is enough for type.
        if (this.type != eoyIntentParams.type) {
            return false;
        }
        if (this.isToLoading != eoyIntentParams.isToLoading) {
            return false;
        }
        if (this.isShowPop != eoyIntentParams.isShowPop) {
            return false;
        }
        return this.isChangeBackGroundColor == eoyIntentParams.isChangeBackGroundColor;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        this.productCommonParams.writeToParcel(parcel, i);
        parcel.writeString(this.source);
        // The name is sent rather than the ordinal, so reordering EoyType's constants does not
        // change what is read back, but renaming one does.
        parcel.writeString(this.type.name());
        parcel.writeInt(this.isToLoading ? 1 : 0);
        parcel.writeInt(this.isShowPop ? 1 : 0);
        parcel.writeInt(this.isChangeBackGroundColor ? 1 : 0);
    }
}
