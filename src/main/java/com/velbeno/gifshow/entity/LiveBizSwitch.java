/*
 * Carries three boolean switches and an int limit for a live room, filled from JSON by Gson keys
 * and passed as a Parcelable. The no-argument constructor starts the three booleans at true and
 * the limit at 0, so keys missing from the JSON keep those values. writeToParcel writes four ints
 * that LiveBizSwitchCreator reads back in the same order into the four-argument constructor.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import text.StringBuilders;

public final class LiveBizSwitch implements Parcelable {
    public static final Parcelable.Creator<LiveBizSwitch> CREATOR = new LiveBizSwitchCreator();

    /**
     * true 展示 观看更多直播，默认是true 展示
     */
    @SerializedName("moreLives")
    private boolean enableShowMoreLives;

    /**
     * true 展示 聊天入口，默认是true 展示
     */
    @SerializedName("canChat")
    private boolean enableShowChatEntry;

    /**
     * true 展示 便宜礼物，默认是true 展示
     */
    @SerializedName("cheapGift")
    private boolean enableShowCheapGift;


    /**
     * 自定义评论限制，默认是0
     */
    @SerializedName("customCommentLimit")
    private int customCommentLimit;

    public LiveBizSwitch() {
        this.enableShowMoreLives = true;
        this.enableShowChatEntry = true;
        this.enableShowCheapGift = true;
        this.customCommentLimit = 0;
    }

    /**
     * Parameter order matches the parcel order: three booleans, then the int. createFromParcel
     * feeds its reads straight into it.
     */
    public LiveBizSwitch(boolean enableShowMoreLives, boolean enableShowChatEntry, boolean enableShowCheapGift, int customCommentLimit) {
        this.enableShowMoreLives = enableShowMoreLives;
        this.enableShowChatEntry = enableShowChatEntry;
        this.enableShowCheapGift = enableShowCheapGift;
        this.customCommentLimit = customCommentLimit;
    }

    @Override
    public int hashCode() {
        int result = this.enableShowMoreLives ? 1 : 0;
        result = 31 * result + (this.enableShowChatEntry ? 1 : 0);
        result = 31 * result + (this.enableShowCheapGift ? 1 : 0);
        // Integer.hashCode returns the int itself. With all three switches true and a limit of 5:
        // 1, then 32, then 993, then 993*31+5 = 30788.
        result = 31 * result + Integer.hashCode(this.customCommentLimit);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveBizSwitch)) {
            return false;
        }
        LiveBizSwitch that = (LiveBizSwitch) other;
        if (this.enableShowMoreLives != that.enableShowMoreLives) {
            return false;
        }
        if (this.enableShowChatEntry != that.enableShowChatEntry) {
            return false;
        }
        if (this.enableShowCheapGift != that.enableShowCheapGift) {
            return false;
        }
        // Ints are compared by value, so any difference in the limit, including sign, makes the
        // objects unequal.
        if (this.customCommentLimit != that.customCommentLimit) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The final limit value and the closing ')' go to StringBuilders.appendAndClose together
        // with the partly built text.
        return StringBuilders.appendAndClose(new StringBuilder("LiveBizSwitch(enableShowMoreLives=")
                .append(this.enableShowMoreLives)
                .append(", enableShowChatEntry=").append(this.enableShowChatEntry)
                .append(", enableShowCheapGift=").append(this.enableShowCheapGift)
                .append(", customCommentLimit="), this.customCommentLimit, ')');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.enableShowMoreLives ? 1 : 0);
        dest.writeInt(this.enableShowChatEntry ? 1 : 0);
        dest.writeInt(this.enableShowCheapGift ? 1 : 0);
        // The limit is written as a plain int, so negative and zero values come back unchanged.
        dest.writeInt(this.customCommentLimit);
    }

    public static final class LiveBizSwitchCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return new LiveBizSwitch[size];
        }

        @Override
        public Object createFromParcel(Parcel in) {
            // Left-to-right evaluation reads the three flag ints before the limit, the same order
            // they were written in.
            return new LiveBizSwitch(in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt());
        }
    }


}
