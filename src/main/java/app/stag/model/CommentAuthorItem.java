package app.stag.model;

import com.velbeno.gifshow.entity.CommentLevel;
import com.velbeno.gifshow.entity.CommentVoteItem;
import com.velbeno.gifshow.entity.CreatorViewModel;
import com.velbeno.gifshow.entity.GifViewInfo;
import com.velbeno.gifshow.entity.QComment;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.QUser;
import com.velbeno.gifshow.stag.CommentsPhoto;
import com.velbeno.gifshow.stag.User;

/**
 * Comment data on top of the User fields; the QComment constructor copies values across.
 */
public class CommentAuthorItem extends User {
    @ed.c_2("contentTag")
    public String contentTag;
    @ed.c_2("actionLogModel")
    public QComment.ActionLogModel mActionLogModel;
    @ed.c_2("canShowBusinessOrder")
    public boolean mCanShowBusinessOrder;
    @ed.c_2("commentLevelView")
    public CommentLevel mCommentLevel;
    @ed.c_2("comment_tag")
    public QComment.CommentTag mCommentTag;
    @ed.c_2("creatorView")
    public CreatorViewModel mCreatorView;
    @ed.c_2("gif_view")
    public GifViewInfo mGifViewInfo;
    @ed.c_2("can_vote_amazing")
    public boolean mIsEnableVoteAmazing;
    @ed.c_2("is_pin")
    public boolean mIsPin;
    @ed.c_2("is_amazing")
    public boolean mIsAmazing;
    @ed.c_2("vote_view")
    public CommentVoteItem mVoteItem;
    @ed.c_2("isBigFan")
    public boolean mIsBigFan;
    @ed.c_2("cursor")
    public String cursor;
    @ed.c_2("authorTag")
    public String authorTag;
    @ed.c_2("photo_id")
    public String photoId;
    @ed.c_2("creatorLevel")
    public int creatorLevel;
    @ed.c_2("isCreatorActive")
    public boolean isCreatorActive;
    @ed.c_2("is_deleted")
    public boolean isDeleted;
    @ed.c_2("friendComment")
    public boolean isFriendComment;
    @ed.c_2("is_hot")
    public boolean isHot;
    @ed.c_2("is_liked")
    public boolean isLiked;
    @ed.c_2("nearbyAuthor")
    public boolean isNearbyAuthor;
    @ed.c_2("liked_count")
    public int likedCount;
    @ed.c_2("sub_comment_count")
    public int subCommentCount;
    @ed.c_2("reply_to")
    public String replyTo;
    @ed.c_2("replyToCommentId")
    public String replayToCommentId;
    @ed.c_2("replyToUserName")
    public String replayToUserName = "";
    @ed.c_2("author_name")
    public String authorName;
    @ed.c_2("author_id")
    public String authorId = "";
    @ed.c_2("authorSex")
    public String authorSex = "U";
    /**
     * Boxed Long, so it can be null, unlike the primitive count and flag fields.
     */
    @ed.c_2("timestamp")
    public Long timestamp;
    @ed.c_2("content")
    public String content;
    @ed.c_2("comment_id")
    public String commentId;
    @ed.c_2("type")
    public int type;
    @ed.c_2("comment_photo")
    public CommentsPhoto commentPhoto;
    @ed.c_2("duration")
    public long duration;
    @ed.c_2("comment_audio_urls")
    public CDNUrl[] commentAudioUrls;
    @ed.c_2("show_reason")
    public String showReason;
    @ed.c_2("recallType")
    public int recallType;

    /**
     * Every field keeps its declared default: authorId and replayToUserName are "", and authorSex
     * is "U".
     */
    public CommentAuthorItem() {
    }

    /**
     * A null qComment throws NullPointerException. A null mUser leaves every field below unset,
     * including commentId and content.
     */
    public CommentAuthorItem(QComment qComment) {
        // Java requires the super call first, so it runs before the null check below.
        super(qComment.mUser);
        QUser qUser = qComment.mUser;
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
            this.replyTo = qComment.mReplyToUserId;
            this.replayToCommentId = qComment.mReplyToCommentId;
            this.replayToUserName = qComment.mReplyToUserName;
            this.commentId = qComment.mId;
            this.photoId = qComment.mPhotoId;
            // userId comes from the comment, while authorId comes from mUser; the two can differ.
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
            // The array is shared, not copied, so changing its elements shows in both objects.
            this.commentAudioUrls = qComment.mCommentAudioUrls;
            this.type = qComment.mType;
            this.duration = qComment.mDuration;
            this.creatorLevel = qComment.mCreatorLevel;
            this.isCreatorActive = qComment.mIsCreatorActive;
            this.mIsAmazing = qComment.mIsAmazing;
            this.mIsEnableVoteAmazing = qComment.mIsEnableVoteAmazing;
            this.isDeleted = qComment.mIsDeleted;
            // cursor is filled from mAreaString, and authorTag below from mRelationTag.
            this.cursor = qComment.mAreaString;
            this.contentTag = qComment.mContentTag;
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
