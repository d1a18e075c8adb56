/*
 * A Gson-mapped comment record that extends User; each @SerializedName gives the JSON key the
 * field reads and writes. The QComment constructor copies one comment's author and comment values
 * into these fields. The no-argument constructor leaves every field at its initializer or Java
 * default. Three fields have initializers: authorId and replayToUserName start as "" and authorSex
 * as "U". They keep those values only when no author is present, because all copying is gated on
 * the comment's user being non-null.
 */
package app.stag.model;
import com.google.gson.annotations.SerializedName;

import com.velbeno.gifshow.entity.CommentLevel;
import com.velbeno.gifshow.entity.CommentVoteItem;
import com.velbeno.gifshow.entity.CreatorViewModel;
import com.velbeno.gifshow.entity.GifViewInfo;
import com.velbeno.gifshow.entity.QComment;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.QUser;
import com.velbeno.gifshow.stag.CommentsPhoto;
import com.velbeno.gifshow.stag.User;

public class CommentAuthorItem extends User {
    @SerializedName("contentTag")
    public String contentTag;
    @SerializedName("actionLogModel")
    public QComment.ActionLogModel mActionLogModel;
    @SerializedName("canShowBusinessOrder")
    public boolean mCanShowBusinessOrder;
    @SerializedName("commentLevelView")
    public CommentLevel mCommentLevel;
    @SerializedName("comment_tag")
    public QComment.CommentTag mCommentTag;
    @SerializedName("creatorView")
    public CreatorViewModel mCreatorView;
    @SerializedName("gif_view")
    public GifViewInfo mGifViewInfo;
    @SerializedName("can_vote_amazing")
    public boolean mIsEnableVoteAmazing;
    @SerializedName("is_pin")
    public boolean mIsPin;
    @SerializedName("is_amazing")
    public boolean mIsAmazing;
    @SerializedName("vote_view")
    public CommentVoteItem mVoteItem;
    @SerializedName("isBigFan")
    public boolean mIsBigFan;
    /**
     * Bound to the JSON key "cursor", but the QComment constructor fills it from mAreaString, not
     * from a cursor value.
     */
    @SerializedName("cursor")
    public String cursor;
    @SerializedName("authorTag")
    public String authorTag;
    @SerializedName("photo_id")
    public String photoId;
    @SerializedName("creatorLevel")
    public int creatorLevel;
    @SerializedName("isCreatorActive")
    public boolean isCreatorActive;
    @SerializedName("is_deleted")
    public boolean isDeleted;
    @SerializedName("friendComment")
    public boolean isFriendComment;
    @SerializedName("is_hot")
    public boolean isHot;
    @SerializedName("is_liked")
    public boolean isLiked;
    @SerializedName("nearbyAuthor")
    public boolean isNearbyAuthor;
    @SerializedName("liked_count")
    public int likedCount;
    @SerializedName("sub_comment_count")
    public int subCommentCount;
    @SerializedName("reply_to")
    public String replyTo;
    /**
     * The field name is spelled replayTo… while its JSON key is "replyToCommentId"; renaming the
     * field keeps the key, but code elsewhere that uses the name would break.
     */
    @SerializedName("replyToCommentId")
    public String replayToCommentId;
    /**
     * The "" initializer lasts only when the comment has no user; otherwise it is replaced by
     * mReplyToUserName, whatever that holds.
     */
    @SerializedName("replyToUserName")
    public String replayToUserName = "";
    @SerializedName("author_name")
    public String authorName;
    @SerializedName("author_id")
    public String authorId = "";
    /**
     * "U" stays unless an author is present, in which case getSex() supplies the value.
     */
    @SerializedName("authorSex")
    public String authorSex = "U";
    /**
     * A boxed Long, so it stays null when neither JSON nor the QComment constructor sets it, and
     * auto-unboxing a null here throws NullPointerException.
     */
    @SerializedName("timestamp")
    public Long timestamp;
    @SerializedName("content")
    public String content;
    @SerializedName("comment_id")
    public String commentId;
    @SerializedName("type")
    public int type;
    @SerializedName("comment_photo")
    public CommentsPhoto commentPhoto;
    @SerializedName("duration")
    public long duration;
    @SerializedName("comment_audio_urls")
    public CDNUrl[] commentAudioUrls;
    @SerializedName("show_reason")
    public String showReason;
    @SerializedName("recallType")
    public int recallType;

    public CommentAuthorItem() {
    }

    /**
     * qComment itself must be non-null, since mUser is read before anything else. super is called
     * with mUser even when it is null.
     */
    public CommentAuthorItem(QComment qComment) {
        super(qComment.mUser);
        QUser qUser = qComment.mUser;
        // When mUser is null, nothing below runs. Comment fields such as commentId and content are
        // then left unset too, not just the author fields.
        if (qUser != null) {
            this.authorId = qUser.getId();
            this.authorName = qUser.getName();
            this.authorSex = qUser.getSex();
            this.headurl = qUser.getAvatar();
            this.headurls = qUser.getAvatars();
            // only overrides the value set by the super constructor when the status is 0
            if (qUser.getFollowStatus() == 0) {
                this.isFollowed2 = 1;
            }
            // From here on, values come from the QComment rather than the user, yet they still
            // depend on the null check above.
            this.replyTo = qComment.mReplyToUserId;
            this.replayToCommentId = qComment.mReplyToCommentId;
            this.replayToUserName = qComment.mReplyToUserName;
            this.commentId = qComment.mId;
            this.photoId = qComment.mPhotoId;
            this.userId = qComment.userId;
            this.content = qComment.mComment;
            this.mGifViewInfo = qComment.mGifViewInfo;
            this.mVoteItem = qComment.mVoteItem;
            this.timestamp = qComment.mCreated;
            this.isHot = qComment.mIsHot;
            this.subCommentCount = qComment.mSubCommentCount;
            this.isFriendComment = qComment.mIsFriendComment;
            this.recallType = qComment.mRecallType;
            this.isNearbyAuthor = qComment.mIsNearbyAuthor;
            this.isLiked = qComment.mIsLiked;
            this.likedCount = qComment.mLikedCount;
            // The array reference is copied, not the array's elements.
            this.commentAudioUrls = qComment.mCommentAudioUrls;
            this.type = qComment.mType;
            this.duration = qComment.mDuration;
            this.creatorLevel = qComment.mCreatorLevel;
            this.isCreatorActive = qComment.mIsCreatorActive;
            this.mIsAmazing = qComment.mIsAmazing;
            this.mIsEnableVoteAmazing = qComment.mIsEnableVoteAmazing;
            this.isDeleted = qComment.mIsDeleted;
            // The JSON "cursor" field takes the comment's mAreaString.
            this.cursor = qComment.mAreaString;
            this.contentTag = qComment.mContentTag;
            // authorTag takes mRelationTag.
            this.authorTag = qComment.mRelationTag;
            this.commentPhoto = qComment.commentPhoto;
            this.mIsPin = qComment.mIsPin;
            this.mCommentTag = qComment.mCommentTag;
            this.mCreatorView = qComment.mCreatorView;
            this.mCommentLevel = qComment.mCommentLevel;
            this.mActionLogModel = qComment.mActionLogModel;
            this.mIsBigFan = qComment.mIsBigFan;
            this.showReason = qComment.showReason;
            this.mCanShowBusinessOrder = qComment.mCanShowBusinessOrder;
        }
    }
}
