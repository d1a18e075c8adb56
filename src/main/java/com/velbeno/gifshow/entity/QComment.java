/*
 * Holds one comment as public fields that JSON readers fill by their @SerializedName keys and that
 * Java serialization stores whole. The nested CommentTag and ActionLogModel carry no fields of
 * their own, so their JSON content is not kept.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.QUser;
import com.velbeno.gifshow.stag.CommentsPhoto;

import java.io.Serializable;

/**
 * One comment on a photo: who wrote it and to whom it replies, its text, gif, vote or audio, its
 * counts and flags. A comment written on the device carries the id "0" until the server has it.
 */
public class QComment implements Serializable {
    /**
     * Fixed so that serialized comments still read back after compatible field changes; changing
     * it makes earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5214190723473025712L;

    public QUser mUser;
    @SerializedName("user_id")
    public String userId;
    /**
     * Read from the "comment_id" key, not "id".
     */
    @SerializedName("comment_id")
    public String mId;
    @SerializedName("photo_id")
    public String mPhotoId;
    /**
     * The key "reply_to" carries the replied-to user's id.
     */
    @SerializedName("reply_to")
    public String mReplyToUserId;
    @SerializedName("replyToCommentId")
    public String mReplyToCommentId;
    @SerializedName("replyToUserName")
    public String mReplyToUserName;
    /** True when the commenter is not the photo's author. */
    public boolean mAboutMe;
    @SerializedName("content")
    public String mComment;
    /**
     * Read from "timestamp"; the unit is not fixed here.
     */
    @SerializedName("timestamp")
    public long mCreated;
    @SerializedName("gif_view")
    public GifViewInfo mGifViewInfo;
    @SerializedName("vote_view")
    public CommentVoteItem mVoteItem;
    @SerializedName("is_hot")
    public boolean mIsHot;
    @SerializedName("sub_comment_count")
    public int mSubCommentCount;
    @SerializedName("friendComment")
    public boolean mIsFriendComment;
    @SerializedName("recallType")
    public int mRecallType;
    @SerializedName("nearbyAuthor")
    public boolean mIsNearbyAuthor;
    @SerializedName("is_liked")
    public boolean mIsLiked;
    @SerializedName("liked_count")
    public int mLikedCount;
    /**
     * Stays null when the key is absent.
     */
    @SerializedName("comment_audio_urls")
    public CDNUrl[] mCommentAudioUrls;
    @SerializedName("type")
    public int mType;
    @SerializedName("duration")
    public long mDuration;
    @SerializedName("creatorLevel")
    public int mCreatorLevel;
    @SerializedName("isCreatorActive")
    public boolean mIsCreatorActive;
    @SerializedName("is_amazing")
    public boolean mIsAmazing;
    @SerializedName("can_vote_amazing")
    public boolean mIsEnableVoteAmazing;
    @SerializedName("is_deleted")
    public boolean mIsDeleted;
    /**
     * Filled from the "cursor" key despite the field's name.
     */
    @SerializedName("cursor")
    public String mAreaString;
    @SerializedName("contentTag")
    public String mContentTag;
    /**
     * Filled from "authorTag", not "relationTag".
     */
    @SerializedName("authorTag")
    public String mRelationTag;
    @SerializedName("comment_photo")
    public CommentsPhoto commentPhoto;
    @SerializedName("is_pin")
    public boolean mIsPin;
    @SerializedName("comment_tag")
    public CommentTag mCommentTag;
    @SerializedName("creatorView")
    public CreatorViewModel mCreatorView;
    @SerializedName("commentLevelView")
    public CommentLevel mCommentLevel;
    /**
     * Its adapter drops every key and writes back only null or an empty object.
     */
    @SerializedName("actionLogModel")
    public ActionLogModel mActionLogModel;
    @SerializedName("isBigFan")
    public boolean mIsBigFan;
    @SerializedName("show_reason")
    public String showReason;
    @SerializedName("canShowBusinessOrder")
    public boolean mCanShowBusinessOrder;

    /**
     * The tag shown beside a comment.
     */
    public static class CommentTag implements Serializable {
        /**
         * Fixed so stored comments holding a tag still deserialize.
         */
        private static final long serialVersionUID = -3101286532871943506L;
    }

    /**
     * What the comment's log events carry.
     */
    public static class ActionLogModel implements Serializable {
        /**
         * Has no fields, so a comment written out keeps none of the log data it was read with.
         */
        private static final long serialVersionUID = 8265390771140857265L;
    }
}
