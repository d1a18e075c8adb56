package com.velbeno.gifshow.stag;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.CreatorVerifiedModel;
import com.velbeno.gifshow.entity.CreatorVerifiedModel$TypeAdapter;
import com.velbeno.gifshow.entity.CreatorViewModel;
import com.velbeno.gifshow.entity.CreatorViewModel$TypeAdapter;
import com.velbeno.gifshow.entity.FamilyInfo;
import com.velbeno.gifshow.entity.FamilyInfo$TypeAdapter;
import com.velbeno.gifshow.entity.UserExtraInfo;
import com.velbeno.gifshow.entity.UserExtraInfo$TypeAdapter;
import com.velbeno.gifshow.entity.UserHeadWear;
import com.velbeno.gifshow.entity.UserHeadWear$TypeAdapter;
import com.velbeno.gifshow.entity.UserVerifiedDetail;
import com.velbeno.gifshow.entity.UserVerifiedDetail$TypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;
import com.velbeno.gifshow.model.McnCreatorInfo;
import com.velbeno.gifshow.model.McnCreatorInfo$TypeAdapter;
import com.velbeno.gifshow.model.QPhoto;
import com.velbeno.gifshow.model.common.Action;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;

import app.util7.BooleanAdapter;

 /**
  * Stag Gson adapter for User. It reads one JSON member per parseToBean call and writes every
  * field in a fixed order.
  */
 public  final class User$TypeAdapter extends StagTypeAdapter {

  static {
    TypeToken.get(User.class);
  }

  public final TypeAdapter<CDNUrl> cdnUrlAdapter;
  public final TypeAdapter<UserHeadWear> userHeadWearAdapter;
  public final TypeAdapter<UserExtraInfo> userExtraInfoAdapter;
  public final TypeAdapter<OwnerCount> ownerCountAdapter;
  public final TypeAdapter<UserVerifiedDetail> userVerifiedDetailAdapter;
  public final TypeAdapter<Object> objectAdapter;
  public final TypeAdapter<Action> actionAdapter;
  public final TypeAdapter<McnCreatorInfo> mcnCreatorInfoAdapter;
  public final TypeAdapter<FamilyInfo> familyInfoAdapter;
  public final TypeAdapter<QPhoto> qPhotoAdapter;
  public final TypeAdapter<List<QPhoto>> qPhotoListAdapter;
  public final TypeAdapter<CreatorViewModel> creatorViewModelAdapter;
  public final TypeAdapter<CreatorVerifiedModel> creatorVerifiedModelAdapter;
  public final TypeAdapter<List<FamilyInfo>> familyInfoListAdapter;

  /**
   * Nested adapters are fetched once from the Gson instance and reused for every User. The two
   * list adapters wrap the element adapters built just above, so they must come after them.
   */
  public User$TypeAdapter(Gson gson) {
    super();
    TypeToken object = TypeToken.get(Object.class);
    TypeToken action = TypeToken.get(Action.class);
    TypeToken qPhoto = TypeToken.get(QPhoto.class);
    cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.TYPE_TOKEN);
    userHeadWearAdapter = gson.getAdapter(UserHeadWear$TypeAdapter.TYPE_TOKEN);
    userExtraInfoAdapter = gson.getAdapter(UserExtraInfo$TypeAdapter.TYPE_TOKEN);
    ownerCountAdapter = gson.getAdapter(OwnerCount$TypeAdapter.TYPE_TOKEN);
    userVerifiedDetailAdapter = gson.getAdapter(UserVerifiedDetail$TypeAdapter.TYPE_TOKEN);
    objectAdapter = gson.getAdapter(object);
    actionAdapter = gson.getAdapter(action);
    mcnCreatorInfoAdapter = gson.getAdapter(McnCreatorInfo$TypeAdapter.TYPE_TOKEN);
    familyInfoAdapter = gson.getAdapter(FamilyInfo$TypeAdapter.TYPE_TOKEN);
    qPhotoAdapter = gson.getAdapter(qPhoto);
    qPhotoListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(qPhotoAdapter, new KnownTypeAdapters.ListInstantiator<>());
    creatorViewModelAdapter = gson.getAdapter(CreatorViewModel$TypeAdapter.TYPE_TOKEN);
    creatorVerifiedModelAdapter = gson.getAdapter(CreatorVerifiedModel$TypeAdapter.TYPE_TOKEN);
    familyInfoListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(familyInfoAdapter, new KnownTypeAdapters.ListInstantiator<>());
  }

  @Override
  public void parseToBean(JsonReader in, Object object, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    User target = (User)object;
    String nextName = in.W();
    if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, in)) {
      switch (nextName) {
        // Array adapters are built anew on every call rather than stored like the list adapters.
        case "targetHeads" :
          target.targetHeads = (CDNUrl[]) new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).read(in);
          break;
        case "verified" :
          // Primitive reads receive the field's current value, so the declared defaults (for
          // example platform -1, distance -1) are passed along as the fallback.
          target.verified = BooleanAdapter.readBoolean(in, target.verified);
          break;
        case "kwaiIdHighlighting" :
          target.kwaiIdHighLight = TypeAdapters.STRING.read(in);
          break;
        case "publishCount" :
          target.mPublishCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.mPublishCount);
          break;
        case "showPrivilegeUI" :
          target.mShowPrivilegeUI = BooleanAdapter.readBoolean(in, target.mShowPrivilegeUI);
          break;
        case "applyStatus" :
          target.mApplyStatus = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.mApplyStatus);
          break;
        case "targetUserText" :
          target.targetUserText = TypeAdapters.STRING.read(in);
          break;
        case "sourceSex" :
          target.sourceSex = TypeAdapters.STRING.read(in);
          break;
        case "sourceUserText" :
          target.sourceUserText = TypeAdapters.STRING.read(in);
          break;
        case "creatorLevel" :
          target.creatorLevel = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.creatorLevel);
          break;
        // Alternate keys share one case, so whichever of them appears last in the JSON wins.
        case "isRecently" :
        case "isNewest" :
          target.isNewest = BooleanAdapter.readBoolean(in, target.isNewest);
          break;
        case "tagText" :
          target.tagText = TypeAdapters.STRING.read(in);
          break;
        case "user_profile_bg_url" :
          target.userProfileBgUrl = TypeAdapters.STRING.read(in);
          break;
        case "userIdHighlighting" :
          target.userIdHighLight = TypeAdapters.STRING.read(in);
          break;
        case "message_privacy" :
          target.messagePrivacy = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.messagePrivacy);
          break;
        case "verifiedCopy" :
          target.mVerifiedCopy = TypeAdapters.STRING.read(in);
          break;
        case "verifiedInfo" :
          target.mCreatorVerified = creatorVerifiedModelAdapter.read(in);
          break;
        case "action" :
          target.mCreatorAction = actionAdapter.read(in);
          break;
        case "online_privacy" :
          target.onlinePrivacy = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.onlinePrivacy);
          break;
        case "message_deny" :
          target.messageDeny = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.messageDeny);
          break;
        case "family" :
          target.mFamilyInfo = familyInfoAdapter.read(in);
          break;
        case "photoIds" :
          target.mPhotoIds = TypeAdapters.STRING.read(in);
          break;
        // All three spellings fill the same field.
        case "friend" :
        case "isFriends" :
        case "isFriend" :
          target.isFriends = BooleanAdapter.readBoolean(in, target.isFriends);
          break;
        case "isCreatorActive" :
          target.isCreatorActive = BooleanAdapter.readBoolean(in, target.isCreatorActive);
          break;
        case "verified_type" :
          target.mVerifiedTypeStr = TypeAdapters.STRING.read(in);
          break;
        case "isFans" :
          target.isFans = BooleanAdapter.readBoolean(in, target.isFans);
          break;
        case "headurls" :
          target.headurls = (CDNUrl[]) new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).read(in);
          break;
        case "sourceHead" :
          target.sourceHead = TypeAdapters.STRING.read(in);
          break;
        case "sourceName" :
          target.sourceName = TypeAdapters.STRING.read(in);
          break;
        case "userNameHighlighting" :
          target.userNameHighLight = TypeAdapters.STRING.read(in);
          break;
        case "online" :
          target.mIsOnline = BooleanAdapter.readBoolean(in, target.mIsOnline);
          break;
        case "followRequesting" :
          target.followRequesting = BooleanAdapter.readBoolean(in, target.followRequesting);
          break;
        case "photos" :
          target.mPhotos = qPhotoListAdapter.read(in);
          break;
        // Read as a nullable Boolean, so an explicit null keeps "not specified" apart from false,
        // which the precedence in toQuser relies on.
        case "isPrivacy" :
          target.isPrivacy = TypeAdapters.BOOLEAN.read(in);
          break;
        case "expireTime" :
          target.mApplicationExpireTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, target.mApplicationExpireTime);
          break;
        case "targetSex" :
          target.targetSex = TypeAdapters.STRING.read(in);
          break;
        case "mcn_identity" :
          target.mMcnIdentityUrl = TypeAdapters.STRING.read(in);
          break;
        case "searchHint" :
          target.mSearchHint = TypeAdapters.STRING.read(in);
          break;
        case "liveStreamId" :
          target.mLiveStreamId = TypeAdapters.STRING.read(in);
          break;
        case "user_banned" :
          target.userBanned = BooleanAdapter.readBoolean(in, target.userBanned);
          break;
        case "userOriginalTag" :
          target.mUserOriginalTag = TypeAdapters.STRING.read(in);
          break;
        // newLives is an alias of is_living and lands in mIsLiving.
        case "is_living" :
        case "newLives" :
          target.mIsLiving = BooleanAdapter.readBoolean(in, target.mIsLiving);
          break;
        case "privacy_user" :
          // Nullable Integer read, so that absence can be told apart from 0 in toQuser.
          target.privacyUser = KnownTypeAdapters.INTEGER.read(in);
          break;
        case "isBlacked" :
          target.isBlacked = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.isBlacked);
          break;
        // "isFollowed" and "is_followed" are different keys filling different fields. Both are
        // kept raw through the Object adapter.
        case "isFollowed" :
          target.isFollowed2 = objectAdapter.read(in);
          break;
        case "photos_num" :
          target.mPhotosNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.mPhotosNum);
          break;
        case "targetId" :
          target.targetId = TypeAdapters.STRING.read(in);
          break;
        case "is_followed" :
          target.isFollowed1 = objectAdapter.read(in);
          break;
        case "avatarType" :
          target.mAvatarType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.mAvatarType);
          break;
        case "kwai_id" :
          target.kwaiId = TypeAdapters.STRING.read(in);
          break;
        case "privacy" :
          target.privacy = BooleanAdapter.readBoolean(in, target.privacy);
          break;
        case "userVerticalTag" :
          target.mUserVerticalTag = TypeAdapters.STRING.read(in);
          break;
        case "user_sex" :
          target.userSex = TypeAdapters.STRING.read(in);
          break;
        case "relationText" :
          target.mRelationText = TypeAdapters.STRING.read(in);
          break;
        case "relationType" :
          target.mRelationType = TypeAdapters.STRING.read(in);
          break;
        case "user_profile_bg_urls" :
          target.userProfileBgUrls = (CDNUrl[]) new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).read(in);
          break;
        case "lastOnlineTime" :
          target.mLastOnlineTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, target.mLastOnlineTime);
          break;
        case "creatorView" :
          target.mCreatorView = creatorViewModelAdapter.read(in);
          break;
        case "user_id" :
          target.userId = TypeAdapters.STRING.read(in);
          break;
        case "bigFans" :
          target.mBigFans = BooleanAdapter.readBoolean(in, target.mBigFans);
          break;
        case "latestUpdateText" :
          target.mLatestUpdateText = TypeAdapters.STRING.read(in);
          break;
        case "sourceHeads" :
          target.sourceHeads = (CDNUrl[]) new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).read(in);
          break;
        case "verifiedDetail" :
          target.userVerifiedDetail = userVerifiedDetailAdapter.read(in);
          break;
        case "mcn_creator_info" :
          target.mcnCreatorInfo = mcnCreatorInfoAdapter.read(in);
          break;
        case "newAddFriend" :
          target.mNewAddFriend = BooleanAdapter.readBoolean(in, target.mNewAddFriend);
          break;
        case "userDecoration" :
          target.mUserIdentify = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.mUserIdentify);
          break;
        case "top" :
          target.mTop = BooleanAdapter.readBoolean(in, target.mTop);
          break;
        case "desc" :
          target.mDesc = TypeAdapters.STRING.read(in);
          break;
        case "rank" :
          target.mRank = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.mRank);
          break;
        // Kept raw; toQuser uses it only if it was parsed as a number.
        case "time" :
          target.time = objectAdapter.read(in);
          break;
        case "us_m" :
          target.userMsgable = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.userMsgable);
          break;
        case "owner_sex" :
          target.ownerSex = TypeAdapters.STRING.read(in);
          break;
        case "download_deny" :
          target.downloadDeny = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.downloadDeny);
          break;
        // "contactName" fills mContactName, while "contact_name" below fills contactName. These
        // are two separate fields.
        case "contactName" :
          target.mContactName = TypeAdapters.STRING.read(in);
          break;
        case "owner_count" :
          target.ownerCount = ownerCountAdapter.read(in);
          break;
        case "owner_heads" :
          target.ownerHeads = (CDNUrl[]) new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).read(in);
          break;
        case "extra" :
          target.userExtraInfo = userExtraInfoAdapter.read(in);
          break;
        case "score" :
          target.mScore = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, target.mScore);
          break;
        case "distance" :
          target.distance = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, target.distance);
          break;
        case "roleState" :
          target.mRoleState = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.mRoleState);
          break;
        case "user_name" :
          target.userName = TypeAdapters.STRING.read(in);
          break;
        case "user_text" :
          target.userText = TypeAdapters.STRING.read(in);
          break;
        case "newUploads" :
          target.mNewUploads = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.mNewUploads);
          break;
        case "exposureCount" :
          target.mExposureCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.mExposureCount);
          break;
        case "targetHead" :
          target.targetHead = TypeAdapters.STRING.read(in);
          break;
        case "targetName" :
          target.targetName = TypeAdapters.STRING.read(in);
          break;
        case "owner_head" :
          target.ownerHead = TypeAdapters.STRING.read(in);
          break;
        case "owner_name" :
          target.ownerName = TypeAdapters.STRING.read(in);
          break;
        case "is_vip_card" :
          target.mIsVipCard = BooleanAdapter.readBoolean(in, target.mIsVipCard);
          break;
        case "following" :
          target.following = objectAdapter.read(in);
          break;
        case "comment_deny" :
          target.commentDeny = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.commentDeny);
          break;
        case "headurl" :
          target.headurl = TypeAdapters.STRING.read(in);
          break;
        case "familyList" :
          target.mFamilyInfoList = familyInfoListAdapter.read(in);
          break;
        case "fans_num" :
          target.mFansNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.mFansNum);
          break;
        case "isBlockedByOwner" :
          target.isBlockedByOwner = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.isBlockedByOwner);
          break;
        case "contact_name" :
          target.contactName = TypeAdapters.STRING.read(in);
          break;
        case "user_head_wear" :
          target.userHeadWear = userHeadWearAdapter.read(in);
          break;
        case "liveInfo" :
          target.mUserLiveInfo = qPhotoAdapter.read(in);
          break;
        case "owner_id" :
          target.ownerId = TypeAdapters.STRING.read(in);
          break;
        case "isFavoriteFollowing" :
          target.mIsFavoriteFollowing = BooleanAdapter.readBoolean(in, target.mIsFavoriteFollowing);
          break;
        case "sourceId" :
          target.sourceId = TypeAdapters.STRING.read(in);
          break;
        case "followReason" :
          target.followReason = TypeAdapters.STRING.read(in);
          break;
        case "platform" :
          target.platform = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.platform);
          break;
        case "verifiedNum" :
          target.mVerifiedType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.mVerifiedType);
          break;
        case "pymk_ext_params" :
          target.mPymkExtParams = TypeAdapters.STRING.read(in);
          break;
        case "medal_url" :
          target.mMedalUrl = TypeAdapters.STRING.read(in);
          break;
        case "open_username" :
          target.openUserName = TypeAdapters.STRING.read(in);
          break;
        case "isFollowing" :
          target.isFollowing = TypeAdapters.BOOLEAN.read(in);
          break;
        // Names not listed above go to the handler when one is given. Otherwise the value is
        // consumed so that parsing can continue with the next member.
        default:
          if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(nextName, in);
            break;
          } else {
            in.v0();
            break;
          }
      }
    }
  }

  @Override
  public void write(JsonWriter out, Object object) throws IOException {
    User value = (User)object;
    if (value == null) {
      out.B();
      return;
    }
    out.e();
    out.u("user_id");
    String userId = value.userId;
    if (userId != null) {
      TypeAdapters.STRING.write(out, userId);
    }
    else {
      out.B();
    }
    out.u("user_name");
    String userName = value.userName;
    if (userName != null) {
      TypeAdapters.STRING.write(out, userName);
    }
    else {
      out.B();
    }
    out.u("user_sex");
    String userSex = value.userSex;
    if (userSex != null) {
      TypeAdapters.STRING.write(out, userSex);
    }
    else {
      out.B();
    }
    out.u("headurl");
    String headUrl = value.headurl;
    if (headUrl != null) {
      TypeAdapters.STRING.write(out, headUrl);
    }
    else {
      out.B();
    }
    out.u("headurls");
    if (value.headurls != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).write(out, value.headurls);
    }
    else {
      out.B();
    }
    out.u("user_head_wear");
    UserHeadWear userHeadWear = value.userHeadWear;
    if (userHeadWear != null) {
      userHeadWearAdapter.write(out, userHeadWear);
    }
    else {
      out.B();
    }
    // Primitive fields have no null branch and are always written with their current value.
    out.u("privacy");
    out.h0(value.privacy);
    out.u("privacy_user");
    Integer privacyUser = value.privacyUser;
    if (privacyUser != null) {
      KnownTypeAdapters.INTEGER.write(out, privacyUser);
    }
    else {
      out.B();
    }
    out.u("isPrivacy");
    Boolean isPrivacy = value.isPrivacy;
    if (isPrivacy != null) {
      TypeAdapters.BOOLEAN.write(out, isPrivacy);
    }
    else {
      out.B();
    }
    out.u("user_text");
    String userText = value.userText;
    if (userText != null) {
      TypeAdapters.STRING.write(out, userText);
    }
    else {
      out.B();
    }
    out.u("platform");
    out.W(value.platform);
    out.u("distance");
    out.Q(value.distance);
    out.u("contact_name");
    String contactName = value.contactName;
    if (contactName != null) {
      TypeAdapters.STRING.write(out, contactName);
    }
    else {
      out.B();
    }
    out.u("open_username");
    String openUserName = value.openUserName;
    if (openUserName != null) {
      TypeAdapters.STRING.write(out, openUserName);
    }
    else {
      out.B();
    }
    out.u("us_m");
    out.W(value.userMsgable);
    out.u("message_deny");
    out.W(value.messageDeny);
    out.u("comment_deny");
    out.W(value.commentDeny);
    out.u("isBlockedByOwner");
    out.W(value.isBlockedByOwner);
    out.u("message_privacy");
    out.W(value.messagePrivacy);
    out.u("online_privacy");
    out.W(value.onlinePrivacy);
    out.u("download_deny");
    out.W(value.downloadDeny);
    out.u("verified");
    out.h0(value.verified);
    // Only the primary name is written for aliased fields (isNewest, is_living, isFriends).
    // parseToBean accepts that name, so a round trip keeps the value.
    out.u("isNewest");
    out.h0(value.isNewest);
    out.u("isBlacked");
    out.W(value.isBlacked);
    out.u("user_banned");
    out.h0(value.userBanned);
    out.u("followReason");
    String followReason = value.followReason;
    if (followReason != null) {
      TypeAdapters.STRING.write(out, followReason);
    }
    else {
      out.B();
    }
    out.u("user_profile_bg_url");
    String userProFileBgUrl = value.userProfileBgUrl;
    if (userProFileBgUrl != null) {
      TypeAdapters.STRING.write(out, userProFileBgUrl);
    }
    else {
      out.B();
    }
    out.u("user_profile_bg_urls");
    if (value.userProfileBgUrls != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).write(out, value.userProfileBgUrls);
    }
    else {
      out.B();
    }
    out.u("extra");
    UserExtraInfo extra = value.userExtraInfo;
    if (extra != null) {
      userExtraInfoAdapter.write(out, extra);
    }
    else {
      out.B();
    }
    out.u("pymk_ext_params");
    String pymkExtParams = value.mPymkExtParams;
    if (pymkExtParams != null) {
      TypeAdapters.STRING.write(out, pymkExtParams);
    }
    else {
      out.B();
    }
    out.u("owner_count");
    OwnerCount ownerCount = value.ownerCount;
    if (ownerCount != null) {
      ownerCountAdapter.write(out, ownerCount);
    }
    else {
      out.B();
    }
    out.u("verifiedDetail");
    UserVerifiedDetail userVerifiedDetail = value.userVerifiedDetail;
    if (userVerifiedDetail != null) {
      userVerifiedDetailAdapter.write(out, userVerifiedDetail);
    }
    else {
      out.B();
    }
    out.u("sourceId");
    String sourceId = value.sourceId;
    if (sourceId != null) {
      TypeAdapters.STRING.write(out, sourceId);
    }
    else {
      out.B();
    }
    out.u("sourceName");
    String sourceName = value.sourceName;
    if (sourceName != null) {
      TypeAdapters.STRING.write(out, sourceName);
    }
    else {
      out.B();
    }
    out.u("sourceSex");
    String sourceSex = value.sourceSex;
    if (sourceSex != null) {
      TypeAdapters.STRING.write(out, sourceSex);
    }
    else {
      out.B();
    }
    out.u("sourceHead");
    String sourceHead = value.sourceHead;
    if (sourceHead != null) {
      TypeAdapters.STRING.write(out, sourceHead);
    }
    else {
      out.B();
    }
    out.u("sourceHeads");
    if (value.sourceHeads != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).write(out, value.sourceHeads);
    }
    else {
      out.B();
    }
    out.u("sourceUserText");
    String sourceUserText = value.sourceUserText;
    if (sourceUserText != null) {
      TypeAdapters.STRING.write(out, sourceUserText);
    }
    else {
      out.B();
    }
    out.u("targetId");
    String targetId = value.targetId;
    if (targetId != null) {
      TypeAdapters.STRING.write(out, targetId);
    }
    else {
      out.B();
    }
    out.u("targetName");
    String targetName = value.targetName;
    if (targetName != null) {
      TypeAdapters.STRING.write(out, targetName);
    }
    else {
      out.B();
    }
    out.u("targetSex");
    String targetSex = value.targetSex;
    if (targetSex != null) {
      TypeAdapters.STRING.write(out, targetSex);
    }
    else {
      out.B();
    }
    out.u("targetHead");
    String targetHead = value.targetHead;
    if (targetHead != null) {
      TypeAdapters.STRING.write(out, targetHead);
    }
    else {
      out.B();
    }
    out.u("targetHeads");
    if (value.targetHeads != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).write(out, value.targetHeads);
    }
    else {
      out.B();
    }
    out.u("targetUserText");
    String targetUserText = value.targetUserText;
    if (targetUserText != null) {
      TypeAdapters.STRING.write(out, targetUserText);
    }
    else {
      out.B();
    }
    out.u("relationText");
    String relationText = value.mRelationText;
    if (relationText != null) {
      TypeAdapters.STRING.write(out, relationText);
    }
    else {
      out.B();
    }
    out.u("relationType");
    String relationType = value.mRelationType;
    if (relationType != null) {
      TypeAdapters.STRING.write(out, relationType);
    }
    else {
      out.B();
    }
    out.u("owner_id");
    String ownerId = value.ownerId;
    if (ownerId != null) {
      TypeAdapters.STRING.write(out, ownerId);
    }
    else {
      out.B();
    }
    out.u("owner_name");
    String ownerName = value.ownerName;
    if (ownerName != null) {
      TypeAdapters.STRING.write(out, ownerName);
    }
    else {
      out.B();
    }
    out.u("owner_sex");
    String ownerSex = value.ownerSex;
    if (ownerSex != null) {
      TypeAdapters.STRING.write(out, ownerSex);
    }
    else {
      out.B();
    }
    out.u("owner_head");
    String ownerHead = value.ownerHead;
    if (ownerHead != null) {
      TypeAdapters.STRING.write(out, ownerHead);
    }
    else {
      out.B();
    }
    out.u("owner_heads");
    if (value.ownerHeads != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).write(out, value.ownerHeads);
    }
    else {
      out.B();
    }
    out.u("userIdHighlighting");
    String userIdHighlighting = value.userIdHighLight;
    if (userIdHighlighting != null) {
      TypeAdapters.STRING.write(out, userIdHighlighting);
    }
    else {
      out.B();
    }
    out.u("userNameHighlighting");
    String userNameHighlighting = value.userNameHighLight;
    if (userNameHighlighting != null) {
      TypeAdapters.STRING.write(out, userNameHighlighting);
    }
    else {
      out.B();
    }
    out.u("kwaiIdHighlighting");
    String kwaiIdHighlighting = value.kwaiIdHighLight;
    if (kwaiIdHighlighting != null) {
      TypeAdapters.STRING.write(out, kwaiIdHighlighting);
    }
    else {
      out.B();
    }
    out.u("kwai_id");
    String kwai_id = value.kwaiId;
    if (kwai_id != null) {
      TypeAdapters.STRING.write(out, kwai_id);
    }
    else {
      out.B();
    }
    // Written as a nullable Boolean, so absence survives a round trip and toQuser still treats an
    // absent value as following for targets.
    out.u("isFollowing");
    Boolean isFollowing = value.isFollowing;
    if (isFollowing != null) {
      TypeAdapters.BOOLEAN.write(out, isFollowing);
    }
    else {
      out.B();
    }
    // Raw Object values are written back in whatever form they were read, for example a Double 1.0
    // or the string "1".
    out.u("is_followed");
    Object isFollowed1 = value.isFollowed1;
    if (isFollowed1 != null) {
      objectAdapter.write(out, isFollowed1);
    }
    else {
      out.B();
    }
    out.u("isFollowed");
    Object isFollowed2 = value.isFollowed2;
    if (isFollowed2 != null) {
      objectAdapter.write(out, isFollowed2);
    }
    else {
      out.B();
    }
    out.u("following");
    Object following = value.following;
    if (following != null) {
      objectAdapter.write(out, following);
    }
    else {
      out.B();
    }
    out.u("isFriends");
    out.h0(value.isFriends);
    out.u("isFavoriteFollowing");
    out.h0(value.mIsFavoriteFollowing);
    out.u("followRequesting");
    out.h0(value.followRequesting);
    out.u("mcn_identity");
    String mcnIdentity = value.mMcnIdentityUrl;
    if (mcnIdentity != null) {
      TypeAdapters.STRING.write(out, mcnIdentity);
    }
    else {
      out.B();
    }
    out.u("medal_url");
    String medalUrl = value.mMedalUrl;
    if (medalUrl != null) {
      TypeAdapters.STRING.write(out, medalUrl);
    }
    else {
      out.B();
    }
    out.u("action");
    Action action = value.mCreatorAction;
    if (action != null) {
      actionAdapter.write(out, action);
    }
    else {
      out.B();
    }
    out.u("mcn_creator_info");
    McnCreatorInfo mcnCreatorInfo = value.mcnCreatorInfo;
    if (mcnCreatorInfo != null) {
      mcnCreatorInfoAdapter.write(out, mcnCreatorInfo);
    }
    else {
      out.B();
    }
    out.u("verifiedNum");
    out.W(value.mVerifiedType);
    out.u("verified_type");
    String verifiedType = value.mVerifiedTypeStr;
    if (verifiedType != null) {
      TypeAdapters.STRING.write(out, verifiedType);
    }
    else {
      out.B();
    }
    out.u("verifiedCopy");
    String verifiedCopy = value.mVerifiedCopy;
    if (verifiedCopy != null) {
      TypeAdapters.STRING.write(out, verifiedCopy);
    }
    else {
      out.B();
    }
    out.u("family");
    FamilyInfo family = value.mFamilyInfo;
    if (family != null) {
      familyInfoAdapter.write(out, family);
    }
    else {
      out.B();
    }
    out.u("rank");
    out.W(value.mRank);
    out.u("score");
    out.Q(value.mScore);
    out.u("online");
    out.h0(value.mIsOnline);
    out.u("lastOnlineTime");
    out.W(value.mLastOnlineTime);
    out.u("is_vip_card");
    out.h0(value.mIsVipCard);
    out.u("is_living");
    out.h0(value.mIsLiving);
    out.u("liveStreamId");
    String liveStreamId = value.mLiveStreamId;
    if (liveStreamId != null) {
      TypeAdapters.STRING.write(out, liveStreamId);
    }
    else {
      out.B();
    }
    out.u("fans_num");
    out.W(value.mFansNum);
    out.u("photos_num");
    out.W(value.mPhotosNum);
    out.u("liveInfo");
    QPhoto liveInfo = value.mUserLiveInfo;
    if (liveInfo != null) {
      qPhotoAdapter.write(out, liveInfo);
    }
    else {
      out.B();
    }
    out.u("photos");
    List<QPhoto> photos = value.mPhotos;
    if (photos != null) {
      qPhotoListAdapter.write(out, photos);
    }
    else {
      out.B();
    }
    // A time set by the User(QUser) constructor is a boxed Long and goes through the Object
    // adapter here.
    out.u("time");
    Object time = value.time;
    if (time != null) {
      objectAdapter.write(out, time);
    }
    else {
      out.B();
    }
    out.u("newUploads");
    out.W(value.mNewUploads);
    out.u("isFans");
    out.h0(value.isFans);
    out.u("creatorLevel");
    out.W(value.creatorLevel);
    out.u("isCreatorActive");
    out.h0(value.isCreatorActive);
    out.u("creatorView");
    CreatorViewModel creatorViewModel = value.mCreatorView;
    if (creatorViewModel != null) {
      creatorViewModelAdapter.write(out, creatorViewModel);
    }
    else {
      out.B();
    }
    out.u("verifiedInfo");
    CreatorVerifiedModel creatorVerifiedModel = value.mCreatorVerified;
    if (creatorVerifiedModel != null) {
      creatorVerifiedModelAdapter.write(out, creatorVerifiedModel);
    }
    else {
      out.B();
    }
    out.u("latestUpdateText");
    String latestUpdateText = value.mLatestUpdateText;
    if (latestUpdateText != null) {
      TypeAdapters.STRING.write(out, latestUpdateText);
    }
    else {
      out.B();
    }
    out.u("avatarType");
    out.W(value.mAvatarType);
    out.u("photoIds");
    String photoIds = value.mPhotoIds;
    if (photoIds != null) {
      TypeAdapters.STRING.write(out, photoIds);
    }
    else {
      out.B();
    }
    out.u("familyList");
    List<FamilyInfo> familyList = value.mFamilyInfoList;
    if (familyList != null) {
      familyInfoListAdapter.write(out, familyList);
    }
    else {
      out.B();
    }
    out.u("tagText");
    String tagText = value.tagText;
    if (tagText != null) {
      TypeAdapters.STRING.write(out, tagText);
    }
    else {
      out.B();
    }
    out.u("top");
    out.h0(value.mTop);
    out.u("contactName");
    String contactName2 = value.mContactName;
    if (contactName2 != null) {
      TypeAdapters.STRING.write(out, contactName2);
    }
    else {
      out.B();
    }
    out.u("expireTime");
    out.W(value.mApplicationExpireTime);
    out.u("applyStatus");
    out.W(value.mApplyStatus);
    out.u("searchHint");
    String searchHint = value.mSearchHint;
    if (searchHint != null) {
      TypeAdapters.STRING.write(out, searchHint);
    }
    else {
      out.B();
    }
    out.u("roleState");
    out.W(value.mRoleState);
    out.u("bigFans");
    out.h0(value.mBigFans);
    out.u("userOriginalTag");
    String userOriginalTag = value.mUserOriginalTag;
    if (userOriginalTag != null) {
      TypeAdapters.STRING.write(out, userOriginalTag);
    }
    else {
      out.B();
    }
    out.u("userVerticalTag");
    String userVerticalTag = value.mUserVerticalTag;
    if (userVerticalTag != null) {
      TypeAdapters.STRING.write(out, userVerticalTag);
    }
    else {
      out.B();
    }
    out.u("userDecoration");
    out.W(value.mUserIdentify);
    out.u("desc");
    String desc = value.mDesc;
    if (desc != null) {
      TypeAdapters.STRING.write(out, desc);
    }
    else {
      out.B();
    }
    out.u("publishCount");
    out.W(value.mPublishCount);
    out.u("exposureCount");
    out.W(value.mExposureCount);
    out.u("showPrivilegeUI");
    out.h0(value.mShowPrivilegeUI);
    out.u("newAddFriend");
    out.h0(value.mNewAddFriend);
    out.q();
  }

  /**
   * Used by the Stag base class to get the instance that parseToBean fills, so the field
   * initializers provide the defaults for absent keys.
   */
  @Override
  public Object createModel() {
    return new User();
  }

}
