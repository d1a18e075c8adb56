/*
 * Holds a comment reply's photo and comment identifiers plus an optional on-screen position, and
 * serialises them both as JSON through the annotated names and across Android Parcels. The Parcel
 * constructor and writeToParcel must keep the same field order, or values land in the wrong fields
 * after unparcelling.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentPhotoInfo implements Parcelable {
    public static final Parcelable.Creator<CommentPhotoInfo> CREATOR = new Parcelable.Creator<CommentPhotoInfo>() {
        @Override
        public CommentPhotoInfo createFromParcel(Parcel parcel) {
            return new CommentPhotoInfo(parcel);
        }

        @Override
        public CommentPhotoInfo[] newArray(int size) {
            return new CommentPhotoInfo[size];
        }
    };

    @SerializedName("commentId")
    public String commentId;
    @SerializedName("photoId")
    public String photoId;
    @SerializedName("position")
    public CommentReplayPosition position;
    @SerializedName("referer")
    public String referer;
    @SerializedName("replyTo")
    public String replyTo;
    @SerializedName("replyToCommentId")
    public String replyToCommentId;
    @SerializedName("rootCommentId")
    public String rootCommentId;

    @Override
    public int describeContents() {
        return 0;
    }

    public CommentPhotoInfo() {
    }

    /**
     * Reads six strings in the order photoId, replyTo, replyToCommentId, referer, commentId,
     * rootCommentId, then the position. readParcelable returns null when null was written, and it
     * needs CommentReplayPosition's class loader to locate that class's CREATOR.
     */
    public CommentPhotoInfo(Parcel from) {
        this.photoId = from.readString();
        this.replyTo = from.readString();
        this.replyToCommentId = from.readString();
        this.referer = from.readString();
        this.commentId = from.readString();
        this.rootCommentId = from.readString();
        this.position = (CommentReplayPosition) from.readParcelable(CommentReplayPosition.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.photoId);
        parcel.writeString(this.replyTo);
        parcel.writeString(this.replyToCommentId);
        parcel.writeString(this.referer);
        parcel.writeString(this.commentId);
        parcel.writeString(this.rootCommentId);
        parcel.writeParcelable(this.position, flags);
    }
}
