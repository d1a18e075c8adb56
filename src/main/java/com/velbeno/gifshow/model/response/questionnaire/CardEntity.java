/*
 * Holds one card's scene, trigger, FConfig, SatisfyPageInfo page and photo element, which Gson
 * reads through the annotations and which can be sent between Android components as a Parcelable.
 * CardEntityCreator rebuilds a card by reading the values in exactly the order writeToParcel
 * writes them: scene, trigger, fConfig, page, photoElement. fConfig and page are written inline
 * with no presence marker, so both must be non-null whenever the card is parcelled.
 */
package com.velbeno.gifshow.model.response.questionnaire;

import hashing.HashCodes;

import aegon.chrome.base.LogStringBuilder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CardEntity implements Parcelable {
    public static final Parcelable.Creator<CardEntity> CREATOR = new CardEntityCreator();
    @SerializedName("fc_config")
    private final FConfig fConfig;
    @SerializedName("page")
    private final SatisfyPageInfo page;
    @SerializedName("photoElement")
    private final String photoElement;
    @SerializedName("scene")
    private final String scene;
    @SerializedName("trigger")
    private String trigger;

    public static final class CardEntityCreator implements Parcelable.Creator<CardEntity> {
        @Override // android.os.Parcelable.Creator
        public CardEntity createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads happen in constructor order,
            // which is also the write order. Reordering either side shifts every later value.
            return new CardEntity(in.readString(), in.readString(), FConfig.CREATOR.createFromParcel(in), SatisfyPageInfo.CREATOR.createFromParcel(in), in.readString());
        }

        @Override // android.os.Parcelable.Creator
        public CardEntity[] newArray(int size) {
            return new CardEntity[size];
        }
    }

    public CardEntity(String scene, String trigger, FConfig fConfig, SatisfyPageInfo page, String photoElement) {
        this.scene = scene;
        this.trigger = trigger;
        this.fConfig = fConfig;
        this.page = page;
        this.photoElement = photoElement;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardEntity)) {
            return false;
        }
        CardEntity cardEntity = (CardEntity) obj;
        // Intrinsics.areEqual treats two nulls as equal, so equals itself accepts null fields.
        if (!Intrinsics.areEqual(this.scene, cardEntity.scene) || !Intrinsics.areEqual(this.trigger, cardEntity.trigger) || !Intrinsics.areEqual(this.fConfig, cardEntity.fConfig) || !Intrinsics.areEqual(this.page, cardEntity.page) || !Intrinsics.areEqual(this.photoElement, cardEntity.photoElement)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode calls hashCode directly on scene, fConfig, page and photoElement, so those four
        // must be non-null here even though equals accepts nulls.
        return this.photoElement.hashCode() + ((this.page.hashCode() + ((this.fConfig.hashCode() + HashCodes.accumulate(this.trigger, this.scene.hashCode() * 31, 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CardEntity(scene='");
        sb.append(this.scene);
        sb.append("', trigger='");
        sb.append(this.trigger);
        sb.append("', fConfig=");
        sb.append(this.fConfig);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", photoElement=");
        return LogStringBuilder.appendWithSuffix(sb, this.photoElement, ')');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.scene);
        parcel.writeString(this.trigger);
        // Each nested object writes its own fields in the middle of this parcel, so the creator
        // must read them back at the same point.
        this.fConfig.writeToParcel(parcel, flags);
        this.page.writeToParcel(parcel, flags);
        parcel.writeString(this.photoElement);
    }
}
