/*
 * Gson model for a user record: every public field carries its JSON key, with alternate names that
 * match the aliases the hand-written adapter accepts. toQuser turns the raw fields into a QUser.
 * It maps numeric flags to booleans, folds the several follow fields into one follow status, picks
 * privacy and counts from whichever keys are present, and lets the source, target and owner blocks
 * override identity in that order. The User(QUser) constructor maps the other way. The trip is
 * lossy: follow state survives only as is_followed "1" or "0" plus followRequesting, and one
 * platform name fills both contactName and openUserName.
 */
package com.velbeno.gifshow.stag;

import com.velbeno.gifshow.model.OwnerCount;
import com.velbeno.gifshow.model.OwnerCount$TypeAdapter;

import com.velbeno.gifshow.entity.CreatorVerifiedModel;
import com.velbeno.gifshow.entity.CreatorViewModel;
import com.velbeno.gifshow.entity.FamilyInfo;
import com.velbeno.gifshow.entity.UserExtraInfo;
import com.velbeno.gifshow.entity.UserHeadWear;
import com.velbeno.gifshow.entity.UserVerifiedDetail;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.McnCreatorInfo;
import com.velbeno.gifshow.model.QPhoto;
import com.velbeno.gifshow.model.QUser;
import com.velbeno.gifshow.model.common.Action;
import com.velbeno.utility.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class User {
  @SerializedName("user_id")
  public String userId;

  @SerializedName("user_name")
  public String userName;

  @SerializedName("user_sex")
  public String userSex;

  @SerializedName("headurl")
  public String headurl;

  @SerializedName("headurls")
  public CDNUrl[] headurls;

  /**
   * Any JSON value; toQuser counts Double 1.0, Integer 1 or the string "1" as following, and the
   * QUser constructor stores "1" or "0".
   */
  @SerializedName("is_followed")
  public Object isFollowed1;

  /**
   * Zero means enabled on the QUser side: toQuser passes userMsgable == 0, and the QUser
   * constructor writes 0 for true and 1 for false.
   */
  @SerializedName("us_m")
  public int userMsgable;

  /**
   * 0 means allowed, any other value denied; the same encoding holds for commentDeny and
   * downloadDeny.
   */
  @SerializedName("message_deny")
  public int messageDeny;

  @SerializedName("comment_deny")
  public int commentDeny;

  @SerializedName("download_deny")
  public int downloadDeny;

  /**
   * Any non-zero value counts as blocked in toQuser, e.g. 2 gives true.
   */
  @SerializedName("isBlockedByOwner")
  public int isBlockedByOwner;

  @SerializedName("message_privacy")
  public int messagePrivacy;

  @SerializedName("online_privacy")
  public int onlinePrivacy;

  @SerializedName("verified")
  public boolean verified;

  /**
   * Filled from isNewest or isRecently.
   */
  @SerializedName(value = "isNewest", alternate = "isRecently")
  public boolean isNewest;

  @SerializedName("user_banned")
  public boolean userBanned;

  /**
   * Unlike isBlockedByOwner, only exactly 1 counts as blocked: a value of 2 gives
   * setBlocked(false).
   */
  @SerializedName("isBlacked")
  public int isBlacked;

  @SerializedName("followRequesting")
  public boolean followRequesting;

  @SerializedName("extra")
  public UserExtraInfo userExtraInfo;

  @SerializedName("pymk_ext_params")
  public String mPymkExtParams;

  @SerializedName("user_head_wear")
  public UserHeadWear userHeadWear;

  @SerializedName("verifiedDetail")
  public UserVerifiedDetail userVerifiedDetail;

  @SerializedName("user_text")
  public String userText = "";

  @SerializedName("mcn_identity")
  public String mMcnIdentityUrl;

  @SerializedName("medal_url")
  public String mMedalUrl;

  @SerializedName("action")
  public Action mCreatorAction;

  @SerializedName("mcn_creator_info")
  public McnCreatorInfo mcnCreatorInfo;

  /**
   * -1 stays in place when the key is absent and is passed on to QUser as is.
   */
  @SerializedName("platform")
  public int platform = -1;

  @SerializedName("distance")
  public double distance = -1;

  /**
   * Preferred as the platform user name when non-empty; otherwise toQuser falls back to
   * openUserName.
   */
  @SerializedName("contact_name")
  public String contactName = "";

  @SerializedName("open_username")
  public String openUserName = "";

  @SerializedName("followReason")
  public String followReason;

  @SerializedName("user_profile_bg_url")
  public String userProfileBgUrl;

  @SerializedName("user_profile_bg_urls")
  public CDNUrl[] userProfileBgUrls;

  /**
   * Base privacy value, overridden in toQuser by privacyUser and then by isPrivacy when those are
   * non-null.
   */
  @SerializedName("privacy")
  public boolean privacy;

  /**
   * When present, 1 means private and any other value not private, overriding privacy.
   */
  @SerializedName("privacy_user")
  public Integer privacyUser;

  @SerializedName("isPrivacy")
  public Boolean isPrivacy;

  /**
   * Only used when ownerCount is null; together with mPhotosNum it is the fallback source for
   * follower and photo counts.
   */
  @SerializedName("fans_num")
  public int mFansNum;
  @SerializedName("photos_num")
  public int mPhotosNum;
  @SerializedName(value = "is_living", alternate = "newLives")
  public boolean mIsLiving;
  @SerializedName("liveStreamId")
  public String mLiveStreamId;
  @SerializedName("photos")
  public List<QPhoto> mPhotos;
  @SerializedName("is_vip_card")
  public boolean mIsVipCard;
  @SerializedName("liveInfo")
  public QPhoto mUserLiveInfo;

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

  @SerializedName("lastOnlineTime")
  public long mLastOnlineTime;

  @SerializedName("newUploads")
  public int mNewUploads;

  // Any JSON value; only numbers are copied over in toQuser
  @SerializedName("time")
  public Object time;

  /**
   * True here forces follow status 0 in toQuser, whatever the other follow fields say.
   */
  @SerializedName(value = "isFriends", alternate = {"isFriend", "friend"})
  public boolean isFriends;

  @SerializedName("isFans")
  public boolean isFans;

  @SerializedName("creatorLevel")
  public int creatorLevel;

  @SerializedName("isCreatorActive")
  public boolean isCreatorActive;

  @SerializedName("creatorView")
  public CreatorViewModel mCreatorView;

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
  @SerializedName("contactName")
  public String mContactName;
  @SerializedName("expireTime")
  public long mApplicationExpireTime;
  @SerializedName("applyStatus")
  public int mApplyStatus;
  @SerializedName("searchHint")
  public String mSearchHint;
  /**
   * Null and false differ: in the target block null is treated like true and forces follow status
   * 0, while only an explicit false leaves the computed status.
   */
  @SerializedName("isFollowing")
  public Boolean isFollowing;
  @SerializedName("roleState")
  public int mRoleState;
  @SerializedName("bigFans")
  public boolean mBigFans;
  @SerializedName("userOriginalTag")
  public String mUserOriginalTag;
  @SerializedName("userVerticalTag")
  public String mUserVerticalTag;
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
   * When non-null it supplies all six counts to QUser; fans_num and photos_num are then ignored.
   */
  @SerializedName("owner_count")
  public OwnerCount ownerCount;

  @SerializedName("sourceId")
  public String sourceId;
  @SerializedName("sourceName")
  public String sourceName;
  /**
   * Defaults to "U" so the source block's null check passes unless the JSON sends an explicit
   * null.
   */
  @SerializedName("sourceSex")
  public String sourceSex = "U";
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
  public String targetSex = "U";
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
  @SerializedName("owner_id")
  public String ownerId;
  @SerializedName("owner_name")
  public String ownerName;
  /**
   * With the "U" default, any record carrying owner_id but no owner_sex ends up with sex "U" in
   * toQuser.
   */
  @SerializedName("owner_sex")
  public String ownerSex = "U";
  @SerializedName("owner_head")
  public String ownerHead;
  @SerializedName("owner_heads")
  public CDNUrl[] ownerHeads;
  /**
   * Empty-string defaults for the highlight and kwai_id members replace null unless the JSON sends
   * an explicit null.
   */
  @SerializedName("userIdHighlighting")
  public String userIdHighLight = "";
  @SerializedName("userNameHighlighting")
  public String userNameHighLight = "";
  @SerializedName("kwaiIdHighlighting")
  public String kwaiIdHighLight = "";
  @SerializedName("kwai_id")
  public String kwaiId = "";
  @SerializedName("isFollowed")
  public Object isFollowed2;
  @SerializedName("following")
  public Object following;
  @SerializedName("isFavoriteFollowing")
  public boolean mIsFavoriteFollowing;

  /**
   * Used by the adapter's createModel; leaves the field initializers as the values for missing
   * keys.
   */
  public User() {}

  /**
   * Setters run in a deliberate order and later calls overwrite earlier ones. Identity goes base,
   * then source, then target, then owner, so owner_id wins over targetId. Text goes userText,
   * sourceUserText, targetUserText, then relationText when it is non-empty. Follow status is
   * computed once and may then be forced to 0 by the target block.
   */
  public QUser toQuser() {
    QUser qUser = new QUser(this.userId, this.userName, this.userSex, this.headurl, this.headurls, this.userHeadWear);
    qUser.setText(this.userText);
    qUser.setPlatform(this.platform);
    qUser.setDistance(this.distance);
    qUser.setUserMsgable(this.userMsgable == 0);
    qUser.setAllowMsg(this.messageDeny == 0);
    qUser.setAllowComment(this.commentDeny == 0);
    qUser.setBlockedByOwner(this.isBlockedByOwner != 0);
    qUser.setAllowSave(this.downloadDeny == 0);
    qUser.setBlocked(this.isBlacked == 1);
    qUser.setMessagePrivacy(this.messagePrivacy);
    qUser.setOnlinePrivacy(this.onlinePrivacy);
    qUser.setVerified(this.verified);
    qUser.setNewest(this.isNewest);
    qUser.setBanned(this.userBanned);
    qUser.setFollowReason(this.followReason);
    qUser.setBackgroundUrl(this.userProfileBgUrl);
    qUser.setBackgroundUrls(this.userProfileBgUrls);
    qUser.setExtraInfo(this.userExtraInfo);
    qUser.setPymkExtParams(this.mPymkExtParams);
    qUser.setUserIdHighlight(this.userIdHighLight);
    qUser.setUserNameHighlight(this.userNameHighLight);
    qUser.setKwaiIdHighlight(this.kwaiIdHighLight);
    qUser.setKwaiId(this.kwaiId);
    qUser.setMcnIdentityUrl(this.mMcnIdentityUrl);
    qUser.setMedalUrl(this.mMedalUrl);
    qUser.setCreatorAction(this.mCreatorAction);
    qUser.setMcnCreatorInfo(this.mcnCreatorInfo);
    // Uses the project's TextUtils.isEmpty test, so an empty contactName falls through to
    // openUserName.
    if (!TextUtils.isEmpty(this.contactName)) {
      qUser.setPlatformUserName(this.contactName);
    } else {
      qUser.setPlatformUserName(this.openUserName);
    }

    // 0 = following, 1 = follow requested, 2 = not following
    if (Objects.equals(1.0, this.isFollowed1) || Objects.equals(1, this.isFollowed1) || "1".equals(this.isFollowed1)
        || Objects.equals(1.0, this.isFollowed2) || Objects.equals(1, this.isFollowed2)
        || Objects.equals(true, this.isFollowed2 == null ? false : this.isFollowed2)
        || Objects.equals(true, this.isFriends)
        || Objects.equals(1.0, this.following) || Objects.equals(1, this.following)
        || Objects.equals(true, this.following == null ? false : this.following)
        || Objects.equals(true, this.isFollowing)) {
      // Reached when any follow field reads as yes. For example, is_followed sent as the number 1
      // arrives as Double 1.0 and matches the first test, and isFollowed or following sent as true
      // match through the Boolean checks. Integer 1 and "1" cover values set in code, such as the
      // "1" the QUser constructor stores.
      qUser.setFollowStatus(0);
    } else if (this.followRequesting) {
      // Only checked when no follow field matched; with is_followed "0", isFriends false and
      // followRequesting true the status is 1, and with all three false it is 2.
      qUser.setFollowStatus(1);
    } else {
      qUser.setFollowStatus(2);
    }


    // Privacy keeps the last present source: privacy true with privacy_user 0 and no isPrivacy
    // gives not private, and adding isPrivacy true makes it private again.
    qUser.setPrivate(this.privacy);
    if (this.privacyUser != null) {
      qUser.setPrivate(this.privacyUser == 1);
    }
    if (this.isPrivacy != null) {
      qUser.setPrivate(this.isPrivacy);
    }
    // Without owner_count only the follower and photo counts are set here; following, liked,
    // likedByOther and visitor counts are not touched.
    if (this.ownerCount != null) {
      qUser.setNumFollower(this.ownerCount.fan);
      qUser.setNumFollowing(this.ownerCount.follow);
      qUser.setNumPhotos(this.ownerCount.photo);
      qUser.setNumLiked(this.ownerCount.like);
      qUser.setNumLikedByOther(this.ownerCount.likedByOther);
      qUser.setNumVisitor(this.ownerCount.visitor);
    } else {
      qUser.setNumFollower(this.mFansNum);
      qUser.setNumPhotos(this.mPhotosNum);
    }
    qUser.setIsVipCard(this.mIsVipCard);
    qUser.setLiveInfo(this.mUserLiveInfo);
    qUser.setPhotos(this.mPhotos);
    qUser.setLiving(this.mIsLiving);
    qUser.setLiveStreamId(this.mLiveStreamId);
    qUser.setVerifiedDetail(this.userVerifiedDetail);
    // The source block applies only when id, name, sex and head are all non-null; it copies id,
    // name and avatar, and copies avatars and text only when those are also present.
    if (!(this.sourceId == null || this.sourceName == null
        || this.sourceSex == null || this.sourceHead == null)) {
      qUser.setId(this.sourceId);
      qUser.setName(this.sourceName);
      qUser.setAvatar(this.sourceHead);
      if (this.sourceHeads != null) {
        qUser.setAvatars(this.sourceHeads);
      }
      if (this.sourceUserText != null) {
        qUser.setText(this.sourceUserText);
      }
    }
    // Same all-four rule as the source block, and it runs after it, so a record with both blocks
    // ends up showing the target's id, name and avatar.
    if (!(this.targetId == null || this.targetName == null
        || this.targetSex == null || this.targetHead == null)) {
      qUser.setId(this.targetId);
      qUser.setName(this.targetName);
      qUser.setSex(this.targetSex);
      qUser.setAvatar(this.targetHead);
      if (this.targetHeads != null) {
        qUser.setAvatars(this.targetHeads);
      }
      // For example, a target block with isFollowing absent sets status 0 even if every follow
      // field above was 0.
      if (this.isFollowing == null || this.isFollowing) {
        qUser.setFollowStatus(0);
      }
      if (this.targetUserText != null) {
        qUser.setText(this.targetUserText);
      }
    }
    // Only owner_id is required; each other owner field is copied when non-null and overrides the
    // values set by the blocks above.
    if (this.ownerId != null) {
      qUser.setId(this.ownerId);
      if (this.ownerName != null) {
        qUser.setName(this.ownerName);
      }
      if (this.ownerSex != null) {
        qUser.setSex(this.ownerSex);
      }
      if (this.ownerHead != null) {
        qUser.setAvatar(this.ownerHead);
      }
      if (this.ownerHeads != null) {
        qUser.setAvatars(this.ownerHeads);
      }
    }
    qUser.setVerifiedType(this.mVerifiedType);
    qUser.setVerifiedTypeStr(this.mVerifiedTypeStr);
    qUser.setVerifiedCopy(this.mVerifiedCopy);
    qUser.setFamilyInfo(this.mFamilyInfo);
    qUser.setRank(this.mRank);
    // The cast truncates toward zero: 3.9 becomes 3 and -0.5 becomes 0.
    qUser.setScore((int) this.mScore);
    // Online is true if either the online key or the extra info's own online flag says so; a null
    // userExtraInfo counts as offline.
    if (this.mIsOnline) {
      qUser.setIsOnline(true);
    } else {
      qUser.setIsOnline(this.userExtraInfo != null && this.userExtraInfo.mOnline);
    }

    qUser.setLastOnlineTime(this.mLastOnlineTime);
    qUser.setNewUploads(this.mNewUploads);
    qUser.setIsFans(this.isFans);
    qUser.setIsFriends(this.isFriends);
    qUser.setIsFavoriteFollowing(mIsFavoriteFollowing);
    qUser.setRelationType(this.mRelationType);
    qUser.setCreatorLevel(this.creatorLevel);
    qUser.setIsCreatorActive(this.isCreatorActive);
    qUser.setCreatorView(this.mCreatorView);
    qUser.setCreatorVerified(this.mCreatorVerified);
    qUser.setLatestUpdateText(this.mLatestUpdateText);
    qUser.setAvatarType(this.mAvatarType);
    qUser.setPhotoIds(this.mPhotoIds);
    qUser.setFamilyInfoList(this.mFamilyInfoList);
    qUser.setApplicationExpireTime(this.mApplicationExpireTime);
    qUser.setApplyState(this.mApplyStatus);
    // Only numeric values are passed on, converted with longValue, so 1.7E12 read as a Double
    // becomes 1700000000000; a string time, even a numeric one such as "123", is ignored.
    if (time instanceof Number) {
      try {
        qUser.setTime(((Number) time).longValue());
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
    // Applied last among the text setters, so a non-empty relationText replaces any user, source
    // or target text.
    if (!TextUtils.isEmpty(this.mRelationText)) {
      qUser.setText(this.mRelationText);
    }
    qUser.mLessInteractionReason = this.tagText;
    qUser.mTop = this.mTop;
    qUser.mContactName = this.mContactName;
    qUser.mSearchHint = this.mSearchHint;
    qUser.setRoleState(this.mRoleState);
    qUser.mBigFans = this.mBigFans;
    qUser.setUserOriginalTag(mUserOriginalTag);
    qUser.setUserVerticalTag(mUserVerticalTag);
    qUser.setFamilyChatIdentify(mUserIdentify);
    qUser.mDesc= mDesc;
    qUser.setPublishCount(mPublishCount);
    qUser.setExposureCount(mExposureCount);
    qUser.setShowPrivilegeUI(mShowPrivilegeUI);
    qUser.setNewAddFriend(mNewAddFriend);
    return qUser;
  }

  /**
   * A null argument leaves every field at its initializer value, matching a JSON object with no
   * keys.
   */
  public User(QUser qUser) {
    if (qUser == null) {
      return;
    }
    this.userId = qUser.getId();
    this.userName = qUser.getName();
    this.userSex = qUser.getSex();
    this.headurl = qUser.getAvatar();
    this.headurls = qUser.getAvatars();

    // Only status 0 maps to "1", so toQuser rebuilds 0 from it; status 1 survives through
    // followRequesting below, and status 2 becomes "0" with followRequesting false, which toQuser
    // maps back to 2.
    if (qUser.getFollowStatus() == 0) {
      this.isFollowed1 = "1";
    } else {
      this.isFollowed1 = "0";
    }

    // Inverse of the toQuser encodings: true becomes 0 for the three allow flags and for
    // userMsgable, while true becomes 1 for the two blocked flags.
    this.userMsgable = qUser.isUserMsgable() ? 0 : 1;
    this.messageDeny = qUser.isAllowMsg() ? 0 : 1;
    this.commentDeny = qUser.isAllowComment() ? 0 : 1;
    this.downloadDeny = qUser.isAllowSave() ? 0 : 1;
    this.isBlockedByOwner = qUser.isBlockedByOwner() ? 1 : 0;
    this.messagePrivacy = (qUser.getMessagePrivacy());
    this.onlinePrivacy = (qUser.getOnlinePrivacy());
    this.platform = qUser.getPlatform();
    this.distance = qUser.getDistance();
    this.verified = qUser.isVerified();
    this.isNewest = qUser.isNewest();
    this.userBanned = qUser.isBanned();
    this.isBlacked = qUser.isBlocked() ? 1 : 0;
    this.followRequesting = qUser.getFollowStatus() == 1;
    this.userExtraInfo = qUser.getExtraInfo();
    this.mPymkExtParams = qUser.getPymkExtParams();
    this.userHeadWear = qUser.getHeadWear();
    this.userVerifiedDetail = qUser.getVerifiedDetail();
    this.userIdHighLight = qUser.getUserIdHighlight();
    this.userNameHighLight = qUser.getUserNameHighlight();
    this.kwaiIdHighLight = qUser.getKwaiIdHighlight();
    this.kwaiId = qUser.getKwaiId();
    this.userText = qUser.getText();
    this.mMcnIdentityUrl = qUser.getMcnIdentityUrl();
    this.mMedalUrl = qUser.getMedalUrl();
    this.mCreatorAction = qUser.getCreatorAction();
    this.mcnCreatorInfo = qUser.getMcnCreatorInfo();
    this.followReason = qUser.getFollowReason();
    this.userProfileBgUrl = qUser.getBackgroundUrl();
    this.userProfileBgUrls = qUser.getBackgroundUrls();
    // One value fills both names, so toQuser's choice between them returns the same name.
    this.contactName = this.openUserName = qUser.getPlatformUserName();
    // Only the base flag is set; privacyUser and isPrivacy stay null, so toQuser decides privacy
    // from this value alone.
    this.privacy = qUser.isPrivate();
    // The test looks at four counts; likedByOther and visitor are copied only when one of those
    // four is non-zero, and otherwise only followers and photos are kept in mFansNum and
    // mPhotosNum.
    if (qUser.getNumFollower() != 0 || qUser.getNumFollowing() != 0 || qUser.getNumPhotos() != 0 || qUser.getNumLiked() != 0) {
      this.ownerCount = new OwnerCount();
      this.ownerCount.fan = qUser.getNumFollower();
      this.ownerCount.follow = qUser.getNumFollowing();
      this.ownerCount.photo = qUser.getNumPhotos();
      this.ownerCount.like = qUser.getNumLiked();
      this.ownerCount.likedByOther = qUser.getNumLikedByOther();
      this.ownerCount.visitor = qUser.getNumVisitor();
    } else {
      this.mFansNum = qUser.getNumFollower();
      this.mPhotosNum = qUser.getNumPhotos();
    }
    this.mIsLiving = qUser.isLiving();
    this.mLiveStreamId = qUser.getLiveStreamId();
    this.mPhotos = qUser.getPhotos();
    this.mIsVipCard = qUser.getVipCard();
    this.mUserLiveInfo = qUser.getLiveInfo();
    this.mVerifiedType = qUser.getVerifiedType();
    this.mVerifiedTypeStr = qUser.getVerifiedTypeStr();
    this.mVerifiedCopy = qUser.getVerifiedCopy();
    this.mFamilyInfo = qUser.getFamilyInfo();
    this.mRank = qUser.getRank();
    this.mScore = qUser.getScore();
    this.mIsOnline = qUser.isOnline();
    this.mLastOnlineTime = qUser.getLastOnlineTime();
    this.mNewUploads = qUser.getNewUploads();
    // Zero leaves time null, so toQuser then sets no time at all.
    if (qUser.getTime() != 0) {
      this.time = qUser.getTime();
    }
    this.mLatestUpdateText = qUser.getLatestUpdateText();
    this.mAvatarType = qUser.getAvatarType();
    this.mPhotoIds = qUser.getPhotoIds();
    this.mFamilyInfoList = qUser.getFamilyInfoList();
    this.mApplicationExpireTime = qUser.getApplicationExprieTime();
    this.mApplyStatus = qUser.getApplyState();
    this.mRoleState = qUser.getRoleState();
    this.mBigFans = qUser.mBigFans;
    this.mUserOriginalTag = qUser.getUserOriginalTag();
    this.mUserVerticalTag = qUser.getUserVerticalTag();
    this.mCreatorVerified = qUser.getCreatorVerified();
    this.mUserIdentify = qUser.getFamilyChatIdentify();
    this.mDesc = qUser.getDesc();
    this.mPublishCount = qUser.getPublishCount();
    this.mExposureCount = qUser.getExposureCount();
    this.mShowPrivilegeUI = qUser.isShowPrivilegeUI();
    this.mNewAddFriend = qUser.isNewAddFriend();
  }

}
