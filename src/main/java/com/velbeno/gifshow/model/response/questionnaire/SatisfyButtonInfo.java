/*
 * Describes one button: its id, emoji images, text, subText, toast text, an optional next page and
 * an action string, plus two mutable flags, selected and disabled. Gson reads it through the
 * annotations, and it is compared by value and can be parcelled. The parcel holds six strings, a
 * presence int followed by the optional nextPage, the two flags as ints, then selectedAction.
 * SatisfyButtonInfoCreator reads them back in that same sequence.
 */
package com.velbeno.gifshow.model.response.questionnaire;

import hashing.HashCodes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SatisfyButtonInfo implements Parcelable {
    public static final Parcelable.Creator<SatisfyButtonInfo> CREATOR = new SatisfyButtonInfoCreator();
    @SerializedName("text")
    private final String buttonText;
    public boolean disabled;
    @SerializedName("emoji")
    private final String emojiUrl;
    @SerializedName("id")
    private final String id;
    @SerializedName("nextPage")
    private final SatisfyPageInfo nextPage;
    @SerializedName("toast")
    private final String popup;
    public boolean selected;
    @SerializedName("selectedAction")
    private final String selectedAction;
    @SerializedName("selectedEmoji")
    private final String selectedEmoji;
    @SerializedName("subText")
    private final String subText;

    public static final class SatisfyButtonInfoCreator implements Parcelable.Creator<SatisfyButtonInfo> {
        @Override // android.os.Parcelable.Creator
        public SatisfyButtonInfo createFromParcel(Parcel in) {
            // Arguments evaluate left to right, so the presence int is read before deciding
            // whether a nested page follows. A 0 yields a null nextPage and consumes no page data.
            // The two ints after it become the flags, and any nonzero value means true.
            return new SatisfyButtonInfo(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() == 0 ? null : SatisfyPageInfo.CREATOR.createFromParcel(in), in.readInt() != 0, in.readInt() != 0, in.readString());
        }

        @Override // android.os.Parcelable.Creator
        public SatisfyButtonInfo[] newArray(int size) {
            return new SatisfyButtonInfo[size];
        }
    }

    public SatisfyButtonInfo(String id, String emojiUrl, String selectedEmoji, String buttonText, String subText, String popup, SatisfyPageInfo nextPage, boolean selected, boolean disabled, String selectedAction) {
        this.id = id;
        this.emojiUrl = emojiUrl;
        this.selectedEmoji = selectedEmoji;
        this.buttonText = buttonText;
        this.subText = subText;
        this.popup = popup;
        this.nextPage = nextPage;
        this.selected = selected;
        this.disabled = disabled;
        this.selectedAction = selectedAction;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SatisfyButtonInfo)) {
            return false;
        }
        SatisfyButtonInfo info = (SatisfyButtonInfo) obj;
        if (!Intrinsics.areEqual(this.id, info.id) || !Intrinsics.areEqual(this.emojiUrl, info.emojiUrl) || !Intrinsics.areEqual(this.selectedEmoji, info.selectedEmoji) || !Intrinsics.areEqual(this.buttonText, info.buttonText) || !Intrinsics.areEqual(this.subText, info.subText) || !Intrinsics.areEqual(this.popup, info.popup) || !Intrinsics.areEqual(this.nextPage, info.nextPage) || this.selected != info.selected || this.disabled != info.disabled || !Intrinsics.areEqual(this.selectedAction, info.selectedAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String emojiUrl = this.emojiUrl;
        // id, and further down selectedAction, are dereferenced directly, so both must be non-null
        // here. emojiUrl, selectedEmoji, subText, popup and nextPage each contribute 0 when null.
        int hashCode = (this.id.hashCode() * 31 + (emojiUrl == null ? 0 : emojiUrl.hashCode())) * 31;
        String selectedEmoji = this.selectedEmoji;
        int hashCode2 = HashCodes.accumulate(this.buttonText, (hashCode + (selectedEmoji == null ? 0 : selectedEmoji.hashCode())) * 31, 31);
        String subText = this.subText;
        int hashCode3 = (hashCode2 + (subText == null ? 0 : subText.hashCode())) * 31;
        String popup = this.popup;
        int hashCode4 = (hashCode3 + (popup == null ? 0 : popup.hashCode())) * 31;
        SatisfyPageInfo nextPage = this.nextPage;
        int hashCode5 = (hashCode4 + (nextPage == null ? 0 : nextPage.hashCode())) * 31;
        // Each flag adds 1 when true before the next multiply. For example, selected being true
        // adds 1 here, and after the later multiply by 31 the final hash moves by 31*31 = 961.
        int hashCode6 = (hashCode5 + (this.selected ? 1 : 0)) * 31;
        return this.selectedAction.hashCode() + ((hashCode6 + (this.disabled ? 1 : 0)) * 31);
    }

    @Override
    public String toString() {
        // selectedEmoji, subText, selected and disabled are not printed.
        StringBuilder sb = new StringBuilder();
        sb.append("id: ");
        sb.append(this.id);
        sb.append(", emoji: ");
        sb.append(this.emojiUrl);
        sb.append(", buttonText: ");
        sb.append(this.buttonText);
        sb.append(", popup, ");
        sb.append(this.popup);
        sb.append(", nextPage: ");
        sb.append(this.nextPage);
        sb.append(", selectedAction:");
        sb.append(this.selectedAction);
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.emojiUrl);
        parcel.writeString(this.selectedEmoji);
        parcel.writeString(this.buttonText);
        parcel.writeString(this.subText);
        parcel.writeString(this.popup);
        // The 1 or 0 int before nextPage lets the reader tell an absent page from a present one.
        // Without it, the creator could not know whether page fields follow.
        SatisfyPageInfo satisfyPageInfo = this.nextPage;
        if (satisfyPageInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            satisfyPageInfo.writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeInt(this.disabled ? 1 : 0);
        parcel.writeString(this.selectedAction);
    }
}
