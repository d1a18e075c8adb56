/*
 * Holds the fields shared by the intent-params wrappers: eight strings, a ChallengeItem and a
 * boolean, all set through the constructor. They travel two ways. Gson reads and writes them under
 * the @SerializedName keys, while Parcel moves them through writeToParcel and CREATOR, which must
 * keep one identical field order. equals, hashCode and toString each cover all ten fields.
 */
package com.velbeno.gifshow.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.q_2;

import com.velbeno.gifshow.model.ChallengeItem;

import com.google.gson.annotations.SerializedName;

import app.connection.Intrinsics;

public final class ProductCommonParams implements Parcelable {
    @SerializedName("aiAvatarEffectId")
    private String aiAvatarEffectId;
    @SerializedName("autoAtFriend")
    private transient boolean autoAtFriend;
    @SerializedName("challengeId")
    private String challengeId;
    @SerializedName("challengeItem")
    private ChallengeItem challengeItem;
    @SerializedName("ecommercePhotoBindingInfo")
    private transient String ecommercePhotoBindingInfo;
    @SerializedName("ecommercePhotoBindingName")
    private transient String ecommercePhotoBindingName;
    @SerializedName("magicSaveImagePath")
    private transient String magicSaveImagePath;
    @SerializedName("qPhotoCaption")
    private String qPhotoCaption;
    @SerializedName("qPhotoId")
    private String qPhotoId;
    @SerializedName("qPhotoUserName")
    private String qPhotoUserName;
    public static final Parcelable.Creator<ProductCommonParams> CREATOR = new Parcelable.Creator<ProductCommonParams>() {
        @Override
        public ProductCommonParams createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right in the constructor's parameter order, which is
            // the write order. This class's loader lets readParcelable resolve ChallengeItem, and
            // any nonzero final int reads back as true.
            return new ProductCommonParams(parcel.readString(), (ChallengeItem) parcel.readParcelable(ProductCommonParams.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? false : true);
        }

        @Override
        public ProductCommonParams[] newArray(int size) {
            return new ProductCommonParams[size];
        }
    };

    /**
     * Gson uses a no-arg constructor when one exists. As a result, keys absent from the JSON, and
     * every transient field, keep these null or false defaults.
     */
    public ProductCommonParams() {
        this(null, null, null, null, null, null, null, null, null, false);
    }

    /**
     * Parameter order follows the parcel layout rather than the order the fields are declared in.
     */
    public ProductCommonParams(String challengeId, ChallengeItem challengeItem, String aiAvatarEffectId, String qPhotoId, String qPhotoUserName, String qPhotoCaption, String ecommercePhotoBindingName, String ecommercePhotoBindingInfo, String magicSaveImagePath, boolean autoAtFriend) {
        this.challengeId = challengeId;
        this.challengeItem = challengeItem;
        this.aiAvatarEffectId = aiAvatarEffectId;
        this.qPhotoId = qPhotoId;
        this.qPhotoUserName = qPhotoUserName;
        this.qPhotoCaption = qPhotoCaption;
        this.ecommercePhotoBindingName = ecommercePhotoBindingName;
        this.ecommercePhotoBindingInfo = ecommercePhotoBindingInfo;
        this.magicSaveImagePath = magicSaveImagePath;
        this.autoAtFriend = autoAtFriend;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductCommonParams)) {
            return false;
        }
        ProductCommonParams productCommonParams = (ProductCommonParams) obj;
        // Covers the transient fields too, so two objects built from identical JSON can still
        // differ if those fields were set later.
        return Intrinsics.areEqual(this.challengeId, productCommonParams.challengeId) && Intrinsics.areEqual(this.challengeItem, productCommonParams.challengeItem) && Intrinsics.areEqual(this.aiAvatarEffectId, productCommonParams.aiAvatarEffectId) && Intrinsics.areEqual(this.qPhotoId, productCommonParams.qPhotoId) && Intrinsics.areEqual(this.qPhotoUserName, productCommonParams.qPhotoUserName) && Intrinsics.areEqual(this.qPhotoCaption, productCommonParams.qPhotoCaption) && Intrinsics.areEqual(this.ecommercePhotoBindingName, productCommonParams.ecommercePhotoBindingName) && Intrinsics.areEqual(this.ecommercePhotoBindingInfo, productCommonParams.ecommercePhotoBindingInfo) && Intrinsics.areEqual(this.magicSaveImagePath, productCommonParams.magicSaveImagePath) && this.autoAtFriend == productCommonParams.autoAtFriend;
    }

    @Override
    public int hashCode() {
        String challengeId = this.challengeId;
        int imagePathHash = 0;
        // Each field folds in as (running + fieldHash) * 31, with null counting as 0. With only
        // challengeId set, the result is challengeId.hashCode() times 31 to the ninth power,
        // wrapping on int overflow.
        int withChallengeId = (challengeId == null ? 0 : challengeId.hashCode()) * 31;
        ChallengeItem challengeItem = this.challengeItem;
        int withChallengeItem = (withChallengeId + (challengeItem == null ? 0 : challengeItem.hashCode())) * 31;
        String aiAvatarEffectId = this.aiAvatarEffectId;
        int withAiAvatarEffectId = (withChallengeItem + (aiAvatarEffectId == null ? 0 : aiAvatarEffectId.hashCode())) * 31;
        String qPhotoId = this.qPhotoId;
        int withQPhotoId = (withAiAvatarEffectId + (qPhotoId == null ? 0 : qPhotoId.hashCode())) * 31;
        String qPhotoUserName = this.qPhotoUserName;
        int withQPhotoUserName = (withQPhotoId + (qPhotoUserName == null ? 0 : qPhotoUserName.hashCode())) * 31;
        String qPhotoCaption = this.qPhotoCaption;
        int withQPhotoCaption = (withQPhotoUserName + (qPhotoCaption == null ? 0 : qPhotoCaption.hashCode())) * 31;
        String ecommercePhotoBindingName = this.ecommercePhotoBindingName;
        int withBindingName = (withQPhotoCaption + (ecommercePhotoBindingName == null ? 0 : ecommercePhotoBindingName.hashCode())) * 31;
        String ecommercePhotoBindingInfo = this.ecommercePhotoBindingInfo;
        int withBindingInfo = (withBindingName + (ecommercePhotoBindingInfo == null ? 0 : ecommercePhotoBindingInfo.hashCode())) * 31;
        String magicSaveImagePath = this.magicSaveImagePath;
        // The same null-to-zero rule, written as an if statement instead of a ternary.
        if (magicSaveImagePath != null) {
            imagePathHash = magicSaveImagePath.hashCode();
        }
        int withImagePath = (withBindingInfo + imagePathHash) * 31;
        boolean autoAtFriend = this.autoAtFriend;
        // The boolean adds 1 or 0 without a final multiply. An all-default object hashes to 0, and
        // one with only autoAtFriend true hashes to 1.
        int autoAtFriendHash = autoAtFriend ? 1 : 0;
        return withImagePath + autoAtFriendHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ProductCommonParams(challengeId=");
        builder.append(this.challengeId);
        builder.append(", challengeItem=");
        builder.append(this.challengeItem);
        builder.append(", aiAvatarEffectId=");
        builder.append(this.aiAvatarEffectId);
        builder.append(", qPhotoId=");
        builder.append(this.qPhotoId);
        builder.append(", qPhotoUserName=");
        builder.append(this.qPhotoUserName);
        builder.append(", qPhotoCaption=");
        builder.append(this.qPhotoCaption);
        builder.append(", ecommercePhotoBindingName=");
        builder.append(this.ecommercePhotoBindingName);
        builder.append(", ecommercePhotoBindingInfo=");
        builder.append(this.ecommercePhotoBindingInfo);
        builder.append(", magicSaveImagePath=");
        builder.append(this.magicSaveImagePath);
        builder.append(", autoAtFriend=");
        return q_2.appendAndBuild(builder, this.autoAtFriend, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.challengeId);
        // writeParcelable stores the class along with the content so readParcelable can rebuild
        // the ChallengeItem; a null item round-trips as null.
        parcel.writeParcelable(this.challengeItem, flags);
        parcel.writeString(this.aiAvatarEffectId);
        parcel.writeString(this.qPhotoId);
        parcel.writeString(this.qPhotoUserName);
        parcel.writeString(this.qPhotoCaption);
        parcel.writeString(this.ecommercePhotoBindingName);
        parcel.writeString(this.ecommercePhotoBindingInfo);
        parcel.writeString(this.magicSaveImagePath);
        // The boolean is stored as 1 or 0 because Parcel has no plain boolean write here; the read
        // side treats any nonzero value as true.
        parcel.writeInt(this.autoAtFriend ? 1 : 0);
    }
}
