/*
 * Plain JSON model of one comment row, in which every public field names the key it is read from
 * and written under. Renaming a field does not change the wire format, but changing an annotation
 * string does. The fields form groups: the commenting user's profile, privacy and permission
 * flags; a source and target user with their relation; the content owner; search highlights;
 * follow state; and the comment itself with its reply target, likes, audio, vote and attached
 * photo. No field has an initializer, so a new instance holds null, zero or false until its
 * adapter sets a value.
 */
package com.velbeno.gifshow.stag;

import com.velbeno.gifshow.model.OwnerCount;
import com.velbeno.gifshow.model.OwnerCount$TypeAdapter;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.entity.CommentLevel;
import com.velbeno.gifshow.entity.CommentVoteItem;
import com.velbeno.gifshow.entity.CreatorVerifiedModel;
import com.velbeno.gifshow.entity.CreatorViewModel;
import com.velbeno.gifshow.entity.FamilyInfo;
import com.velbeno.gifshow.entity.GifViewInfo;
import com.velbeno.gifshow.entity.QComment;
import com.velbeno.gifshow.entity.UserExtraInfo;
import com.velbeno.gifshow.entity.UserHeadWear;
import com.velbeno.gifshow.entity.UserVerifiedDetail;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.McnCreatorInfo;
import com.velbeno.gifshow.model.QPhoto;
import com.velbeno.gifshow.model.common.Action;
import java.util.List;

/**
 * JSON model read and written by CommentsItem$TypeAdapter.
 */
public class CommentsItem {
    /**
     * Ids here are Strings, as are owner_id, author_id, comment_id and photo_id further down, so
     * no Java numeric range limits their values.
     */
    @SerializedName("user_id")
    public String userId;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_sex")
    public String userSex;
    /**
     * The single address and the CDNUrl array under headurls are separate keys set independently;
     * either can be null on its own.
     */
    @SerializedName("headurl")
    public String headurl;
    @SerializedName("headurls")
    public CDNUrl[] headurls;
    @SerializedName("user_head_wear")
    public UserHeadWear userHeadWear;
    /**
     * privacy is a primitive boolean and starts false, while the boxed privacy_user and isPrivacy
     * start null, so only they can tell a missing key apart from false or 0.
     */
    @SerializedName("privacy")
    public boolean privacy;
    @SerializedName("privacy_user")
    public Integer privacyUser;
    @SerializedName("isPrivacy")
    public Boolean isPrivacy;
    @SerializedName("user_text")
    public String userText;
    @SerializedName("platform")
    public int platform;
    @SerializedName("distance")
    public double distance;
    @SerializedName("contact_name")
    public String contactName;
    @SerializedName("open_username")
    public String openUserName;
    /**
     * The key us_m fills userMsgable; when tracing a value from the JSON, search by the annotation
     * string rather than the field name.
     */
    @SerializedName("us_m")
    public int userMsgable;
    @SerializedName("message_deny")
    public int messageDeny;
    @SerializedName("comment_deny")
    public int commentDeny;
    @SerializedName("isBlockedByOwner")
    public int isBlockedByOwner;
    @SerializedName("message_privacy")
    public int messagePrivacy;
    @SerializedName("online_privacy")
    public int onlinePrivacy;
    @SerializedName("download_deny")
    public int downloadDeny;
    @SerializedName("verified")
    public boolean verified;
    /**
     * The key isRecently fills the field isNewest.
     */
    @SerializedName("isRecently")
    public boolean isNewest;
    @SerializedName("isBlacked")
    public int isBlacked;
    @SerializedName("user_banned")
    public boolean userBanned;
    @SerializedName("followReason")
    public String followReason;
    @SerializedName("user_profile_bg_url")
    public String userProfileBgUrl;
    @SerializedName("user_profile_bg_urls")
    public CDNUrl[] userProfileBgUrls;
    @SerializedName("extra")
    public UserExtraInfo userExtraInfo;
    @SerializedName("pymk_ext_params")
    public String mPymkExtParams;
    @SerializedName("owner_count")
    public OwnerCount ownerCount;
    @SerializedName("verifiedDetail")
    public UserVerifiedDetail userVerifiedDetail;
    /**
     * sourceId through targetUserText describe two users, a source and a target, each with id,
     * name, sex, one head url, a CDNUrl array and a text; relationText and relationType come after
     * them.
     */
    @SerializedName("sourceId")
    public String sourceId;
    @SerializedName("sourceName")
    public String sourceName;
    @SerializedName("sourceSex")
    public String sourceSex;
    @SerializedName("sourceHead")
    public String sourceHead;
    @SerializedName("sourceHeads")
    public CDNUrl[] sourceHeads;
    @SerializedName("sourceUserText")
    public String sourceUserText;
    @SerializedName("targetId")
    public String targetId;
    @SerializedName("targetName")
    public String targetName;
    @SerializedName("targetSex")
    public String targetSex;
    @SerializedName("targetHead")
    public String targetHead;
    @SerializedName("targetHeads")
    public CDNUrl[] targetHeads;
    @SerializedName("targetUserText")
    public String targetUserText;
    @SerializedName("relationText")
    public String mRelationText;
    @SerializedName("relationType")
    public String mRelationType;
    /**
     * The content owner's id, name, sex, single head url and head CDNUrl array, under snake_case
     * keys unlike the source and target group above.
     */
    @SerializedName("owner_id")
    public String ownerId;
    @SerializedName("owner_name")
    public String ownerName;
    @SerializedName("owner_sex")
    public String ownerSex;
    @SerializedName("owner_head")
    public String ownerHead;
    @SerializedName("owner_heads")
    public CDNUrl[] ownerHeads;
    /**
     * The three highlighting strings come under their own keys, separate from user_id, user_name
     * and kwai_id.
     */
    @SerializedName("userIdHighlighting")
    public String userIdHighLight;
    @SerializedName("userNameHighlighting")
    public String userNameHighLight;
    @SerializedName("kwaiIdHighlighting")
    public String kwaiIdHighLight;
    @SerializedName("kwai_id")
    public String kwaiId;
    /**
     * Follow state arrives under four keys. isFollowing is a boxed Boolean, while is_followed,
     * isFollowed and following are declared Object, so this class does not fix their JSON type,
     * and a cast to the wrong type throws ClassCastException.
     */
    @SerializedName("isFollowing")
    public Boolean isFollowing;
    @SerializedName("is_followed")
    public Object isFollowed1;
    @SerializedName("isFollowed")
    public Object isFollowed2;
    @SerializedName("following")
    public Object following;
    /**
     * The key friend fills isFriends.
     */
    @SerializedName("friend")
    public boolean isFriends;
    @SerializedName("isFavoriteFollowing")
    public boolean mIsFavoriteFollowing;
    @SerializedName("followRequesting")
    public boolean followRequesting;
    @SerializedName("mcn_identity")
    public String mMcnIdentityUrl;
    @SerializedName("medal_url")
    public String mMedalUrl;
    @SerializedName("action")
    public Action mCreatorAction;
    @SerializedName("mcn_creator_info")
    public McnCreatorInfo mcnCreatorInfo;
    /**
     * verifiedNum fills the int mVerifiedType and verified_type fills the String mVerifiedTypeStr;
     * the two keys are independent and either may be set without the other.
     */
    @SerializedName("verifiedNum")
    public int mVerifiedType;
    @SerializedName("verified_type")
    public String mVerifiedTypeStr;
    @SerializedName("verifiedCopy")
    public String mVerifiedCopy;
    @SerializedName("family")
    public FamilyInfo mFamilyInfo;
    @SerializedName("rank")
    public int mRank;
    @SerializedName("score")
    public double mScore;
    @SerializedName("online")
    public boolean mIsOnline;
    /**
     * lastOnlineTime is a long, so values beyond the int range are kept; expireTime and duration
     * below are long too.
     */
    @SerializedName("lastOnlineTime")
    public long mLastOnlineTime;
    @SerializedName("is_vip_card")
    public boolean mIsVipCard;
    @SerializedName("is_living")
    public boolean mIsLiving;
    @SerializedName("liveStreamId")
    public String mLiveStreamId;
    @SerializedName("fans_num")
    public int mFansNum;
    @SerializedName("photos_num")
    public int mPhotosNum;
    /**
     * liveInfo is read as a whole QPhoto, and photos as a list of QPhoto that is null, not empty,
     * on a new instance.
     */
    @SerializedName("liveInfo")
    public QPhoto mUserLiveInfo;
    @SerializedName("photos")
    public List<QPhoto> mPhotos;
    /**
     * time is declared Object, unlike the boxed Long timestamp further down; they are separate
     * keys.
     */
    @SerializedName("time")
    public Object time;
    @SerializedName("newUploads")
    public int mNewUploads;
    @SerializedName("isFans")
    public boolean isFans;
    @SerializedName("verifiedInfo")
    public CreatorVerifiedModel mCreatorVerified;
    @SerializedName("latestUpdateText")
    public String mLatestUpdateText;
    @SerializedName("avatarType")
    public int mAvatarType;
    @SerializedName("photoIds")
    public String mPhotoIds;
    @SerializedName("familyList")
    public List<FamilyInfo> mFamilyInfoList;
    @SerializedName("tagText")
    public String tagText;
    @SerializedName("top")
    public boolean mTop;
    /**
     * contactName in camel case fills mContactName, separate from contact_name, which fills
     * contactName above; the two fields are not linked.
     */
    @SerializedName("contactName")
    public String mContactName;
    /**
     * The key expireTime fills mApplicationExpireTime.
     */
    @SerializedName("expireTime")
    public long mApplicationExpireTime;
    @SerializedName("applyStatus")
    public int mApplyStatus;
    @SerializedName("searchHint")
    public String mSearchHint;
    @SerializedName("roleState")
    public int mRoleState;
    @SerializedName("bigFans")
    public boolean mBigFans;
    @SerializedName("userOriginalTag")
    public String mUserOriginalTag;
    @SerializedName("userVerticalTag")
    public String mUserVerticalTag;
    /**
     * The key userDecoration fills the int mUserIdentify.
     */
    @SerializedName("userDecoration")
    public int mUserIdentify;
    @SerializedName("desc")
    public String mDesc;
    @SerializedName("publishCount")
    public int mPublishCount;
    @SerializedName("exposureCount")
    public int mExposureCount;
    @SerializedName("showPrivilegeUI")
    public boolean mShowPrivilegeUI;
    @SerializedName("newAddFriend")
    public boolean mNewAddFriend;
    /**
     * From author_id on, the fields describe the comment: its author, the comment and user it
     * replies to, its own id, the photo id, its text and its timestamp.
     */
    @SerializedName("author_id")
    public String authorId;
    @SerializedName("author_name")
    public String authorName;
    @SerializedName("authorSex")
    public String authorSex;
    @SerializedName("reply_to")
    public String replyTo;
    /**
     * replyToCommentId and replyToUserName fill fields spelled replayTo..., so search by key when
     * tracing them.
     */
    @SerializedName("replyToCommentId")
    public String replayToCommentId;
    @SerializedName("replyToUserName")
    public String replayToUserName;
    @SerializedName("comment_id")
    public String commentId;
    @SerializedName("photo_id")
    public String photoId;
    @SerializedName("content")
    public String content;
    /**
     * timestamp is a boxed Long, so an instance without it holds null, and unboxing it into a long
     * then throws NullPointerException.
     */
    @SerializedName("timestamp")
    public Long timestamp;
    @SerializedName("is_hot")
    public boolean isHot;
    @SerializedName("sub_comment_count")
    public int subCommentCount;
    @SerializedName("friendComment")
    public boolean isFriendComment;
    @SerializedName("recallType")
    public int recallType;
    @SerializedName("nearbyAuthor")
    public boolean isNearbyAuthor;
    @SerializedName("is_liked")
    public boolean isLiked;
    @SerializedName("liked_count")
    public int likedCount;
    /**
     * The comment's audio as a CDNUrl array, next to type and duration as plain numbers that
     * default to 0.
     */
    @SerializedName("comment_audio_urls")
    public CDNUrl[] commentAudioUrls;
    @SerializedName("type")
    public int type;
    @SerializedName("duration")
    public long duration;
    @SerializedName("creatorLevel")
    public int creatorLevel;
    @SerializedName("isCreatorActive")
    public boolean isCreatorActive;
    @SerializedName("is_amazing")
    public boolean mIsAmazing;
    @SerializedName("can_vote_amazing")
    public boolean mIsEnableVoteAmazing;
    @SerializedName("is_deleted")
    public boolean isDeleted;
    @SerializedName("cursor")
    public String cursor;
    @SerializedName("contentTag")
    public String contentTag;
    @SerializedName("authorTag")
    public String authorTag;
    /**
     * gif_view, vote_view and comment_photo hold nested objects; comment_photo uses CommentsPhoto
     * from this package, read through its own adapter under the key urls.
     */
    @SerializedName("gif_view")
    public GifViewInfo mGifViewInfo;
    @SerializedName("vote_view")
    public CommentVoteItem mVoteItem;
    @SerializedName("comment_photo")
    public CommentsPhoto commentPhoto;
    @SerializedName("is_pin")
    public boolean mIsPin;
    /**
     * comment_tag and actionLogModel use types nested in QComment, and commentLevelView and
     * creatorView use entity models.
     */
    @SerializedName("comment_tag")
    public QComment.CommentTag mCommentTag;
    @SerializedName("isBigFan")
    public boolean mIsBigFan;
    @SerializedName("commentLevelView")
    public CommentLevel mCommentLevel;
    @SerializedName("creatorView")
    public CreatorViewModel mCreatorView;
    @SerializedName("actionLogModel")
    public QComment.ActionLogModel mActionLogModel;
    @SerializedName("show_reason")
    public String showReason;
    @SerializedName("canShowBusinessOrder")
    public boolean mCanShowBusinessOrder;
}
