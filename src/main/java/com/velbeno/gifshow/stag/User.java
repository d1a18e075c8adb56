package com.velbeno.gifshow.stag;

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

import ed.c_2;

import java.util.List;
import java.util.Objects;

/**
 * JSON model for a user as the server sends it, turned into a QUser by toQuser and rebuilt from
 * one by the QUser constructor. Many keys overlap in meaning, and toQuser settles which one wins.
 */
public class User {
  @c_2("user_id")
  public String userId;

  @c_2("user_name")
  public String userName;

  @c_2("user_sex")
  public String userSex;

  @c_2("headurl")
  public String headurl;

  @c_2("headurls")
  public CDNUrl[] headurls;

  /**
   * Kept as a raw Object because the value may arrive as a number, a string or a boolean. toQuser
   * checks each of these forms.
   */
  @c_2("is_followed")
  public Object isFollowed1;

  /**
   * Inverted flag: 0 maps to "user can be messaged" in toQuser, and any other value maps to false.
   */
  @c_2("us_m")
  public int userMsgable;

  @c_2("message_deny")
  public int messageDeny;

  @c_2("comment_deny")
  public int commentDeny;

  @c_2("download_deny")
  public int downloadDeny;

  @c_2("isBlockedByOwner")
  public int isBlockedByOwner;

  @c_2("message_privacy")
  public int messagePrivacy;

  @c_2("online_privacy")
  public int onlinePrivacy;

  @c_2("verified")
  public boolean verified;

  @c_2(value = "isNewest", alternate = "isRecently")
  public boolean isNewest;

  @c_2("user_banned")
  public boolean userBanned;

  /**
   * Only exactly 1 counts as blocked in toQuser, while isBlockedByOwner treats any nonzero value
   * as true.
   */
  @c_2("isBlacked")
  public int isBlacked;

  @c_2("followRequesting")
  public boolean followRequesting;

  @c_2("extra")
  public UserExtraInfo userExtraInfo;

  @c_2("pymk_ext_params")
  public String mPymkExtParams;

  @c_2("user_head_wear")
  public UserHeadWear userHeadWear;

  @c_2("verifiedDetail")
  public UserVerifiedDetail userVerifiedDetail;

  @c_2("user_text")
  public String userText = "";

  @c_2("mcn_identity")
  public String mMcnIdentityUrl;

  @c_2("medal_url")
  public String mMedalUrl;

  @c_2("action")
  public Action mCreatorAction;

  @c_2("mcn_creator_info")
  public McnCreatorInfo mcnCreatorInfo;

  /**
   * -1 stays as the value when the key is absent, so it is passed on unchanged to QUser.
   */
  @c_2("platform")
  public int platform = -1;

  @c_2("distance")
  public double distance = -1;

  @c_2("contact_name")
  public String contactName = "";

  @c_2("open_username")
  public String openUserName = "";

  @c_2("followReason")
  public String followReason;

  @c_2("user_profile_bg_url")
  public String userProfileBgUrl;

  @c_2("user_profile_bg_urls")
  public CDNUrl[] userProfileBgUrls;

  @c_2("privacy")
  public boolean privacy;

  /**
   * Nullable on purpose. When present, it overrides privacy in toQuser, and isPrivacy then
   * overrides both.
   */
  @c_2("privacy_user")
  public Integer privacyUser;

  @c_2("isPrivacy")
  public Boolean isPrivacy;

  @c_2("fans_num")
  public int mFansNum;
  @c_2("photos_num")
  public int mPhotosNum;
  @c_2(value = "is_living", alternate = "newLives")
  public boolean mIsLiving;
  @c_2("liveStreamId")
  public String mLiveStreamId;
  @c_2("photos")
  public List<QPhoto> mPhotos;
  @c_2("is_vip_card")
  public boolean mIsVipCard;
  @c_2("liveInfo")
  public QPhoto mUserLiveInfo;

  @c_2("verifiedNum")
  public int mVerifiedType;

  @c_2("verified_type")
  public String mVerifiedTypeStr;

  @c_2("verifiedCopy")
  public String mVerifiedCopy;

  @c_2("family")
  public FamilyInfo mFamilyInfo;

  @c_2("rank")
  public int mRank;

  @c_2("score")
  public double mScore;

  @c_2("online")
  public boolean mIsOnline;

  @c_2("lastOnlineTime")
  public long mLastOnlineTime;

  @c_2("newUploads")
  public int mNewUploads;

  // Any JSON value; only numbers are copied over in toQuser
  @c_2("time")
  public Object time;

  @c_2(value = "isFriends", alternate = {"isFriend", "friend"})
  public boolean isFriends;

  @c_2("isFans")
  public boolean isFans;

  @c_2("creatorLevel")
  public int creatorLevel;

  @c_2("isCreatorActive")
  public boolean isCreatorActive;

  @c_2("creatorView")
  public CreatorViewModel mCreatorView;

  @c_2("verifiedInfo")
  public CreatorVerifiedModel mCreatorVerified;

  @c_2("latestUpdateText")
  public String mLatestUpdateText;

  @c_2("avatarType")
  public int mAvatarType;

  @c_2("photoIds")
  public String mPhotoIds;
  @c_2("familyList")
  public List<FamilyInfo> mFamilyInfoList;
  @c_2("tagText")
  public String tagText;
  @c_2("top")
  public boolean mTop;
  @c_2("contactName")
  public String mContactName;
  @c_2("expireTime")
  public long mApplicationExpireTime;
  @c_2("applyStatus")
  public int mApplyStatus;
  @c_2("searchHint")
  public String mSearchHint;
  @c_2("isFollowing")
  public Boolean isFollowing;
  @c_2("roleState")
  public int mRoleState;
  @c_2("bigFans")
  public boolean mBigFans;
  @c_2("userOriginalTag")
  public String mUserOriginalTag;
  @c_2("userVerticalTag")
  public String mUserVerticalTag;
  @c_2("userDecoration")
  public int mUserIdentify;
  @c_2("desc")
  public String mDesc;
  @c_2("publishCount")
  public int mPublishCount;
  @c_2("exposureCount")
  public int mExposureCount;
  @c_2("showPrivilegeUI")
  public boolean mShowPrivilegeUI;
  @c_2("newAddFriend")
  public boolean mNewAddFriend;

  @c_2("owner_count")
  public OwnerCount ownerCount;

  @c_2("sourceId")
  public String sourceId;
  @c_2("sourceName")
  public String sourceName;
  /**
   * Defaults to "U", so the null checks on this field in toQuser fail only if the JSON explicitly
   * carries null.
   */
  @c_2("sourceSex")
  public String sourceSex = "U";
  @c_2("sourceHead")
  public String sourceHead;
  @c_2("sourceHeads")
  public CDNUrl[] sourceHeads;
  @c_2("sourceUserText")
  public String sourceUserText;
  @c_2("targetId")
  public String targetId;
  @c_2("targetName")
  public String targetName;
  @c_2("targetSex")
  public String targetSex = "U";
  @c_2("targetHead")
  public String targetHead;
  @c_2("targetHeads")
  public CDNUrl[] targetHeads;
  @c_2("targetUserText")
  public String targetUserText;
  @c_2("relationText")
  public String mRelationText;
  @c_2("relationType")
  public String mRelationType;
  @c_2("owner_id")
  public String ownerId;
  @c_2("owner_name")
  public String ownerName;
  @c_2("owner_sex")
  public String ownerSex = "U";
  @c_2("owner_head")
  public String ownerHead;
  @c_2("owner_heads")
  public CDNUrl[] ownerHeads;
  @c_2("userIdHighlighting")
  public String userIdHighLight = "";
  @c_2("userNameHighlighting")
  public String userNameHighLight = "";
  @c_2("kwaiIdHighlighting")
  public String kwaiIdHighLight = "";
  @c_2("kwai_id")
  public String kwaiId = "";
  @c_2("isFollowed")
  public Object isFollowed2;
  @c_2("following")
  public Object following;
  @c_2("isFavoriteFollowing")
  public boolean mIsFavoriteFollowing;

  public User() {}

  /**
   * Later steps deliberately overwrite earlier ones: the source, then target, then owner blocks
   * replace id, name and avatar, and relationText replaces text last. Reordering these blocks
   * changes which identity and text the QUser shows.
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
    // contactName wins only when it is non-empty; otherwise openUserName is used even if it is
    // empty or null.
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
      qUser.setFollowStatus(0);
    } else if (this.followRequesting) {
      qUser.setFollowStatus(1);
    } else {
      qUser.setFollowStatus(2);
    }


    // Precedence is privacy, then privacyUser (only the value 1 is private), then isPrivacy, which
    // is applied last and so wins.
    qUser.setPrivate(this.privacy);
    if (this.privacyUser != null) {
      qUser.setPrivate(this.privacyUser == 1);
    }
    if (this.isPrivacy != null) {
      qUser.setPrivate(this.isPrivacy);
    }
    // The following, liked and visitor counts exist only in ownerCount. Without it, only the
    // follower and photo counts are set, from fans_num and photos_num.
    if (this.ownerCount != null) {
      qUser.setNumFollower(this.ownerCount.followerCount);
      qUser.setNumFollowing(this.ownerCount.followingCount);
      qUser.setNumPhotos(this.ownerCount.photoCount);
      qUser.setNumLiked(this.ownerCount.likeCount);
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
    // All four fields must be non-null for this block to apply. Even then, the sex is not copied
    // from sourceSex.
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
    if (!(this.targetId == null || this.targetName == null
        || this.targetSex == null || this.targetHead == null)) {
      qUser.setId(this.targetId);
      qUser.setName(this.targetName);
      qUser.setSex(this.targetSex);
      qUser.setAvatar(this.targetHead);
      if (this.targetHeads != null) {
        qUser.setAvatars(this.targetHeads);
      }
      // This runs after the follow status was already computed: a target with isFollowing absent
      // or true is forced to "following", replacing 1 or 2.
      if (this.isFollowing == null || this.isFollowing) {
        qUser.setFollowStatus(0);
      }
      if (this.targetUserText != null) {
        qUser.setText(this.targetUserText);
      }
    }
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
    // Truncates toward zero, e.g. a score of 3.9 becomes 3 and -0.5 becomes 0.
    qUser.setScore((int) this.mScore);
    if (this.mIsOnline) {
      qUser.setIsOnline(true);
    } else {
      // Falls back to the online flag inside extra, and to false when extra is absent.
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
    // Only numeric JSON values reach setTime. A string such as "123" is skipped and the time is
    // left unset.
    if (time instanceof Number) {
      try {
        qUser.setTime(((Number) time).longValue());
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
    // An empty relationText keeps whatever text the earlier blocks chose.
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
   * Inverse of toQuser. A null argument leaves every field at its declared default.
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

    // Written as the string "1"/"0", which toQuser accepts as the string form. Status 1 is carried
    // separately by followRequesting, so 0, 1 and 2 all survive a round trip.
    if (qUser.getFollowStatus() == 0) {
      this.isFollowed1 = "1";
    } else {
      this.isFollowed1 = "0";
    }

    // Encodes the booleans back into the deny-style ints, where 0 means allowed, matching the == 0
    // tests in toQuser.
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
    // Both names get the same value, so toQuser picks it up whichever branch it takes.
    this.contactName = this.openUserName = qUser.getPlatformUserName();
    // privacyUser and isPrivacy stay null here, so privacy alone decides the private flag on the
    // way back.
    this.privacy = qUser.isPrivate();
    // ownerCount is created only if one of these four counts is nonzero. Otherwise the zero counts
    // go to the flat fields, and toQuser reads them from there.
    if (qUser.getNumFollower() != 0 || qUser.getNumFollowing() != 0 || qUser.getNumPhotos() != 0 || qUser.getNumLiked() != 0) {
      this.ownerCount = new OwnerCount();
      this.ownerCount.followerCount = qUser.getNumFollower();
      this.ownerCount.followingCount = qUser.getNumFollowing();
      this.ownerCount.photoCount = qUser.getNumPhotos();
      this.ownerCount.likeCount = qUser.getNumLiked();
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
    // A zero time leaves the field null, so toQuser then skips setTime instead of setting 0.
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
