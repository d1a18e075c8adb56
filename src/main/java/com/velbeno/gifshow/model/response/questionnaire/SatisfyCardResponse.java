/*
 * Models a response carrying an int result and a SatisfyCardInfo card, which in turn holds
 * consumeNum, rest, maxView, a SatisfyPageInfo page and a notice string. Gson reads both classes
 * through the annotations, and both are compared by value and can be parcelled. The outer parcel
 * is the result int followed directly by the card's own fields, and each creator reads in the
 * order its writeToParcel writes. Card and page are written inline without a presence marker, so
 * neither may be null when parcelling.
 */
package com.velbeno.gifshow.model.response.questionnaire;

import aegon.chrome.base.LogStringBuilder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SatisfyCardResponse implements Parcelable {
    public static final Parcelable.Creator<SatisfyCardResponse> CREATOR = new SatisfyCardResponseCreator();
    @SerializedName("card")
    private final SatisfyCardInfo card;
    @SerializedName("result")
    private final int result;

    /**
     * Nested card payload whose parcel layout is three ints (consumeNum, rest, maxView), then the
     * page, then notice.
     */
    public static final class SatisfyCardInfo implements Parcelable {
        public static final Parcelable.Creator<SatisfyCardInfo> CREATOR = new SatisfyCardInfoCreator();
        @SerializedName("consumeNum")
        private final int consumeNum;
        @SerializedName("maxView")
        private final int maxView;
        @SerializedName("notice")
        private final String notice;
        @SerializedName("page")
        private final SatisfyPageInfo page;
        @SerializedName("rest")
        private final int rest;

        public static final class SatisfyCardInfoCreator implements Parcelable.Creator<SatisfyCardInfo> {
            @Override // android.os.Parcelable.Creator
            public SatisfyCardInfo createFromParcel(Parcel in) {
                // The three readInt calls run left to right into consumeNum, rest and maxView,
                // matching the write order in writeToParcel.
                return new SatisfyCardInfo(in.readInt(), in.readInt(), in.readInt(), SatisfyPageInfo.CREATOR.createFromParcel(in), in.readString());
            }

            @Override // android.os.Parcelable.Creator
            public SatisfyCardInfo[] newArray(int size) {
                return new SatisfyCardInfo[size];
            }
        }

        public SatisfyCardInfo(int consumeNum, int rest, int maxView, SatisfyPageInfo page, String notice) {
            this.consumeNum = consumeNum;
            this.rest = rest;
            this.maxView = maxView;
            this.page = page;
            this.notice = notice;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SatisfyCardInfo)) {
                return false;
            }
            SatisfyCardInfo satisfyCardInfo = (SatisfyCardInfo) obj;
            // Intrinsics.areEqual compares page and notice with a null treated as equal to another
            // null.
            if (this.consumeNum != satisfyCardInfo.consumeNum || this.rest != satisfyCardInfo.rest || this.maxView != satisfyCardInfo.maxView || !Intrinsics.areEqual(this.page, satisfyCardInfo.page) || !Intrinsics.areEqual(this.notice, satisfyCardInfo.notice)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds with multiplier 31 in constructor order, and page and notice are dereferenced,
            // so both must be non-null. For consumeNum 2, rest 3 and maxView 4, the ints give
            // (2*31+3)*31+4 = 2019, and the result is (page.hashCode() + 2019*31)*31 +
            // notice.hashCode().
            return this.notice.hashCode() + ((this.page.hashCode() + ((this.consumeNum * 31 + this.rest) * 31 + this.maxView) * 31) * 31);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("SatisfyCardInfo(consumeNum=");
            sb.append(this.consumeNum);
            sb.append(", rest=");
            sb.append(this.rest);
            sb.append(", maxView=");
            sb.append(this.maxView);
            sb.append(", page=");
            sb.append(this.page);
            sb.append(", notice=");
            return LogStringBuilder.appendWithSuffix(sb, this.notice, ')');
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.consumeNum);
            parcel.writeInt(this.rest);
            parcel.writeInt(this.maxView);
            // The page writes its own fields here, in the middle of the parcel, so
            // SatisfyCardInfoCreator must read it after the three ints and before notice.
            this.page.writeToParcel(parcel, flags);
            parcel.writeString(this.notice);
        }
    }

    public static final class SatisfyCardResponseCreator implements Parcelable.Creator<SatisfyCardResponse> {
        @Override // android.os.Parcelable.Creator
        public SatisfyCardResponse createFromParcel(Parcel in) {
            // result is read before the card because writeToParcel writes it first.
            return new SatisfyCardResponse(in.readInt(), SatisfyCardInfo.CREATOR.createFromParcel(in));
        }

        @Override // android.os.Parcelable.Creator
        public SatisfyCardResponse[] newArray(int size) {
            return new SatisfyCardResponse[size];
        }
    }

    public SatisfyCardResponse(int result, SatisfyCardInfo card) {
        this.result = result;
        this.card = card;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SatisfyCardResponse)) {
            return false;
        }
        SatisfyCardResponse satisfyCardResponse = (SatisfyCardResponse) obj;
        if (this.result != satisfyCardResponse.result || !Intrinsics.areEqual(this.card, satisfyCardResponse.card)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // card is dereferenced, so it must be non-null. For result 1 the hash is card.hashCode() +
        // 31.
        return this.card.hashCode() + (this.result * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SatisfyCardResponse(result=");
        sb.append(this.result);
        sb.append(", card=");
        sb.append(this.card);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.result);
        // The card appends its fields straight after result with no marker, so the creator always
        // reads a card back.
        this.card.writeToParcel(parcel, flags);
    }
}
