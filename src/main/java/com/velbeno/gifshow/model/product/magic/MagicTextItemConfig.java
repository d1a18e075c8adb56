/*
 * Holds the settings for one text entry: position, title, hint, length limit, suggested words, an
 * id, content and three flags. It can be passed through a Parcel or Java serialization, and its
 * fields carry JSON mapping annotations. equals, hashCode and toString each cover the same eleven
 * fields. writeToParcel and Creator.createFromParcel must handle the fields in exactly the same
 * order, because a Parcel stores values by position, not by name.
 */
package com.velbeno.gifshow.model.product.magic;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.q_2;

import annotation.JsonField;

import app.connection.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MagicTextItemConfig implements Parcelable, java.io.Serializable {
    /**
     * Used to rebuild instances from a Parcel; the constructor argument is ignored.
     */
    public static final Creator CREATOR = new Creator(null);
    @JsonField
    public int index;
    @JsonField
    public String title;
    @JsonField
    public String inputHint;
    @JsonField
    public int maxInputLength;
    /**
     * Should not be null: hashCode calls recommendWords.hashCode() without a null guard, and the
     * no-argument constructor starts it as an empty list.
     */
    @JsonField
    public List<String> recommendWords;
    @JsonField
    public String magicId;
    @JsonField
    public String content;
    @JsonField
    public boolean isManual;
    /**
     * Unlike recommendWords, this may be null, and the no-argument constructor leaves it null.
     */
    @JsonField
    public List<String> useContent;
    @JsonField
    public boolean useIsManual;
    @JsonField
    public boolean syncInputValue;

    public MagicTextItemConfig() {
        // Reference fields start as null and numbers and flags as 0 or false, except
        // recommendWords, which gets a fresh empty list so that hashCode never sees it as null.
        this(0, null, null, 0, new ArrayList(), null, null, false, null, false, false);
    }

    public MagicTextItemConfig(int index, String title, String inputHint, int maxInputLength, List<String> recommendWords, String magicId, String content, boolean isManual, List<String> useContent, boolean useIsManual, boolean syncInputValue) {
        this.index = index;
        this.title = title;
        this.inputHint = inputHint;
        this.maxInputLength = maxInputLength;
        this.recommendWords = recommendWords;
        this.magicId = magicId;
        this.content = content;
        this.isManual = isManual;
        this.useContent = useContent;
        this.useIsManual = useIsManual;
        this.syncInputValue = syncInputValue;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once; otherwise every field is compared in declaration
        // order, and the first mismatch returns false.
        if (this != obj) {
            if (!(obj instanceof MagicTextItemConfig)) {
                return false;
            }
            MagicTextItemConfig other = (MagicTextItemConfig) obj;
            if (this.index != other.index) {
                return false;
            }
            if (!Intrinsics.objectsEqual(this.title, other.title)) {
                return false;
            }
            if (!Intrinsics.objectsEqual(this.inputHint, other.inputHint)) {
                return false;
            }
            if (this.maxInputLength != other.maxInputLength) {
                return false;
            }
            if (!Intrinsics.objectsEqual(this.recommendWords, other.recommendWords)) {
                return false;
            }
            if (!Intrinsics.objectsEqual(this.magicId, other.magicId)) {
                return false;
            }
            if (!Intrinsics.objectsEqual(this.content, other.content)) {
                return false;
            }
            if (this.isManual != other.isManual) {
                return false;
            }
            if (!Intrinsics.objectsEqual(this.useContent, other.useContent)) {
                return false;
            }
            if (this.useIsManual != other.useIsManual) {
                return false;
            }
            return this.syncInputValue == other.syncInputValue;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds the next field to the running total and multiplies by 31. Null strings
        // and lists add 0, and flags add 1 or 0. For example, index 2 with a null title gives
        // (2*31 + 0)*31 = 1922 before inputHint is added.
        int result = this.index * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String inputHint = this.inputHint;
        result = (((result + (inputHint == null ? 0 : inputHint.hashCode())) * 31) + this.maxInputLength) * 31;
        // Unlike the nullable fields beside it, this has no null check, so a null recommendWords
        // throws here.
        result = (this.recommendWords.hashCode() + result) * 31;
        String magicId = this.magicId;
        result = (result + (magicId == null ? 0 : magicId.hashCode())) * 31;
        String content = this.content;
        result = (result + (content == null ? 0 : content.hashCode())) * 31;
        result = (result + (this.isManual ? 1 : 0)) * 31;
        List<String> useContent = this.useContent;
        result = (result + (useContent == null ? 0 : useContent.hashCode())) * 31;
        result = (result + (this.useIsManual ? 1 : 0)) * 31;
        return result + (this.syncInputValue ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MagicTextItemConfig(index=");
        builder.append(this.index);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", inputHint=");
        builder.append(this.inputHint);
        builder.append(", maxInputLength=");
        builder.append(this.maxInputLength);
        builder.append(", recommendWords=");
        builder.append(this.recommendWords);
        builder.append(", magicId=");
        builder.append(this.magicId);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", isManual=");
        builder.append(this.isManual);
        builder.append(", useContent=");
        builder.append(this.useContent);
        builder.append(", useIsManual=");
        builder.append(this.useIsManual);
        builder.append(", syncInputValue=");
        return q_2.appendAndBuild(builder, this.syncInputValue, ')');
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.index);
        parcel.writeString(this.title);
        parcel.writeString(this.inputHint);
        parcel.writeInt(this.maxInputLength);
        parcel.writeStringList(this.recommendWords);
        parcel.writeString(this.magicId);
        parcel.writeString(this.content);
        // Each flag is written as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        parcel.writeByte(this.isManual ? (byte) 1 : (byte) 0);
        // Written in the middle of the flags, between isManual and useIsManual. The reader must
        // follow the same order.
        parcel.writeStringList(this.useContent);
        parcel.writeByte(this.useIsManual ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.syncInputValue ? (byte) 1 : (byte) 0);
    }

    public static final class Creator implements Parcelable.Creator {
        public Creator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object[] newArray(int size) {
            // Allocates a typed array for Parcelable arrays; its slots are left null.
            return new MagicTextItemConfig[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            int index = parcel.readInt();
            String title = parcel.readString();
            String inputHint = parcel.readString();
            int maxInputLength = parcel.readInt();
            ArrayList<String> recommendWords = parcel.createStringArrayList();
            // recommendWords is checked before construction because the object expects it to be
            // non-null.
            Intrinsics.checkNotNull(recommendWords);
            // Java evaluates arguments from left to right, so these inline reads take magicId,
            // content, isManual, useContent, useIsManual and syncInputValue in the order
            // writeToParcel wrote them. Reordering the arguments would shift every later value.
            return new MagicTextItemConfig(index, title, inputHint, maxInputLength, recommendWords, parcel.readString(), parcel.readString(), parcel.readByte() != 0, parcel.createStringArrayList(), parcel.readByte() != 0, parcel.readByte() != 0);
        }
    }
}
