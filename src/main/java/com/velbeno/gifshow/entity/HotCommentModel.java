/*
 * Holds one hot comment: its id, text and reply count as strings, filled by Gson from the
 * annotated keys. It also has a highlight flag that is kept only in memory. isValid requires both
 * an id and content, and the reply count is not checked. A nested creator rebuilds instances from
 * a Parcel in the order writeToParcel uses.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.utility.Texts;

import com.google.gson.annotations.SerializedName;
public final class HotCommentModel implements Parcelable {
    @SerializedName("commentId")
    private String commentId = "";

    @SerializedName("content")
    private String content = "";

    /**
     * The JSON key "subCommentCount" differs from the field name.
     */
    @SerializedName("subCommentCount")
    private String replyCount = "";
    /**
     * Being transient, this flag is skipped by Gson. writeToParcel does not write it either, so
     * every restored copy starts as false.
     */
    private transient boolean highLight;
    public static final Parcelable.Creator<HotCommentModel> CREATOR = new HotCommentModelCreator();

    public final String getCommentId() {
        return this.commentId;
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean getHighLight() {
        return this.highLight;
    }

    public final String getReplyCount() {
        return this.replyCount;
    }

    public final boolean isValid() {
        // Both the id and the content must pass Texts.hasText.
        return Texts.hasText(this.commentId) && Texts.hasText(this.content);
    }

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setHighLight(boolean highLight) {
        this.highLight = highLight;
    }

    public final void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a marker int followed by the comment id, content and reply count; highLight is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match HotCommentModelCreator.createFromParcel, which reads the same
        // marker and three strings.
        dest.writeInt(1);
        dest.writeString(this.commentId);
        dest.writeString(this.content);
        dest.writeString(this.replyCount);
    }

    public static final class HotCommentModelCreator implements Parcelable.Creator<HotCommentModel> {
        @Override
        public HotCommentModel createFromParcel(Parcel source) {
            // Reads back the marker int and the three strings; highLight stays false.
            source.readInt();
            HotCommentModel model = new HotCommentModel();
            // The strings are restored through the setters exactly as read, so a null written
            // before comes back as null rather than "".
            model.setCommentId(source.readString());
            model.setContent(source.readString());
            model.setReplyCount(source.readString());
            return model;
        }

        @Override
        public HotCommentModel[] newArray(int size) {
            return new HotCommentModel[size];
        }
    }
}
