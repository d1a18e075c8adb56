/*
 * Converts User objects to and from JSON with Gson's streaming reader and writer, as a
 * StagTypeAdapter subclass. The constructor gets one delegate adapter per nested type from the
 * supplied Gson, or builds one, and keeps them in final fields that both directions share.
 * parseToBean handles one JSON name per call. It first offers the name to an optional
 * unknown-field handler, and otherwise switches on the key to fill a single User field; a few
 * fields accept several alias keys. write emits one object that holds every field under one fixed
 * key, writing explicit nulls for absent references, and createModel supplies the blank User that
 * parsing fills.
 */
package com.velbeno.gifshow.stag;

import com.velbeno.gifshow.model.OwnerCount;
import com.velbeno.gifshow.model.OwnerCount$TypeAdapter;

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
  * Holds no mutable state besides the delegate adapters assigned in the constructor. No method
  * here changes an instance field, so one instance serves any number of User values once it is
  * built.
  */
 public  final class User$TypeAdapter extends StagTypeAdapter {

  static {
    TypeToken.get(User.class);
  }

  /**
   * Element adapter for CDNUrl. It is never applied to a value on its own; instead it is wrapped
   * in a fresh ArrayTypeAdapter each time one of the five CDNUrl[] fields (headurls,
   * user_profile_bg_urls, sourceHeads, targetHeads, owner_heads) is read or written.
   */
  public final TypeAdapter<CDNUrl> cdnUrlAdapter;
  public final TypeAdapter<UserHeadWear> userHeadWearAdapter;
  public final TypeAdapter<UserExtraInfo> userExtraInfoAdapter;
  public final TypeAdapter<OwnerCount> ownerCountAdapter;
  public final TypeAdapter<UserVerifiedDetail> userVerifiedDetailAdapter;
  /**
   * Gson's adapter for plain Object, used for the loosely typed is_followed, isFollowed, following
   * and time fields. It accepts whatever JSON shape arrives, with objects becoming maps and arrays
   * becoming lists, and on write it looks up the adapter for each value's runtime class.
   */
  public final TypeAdapter<Object> objectAdapter;
  public final TypeAdapter<Action> actionAdapter;
  public final TypeAdapter<McnCreatorInfo> mcnCreatorInfoAdapter;
  public final TypeAdapter<FamilyInfo> familyInfoAdapter;
  public final TypeAdapter<QPhoto> qPhotoAdapter;
  /**
   * Unlike the CDNUrl arrays, both list adapters are built once in the constructor. Each wraps the
   * matching element adapter, so every QPhoto or FamilyInfo inside a list is encoded exactly as a
   * single one is.
   */
  public final TypeAdapter<List<QPhoto>> qPhotoListAdapter;
  public final TypeAdapter<CreatorViewModel> creatorViewModelAdapter;
  public final TypeAdapter<CreatorVerifiedModel> creatorVerifiedModelAdapter;
  public final TypeAdapter<List<FamilyInfo>> familyInfoListAdapter;

  /**
   * Every field is final, so each must be assigned exactly once here. The Gson passed in decides
   * which concrete adapter each nested type gets, and because Gson caches adapters per type, these
   * delegates can be the same instances that other adapters from that Gson use.
   */
  public User$TypeAdapter(Gson gson) {
    super();
    // TypeTokens for Object, Action and QPhoto are built locally. The other nested types are
    // looked up through static tokens exposed by their own generated adapter classes.
    TypeToken object = TypeToken.get(Object.class);
    TypeToken action = TypeToken.get(Action.class);
    TypeToken qPhoto = TypeToken.get(QPhoto.class);
    cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
    userHeadWearAdapter = gson.getAdapter(UserHeadWear$TypeAdapter.TYPE_TOKEN);
    userExtraInfoAdapter = gson.getAdapter(UserExtraInfo$TypeAdapter.TYPE_TOKEN);
    ownerCountAdapter = gson.getAdapter(OwnerCount$TypeAdapter.TYPE_TOKEN);
    userVerifiedDetailAdapter = gson.getAdapter(UserVerifiedDetail$TypeAdapter.TYPE_TOKEN);
    objectAdapter = gson.getAdapter(object);
    actionAdapter = gson.getAdapter(action);
    mcnCreatorInfoAdapter = gson.getAdapter(McnCreatorInfo$TypeAdapter.TYPE_TOKEN);
    familyInfoAdapter = gson.getAdapter(FamilyInfo$TypeAdapter.familyInfoToken);
    // qPhotoAdapter has to be assigned before the next line, because the list adapter takes it as
    // its element adapter.
    qPhotoAdapter = gson.getAdapter(qPhoto);
    qPhotoListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(qPhotoAdapter, new KnownTypeAdapters.ListInstantiator<>());
    creatorViewModelAdapter = gson.getAdapter(CreatorViewModel$TypeAdapter.typeToken);
    creatorVerifiedModelAdapter = gson.getAdapter(CreatorVerifiedModel$TypeAdapter.typeToken);
    // Assigned last because it wraps familyInfoAdapter from a few lines above. The single family
    // field and every entry of familyList therefore share one element adapter.
    familyInfoListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(familyInfoAdapter, new KnownTypeAdapters.ListInstantiator<>());
  }

  /**
   * Consumes one JSON name per call, plus its value unless an unknown-field handler takes it, and
   * assigns at most one field of the User passed in. Fields whose keys never appear are left
   * untouched. When a key repeats, the later value overwrites the earlier one: {"fans_num": 3,
   * "fans_num": 7} leaves mFansNum at 7.
   */
  @Override
  public void parseToBean(JsonReader in, Object object, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    // The unchecked cast throws ClassCastException for any object that is not a User.
    User target = (User)object;
    // The reader must be positioned on a name inside an object, because nextName throws
    // IllegalStateException otherwise. For the same reason, each branch below must leave the
    // reader just past the value it handled.
    String nextName = in.nextName();
    // A handler whose interceptField returns true takes over this name, and the switch is skipped
    // entirely. A null handler goes straight to the built-in mapping.
    if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, in)) {
      switch (nextName) {
        case "targetHeads" :
          // A new ArrayTypeAdapter is created on every hit. It pairs the shared cdnUrlAdapter with
          // CDNUrl[]::new, so the result is a typed CDNUrl array rather than an Object array.
          target.targetHeads = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).read(in);
          break;
        case "verified" :
          // BooleanAdapter.readBoolean receives the field's current value as its second argument.
          // Most primitive boolean fields below are read with this same call shape.
          target.verified = BooleanAdapter.readBoolean(in, target.verified);
          break;
        case "kwaiIdHighlighting" :
          target.kwaiIdHighLight = TypeAdapters.STRING.read(in);
          break;
        case "publishCount" :
          // Int fields use stag's static PrimitiveIntTypeAdapter.read and also pass in the current
          // field value. The double fields (score, distance) and long fields (expireTime,
          // lastOnlineTime) use the PrimitiveDouble and PrimitiveLong variants in the same way.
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
        // isRecently falls through to isNewest, so both keys set the same field, and write only
        // ever emits isNewest. Given {"isRecently": true, "isNewest": false}, the later key wins
        // and isNewest ends up false.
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
        // Several keys fill fields with unrelated names: verifiedInfo fills mCreatorVerified and
        // action fills mCreatorAction. Searching for a field by its JSON key alone will therefore
        // not find it.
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
        // Three spellings (friend, isFriends, isFriend) all fill isFriends. Write emits only
        // isFriends, so a round trip normalises the key.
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
          // headurls and headurl are separate keys. This one fills an array of CDNUrl entries;
          // headurl, further down, fills a single String.
          target.headurls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).read(in);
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
          // The photos list goes through qPhotoListAdapter, which decodes each element with
          // qPhotoAdapter.
          target.mPhotos = qPhotoListAdapter.read(in);
          break;
        // Unlike the primitive booleans, isPrivacy is read with Gson's TypeAdapters.BOOLEAN into a
        // nullable Boolean. A JSON null leaves it null, and a string token is parsed with
        // Boolean.parseBoolean. isFollowing, the last case, works the same way.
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
        // is_living and newLives both set mIsLiving, and only is_living is written back.
        case "is_living" :
        case "newLives" :
          target.mIsLiving = BooleanAdapter.readBoolean(in, target.mIsLiving);
          break;
        // privacy_user goes through stag's INTEGER adapter into an Integer, the only boxed int
        // field in this mapping. It can therefore hold null, which none of the primitive int
        // fields can.
        case "privacy_user" :
          target.privacyUser = KnownTypeAdapters.INTEGER.read(in);
          break;
        case "isBlacked" :
          target.isBlacked = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.isBlacked);
          break;
        // isFollowed and is_followed are different keys feeding different fields (isFollowed2 and
        // isFollowed1). Both are untyped and read through objectAdapter, so each keeps whatever
        // JSON type was sent.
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
          target.userProfileBgUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).read(in);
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
          target.sourceHeads = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).read(in);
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
        case "time" :
          // time is untyped like the follow fields, so a number, string or object all fit into it.
          target.time = objectAdapter.read(in);
          break;
        // us_m fills userMsgable. Like userDecoration filling mUserIdentify, the key and field
        // names differ, so both sides must be changed together.
        case "us_m" :
          target.userMsgable = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.userMsgable);
          break;
        case "owner_sex" :
          target.ownerSex = TypeAdapters.STRING.read(in);
          break;
        case "download_deny" :
          target.downloadDeny = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, target.downloadDeny);
          break;
        // contactName and contact_name are separate keys with separate targets (mContactName here,
        // contactName further down). Write emits both, so neither overwrites the other.
        case "contactName" :
          target.mContactName = TypeAdapters.STRING.read(in);
          break;
        case "owner_count" :
          target.ownerCount = ownerCountAdapter.read(in);
          break;
        case "owner_heads" :
          target.ownerHeads = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).read(in);
          break;
        case "extra" :
          target.userExtraInfo = userExtraInfoAdapter.read(in);
          break;
        // score and distance are doubles. On write they pass through JsonWriter.value(double),
        // which rejects NaN and infinities unless the writer is lenient.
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
          // familyList fills mFamilyInfoList through the list adapter, while family fills the
          // single mFamilyInfo. Both decode each item with familyInfoAdapter.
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
        // liveInfo holds a single QPhoto read through qPhotoAdapter, the same element adapter the
        // photos list uses.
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
        // verifiedNum fills the int mVerifiedType, while verified_type fills the String
        // mVerifiedTypeStr. The two are independent, and both are written.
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
        // Any key without a case lands here, and its value must still be consumed. Without
        // skipValue the reader would stay on the value, and the next nextName would throw.
        default:
          // When a handler is present, consuming the value is left to handleUnknownField; nothing
          // here skips it afterwards.
          if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(nextName, in);
            break;
          } else {
            in.skipValue();
            break;
          }
      }
    }
  }

  /**
   * Emits one JSON object with every User field in a fixed order. Each key is written even when
   * its value is absent, with nullValue standing in for null references, while primitives are
   * always written as numbers or booleans. Gson's JsonWriter drops a name whose value is null when
   * serializeNulls is off, so that setting decides whether the null pairs actually appear.
   */
  @Override
  public void write(JsonWriter out, Object object) throws IOException {
    User value = (User)object;
    // A null User becomes a bare JSON null. The cast above it is harmless in that case, because
    // casting null never throws.
    if (value == null) {
      out.nullValue();
      return;
    }
    // Between beginObject and endObject, every out.name must be followed by exactly one value.
    // That is why each nullable branch writes nullValue in its else: a name with no value would
    // make the next name call throw.
    out.beginObject();
    // These key strings must match the case labels in parseToBean for a round trip to work. Each
    // key written here has a matching case, but write uses one spelling where parsing also accepts
    // aliases.
    out.name("user_id");
    String userId = value.userId;
    if (userId != null) {
      TypeAdapters.STRING.write(out, userId);
    }
    else {
      out.nullValue();
    }
    out.name("user_name");
    String userName = value.userName;
    if (userName != null) {
      TypeAdapters.STRING.write(out, userName);
    }
    else {
      out.nullValue();
    }
    out.name("user_sex");
    String userSex = value.userSex;
    if (userSex != null) {
      TypeAdapters.STRING.write(out, userSex);
    }
    else {
      out.nullValue();
    }
    out.name("headurl");
    String headUrl = value.headurl;
    if (headUrl != null) {
      TypeAdapters.STRING.write(out, headUrl);
    }
    else {
      out.nullValue();
    }
    out.name("headurls");
    // Array fields build a fresh ArrayTypeAdapter on each write, just as on read, so every element
    // is encoded by cdnUrlAdapter.
    if (value.headurls != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).write(out, value.headurls);
    }
    else {
      out.nullValue();
    }
    out.name("user_head_wear");
    UserHeadWear userHeadWear = value.userHeadWear;
    if (userHeadWear != null) {
      userHeadWearAdapter.write(out, userHeadWear);
    }
    else {
      out.nullValue();
    }
    // Primitive fields need no null check and go straight to out.value. privacy, platform,
    // distance and the block of int and boolean flags further down are all written this way.
    out.name("privacy");
    out.value(value.privacy);
    out.name("privacy_user");
    // Nullable wrappers reuse the adapters that parseToBean reads them with: INTEGER here, and
    // BOOLEAN for isPrivacy and isFollowing. A value that was read as null is therefore written
    // back as null rather than as a default.
    Integer privacyUser = value.privacyUser;
    if (privacyUser != null) {
      KnownTypeAdapters.INTEGER.write(out, privacyUser);
    }
    else {
      out.nullValue();
    }
    out.name("isPrivacy");
    Boolean isPrivacy = value.isPrivacy;
    if (isPrivacy != null) {
      TypeAdapters.BOOLEAN.write(out, isPrivacy);
    }
    else {
      out.nullValue();
    }
    out.name("user_text");
    String userText = value.userText;
    if (userText != null) {
      TypeAdapters.STRING.write(out, userText);
    }
    else {
      out.nullValue();
    }
    out.name("platform");
    out.value(value.platform);
    out.name("distance");
    out.value(value.distance);
    out.name("contact_name");
    String contactName = value.contactName;
    if (contactName != null) {
      TypeAdapters.STRING.write(out, contactName);
    }
    else {
      out.nullValue();
    }
    out.name("open_username");
    String openUserName = value.openUserName;
    if (openUserName != null) {
      TypeAdapters.STRING.write(out, openUserName);
    }
    else {
      out.nullValue();
    }
    // The int flags from us_m through download_deny resolve to JsonWriter.value(long) by widening,
    // so each appears as a plain integer.
    out.name("us_m");
    out.value(value.userMsgable);
    out.name("message_deny");
    out.value(value.messageDeny);
    out.name("comment_deny");
    out.value(value.commentDeny);
    out.name("isBlockedByOwner");
    out.value(value.isBlockedByOwner);
    out.name("message_privacy");
    out.value(value.messagePrivacy);
    out.name("online_privacy");
    out.value(value.onlinePrivacy);
    out.name("download_deny");
    out.value(value.downloadDeny);
    out.name("verified");
    out.value(value.verified);
    // Written only under isNewest, whether the value was parsed from isNewest or from isRecently.
    out.name("isNewest");
    out.value(value.isNewest);
    out.name("isBlacked");
    out.value(value.isBlacked);
    out.name("user_banned");
    out.value(value.userBanned);
    out.name("followReason");
    String followReason = value.followReason;
    if (followReason != null) {
      TypeAdapters.STRING.write(out, followReason);
    }
    else {
      out.nullValue();
    }
    out.name("user_profile_bg_url");
    String userProFileBgUrl = value.userProfileBgUrl;
    if (userProFileBgUrl != null) {
      TypeAdapters.STRING.write(out, userProFileBgUrl);
    }
    else {
      out.nullValue();
    }
    out.name("user_profile_bg_urls");
    if (value.userProfileBgUrls != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).write(out, value.userProfileBgUrls);
    }
    else {
      out.nullValue();
    }
    out.name("extra");
    UserExtraInfo extra = value.userExtraInfo;
    if (extra != null) {
      userExtraInfoAdapter.write(out, extra);
    }
    else {
      out.nullValue();
    }
    out.name("pymk_ext_params");
    String pymkExtParams = value.mPymkExtParams;
    if (pymkExtParams != null) {
      TypeAdapters.STRING.write(out, pymkExtParams);
    }
    else {
      out.nullValue();
    }
    out.name("owner_count");
    OwnerCount ownerCount = value.ownerCount;
    if (ownerCount != null) {
      ownerCountAdapter.write(out, ownerCount);
    }
    else {
      out.nullValue();
    }
    out.name("verifiedDetail");
    UserVerifiedDetail userVerifiedDetail = value.userVerifiedDetail;
    if (userVerifiedDetail != null) {
      userVerifiedDetailAdapter.write(out, userVerifiedDetail);
    }
    else {
      out.nullValue();
    }
    out.name("sourceId");
    String sourceId = value.sourceId;
    if (sourceId != null) {
      TypeAdapters.STRING.write(out, sourceId);
    }
    else {
      out.nullValue();
    }
    out.name("sourceName");
    String sourceName = value.sourceName;
    if (sourceName != null) {
      TypeAdapters.STRING.write(out, sourceName);
    }
    else {
      out.nullValue();
    }
    out.name("sourceSex");
    String sourceSex = value.sourceSex;
    if (sourceSex != null) {
      TypeAdapters.STRING.write(out, sourceSex);
    }
    else {
      out.nullValue();
    }
    out.name("sourceHead");
    String sourceHead = value.sourceHead;
    if (sourceHead != null) {
      TypeAdapters.STRING.write(out, sourceHead);
    }
    else {
      out.nullValue();
    }
    out.name("sourceHeads");
    if (value.sourceHeads != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).write(out, value.sourceHeads);
    }
    else {
      out.nullValue();
    }
    out.name("sourceUserText");
    String sourceUserText = value.sourceUserText;
    if (sourceUserText != null) {
      TypeAdapters.STRING.write(out, sourceUserText);
    }
    else {
      out.nullValue();
    }
    out.name("targetId");
    String targetId = value.targetId;
    if (targetId != null) {
      TypeAdapters.STRING.write(out, targetId);
    }
    else {
      out.nullValue();
    }
    out.name("targetName");
    String targetName = value.targetName;
    if (targetName != null) {
      TypeAdapters.STRING.write(out, targetName);
    }
    else {
      out.nullValue();
    }
    out.name("targetSex");
    String targetSex = value.targetSex;
    if (targetSex != null) {
      TypeAdapters.STRING.write(out, targetSex);
    }
    else {
      out.nullValue();
    }
    out.name("targetHead");
    String targetHead = value.targetHead;
    if (targetHead != null) {
      TypeAdapters.STRING.write(out, targetHead);
    }
    else {
      out.nullValue();
    }
    out.name("targetHeads");
    if (value.targetHeads != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).write(out, value.targetHeads);
    }
    else {
      out.nullValue();
    }
    out.name("targetUserText");
    String targetUserText = value.targetUserText;
    if (targetUserText != null) {
      TypeAdapters.STRING.write(out, targetUserText);
    }
    else {
      out.nullValue();
    }
    out.name("relationText");
    String relationText = value.mRelationText;
    if (relationText != null) {
      TypeAdapters.STRING.write(out, relationText);
    }
    else {
      out.nullValue();
    }
    out.name("relationType");
    String relationType = value.mRelationType;
    if (relationType != null) {
      TypeAdapters.STRING.write(out, relationType);
    }
    else {
      out.nullValue();
    }
    out.name("owner_id");
    String ownerId = value.ownerId;
    if (ownerId != null) {
      TypeAdapters.STRING.write(out, ownerId);
    }
    else {
      out.nullValue();
    }
    out.name("owner_name");
    String ownerName = value.ownerName;
    if (ownerName != null) {
      TypeAdapters.STRING.write(out, ownerName);
    }
    else {
      out.nullValue();
    }
    out.name("owner_sex");
    String ownerSex = value.ownerSex;
    if (ownerSex != null) {
      TypeAdapters.STRING.write(out, ownerSex);
    }
    else {
      out.nullValue();
    }
    out.name("owner_head");
    String ownerHead = value.ownerHead;
    if (ownerHead != null) {
      TypeAdapters.STRING.write(out, ownerHead);
    }
    else {
      out.nullValue();
    }
    out.name("owner_heads");
    if (value.ownerHeads != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, CDNUrl[]::new).write(out, value.ownerHeads);
    }
    else {
      out.nullValue();
    }
    out.name("userIdHighlighting");
    String userIdHighlighting = value.userIdHighLight;
    if (userIdHighlighting != null) {
      TypeAdapters.STRING.write(out, userIdHighlighting);
    }
    else {
      out.nullValue();
    }
    out.name("userNameHighlighting");
    String userNameHighlighting = value.userNameHighLight;
    if (userNameHighlighting != null) {
      TypeAdapters.STRING.write(out, userNameHighlighting);
    }
    else {
      out.nullValue();
    }
    out.name("kwaiIdHighlighting");
    String kwaiIdHighlighting = value.kwaiIdHighLight;
    if (kwaiIdHighlighting != null) {
      TypeAdapters.STRING.write(out, kwaiIdHighlighting);
    }
    else {
      out.nullValue();
    }
    out.name("kwai_id");
    String kwai_id = value.kwaiId;
    if (kwai_id != null) {
      TypeAdapters.STRING.write(out, kwai_id);
    }
    else {
      out.nullValue();
    }
    out.name("isFollowing");
    Boolean isFollowing = value.isFollowing;
    if (isFollowing != null) {
      TypeAdapters.BOOLEAN.write(out, isFollowing);
    }
    else {
      out.nullValue();
    }
    // The three untyped follow fields go through objectAdapter, which picks the adapter for each
    // value's runtime class. A map or list that was read from JSON is therefore written back in
    // that same shape.
    out.name("is_followed");
    Object isFollowed1 = value.isFollowed1;
    if (isFollowed1 != null) {
      objectAdapter.write(out, isFollowed1);
    }
    else {
      out.nullValue();
    }
    out.name("isFollowed");
    Object isFollowed2 = value.isFollowed2;
    if (isFollowed2 != null) {
      objectAdapter.write(out, isFollowed2);
    }
    else {
      out.nullValue();
    }
    out.name("following");
    Object following = value.following;
    if (following != null) {
      objectAdapter.write(out, following);
    }
    else {
      out.nullValue();
    }
    // isFriends is the only key written for a value parsed from friend, isFriend or isFriends.
    out.name("isFriends");
    out.value(value.isFriends);
    out.name("isFavoriteFollowing");
    out.value(value.mIsFavoriteFollowing);
    out.name("followRequesting");
    out.value(value.followRequesting);
    out.name("mcn_identity");
    String mcnIdentity = value.mMcnIdentityUrl;
    if (mcnIdentity != null) {
      TypeAdapters.STRING.write(out, mcnIdentity);
    }
    else {
      out.nullValue();
    }
    out.name("medal_url");
    String medalUrl = value.mMedalUrl;
    if (medalUrl != null) {
      TypeAdapters.STRING.write(out, medalUrl);
    }
    else {
      out.nullValue();
    }
    out.name("action");
    Action action = value.mCreatorAction;
    if (action != null) {
      actionAdapter.write(out, action);
    }
    else {
      out.nullValue();
    }
    out.name("mcn_creator_info");
    McnCreatorInfo mcnCreatorInfo = value.mcnCreatorInfo;
    if (mcnCreatorInfo != null) {
      mcnCreatorInfoAdapter.write(out, mcnCreatorInfo);
    }
    else {
      out.nullValue();
    }
    // The int mVerifiedType goes out under verifiedNum and the String mVerifiedTypeStr under
    // verified_type, mirroring the read side.
    out.name("verifiedNum");
    out.value(value.mVerifiedType);
    out.name("verified_type");
    String verifiedType = value.mVerifiedTypeStr;
    if (verifiedType != null) {
      TypeAdapters.STRING.write(out, verifiedType);
    }
    else {
      out.nullValue();
    }
    out.name("verifiedCopy");
    String verifiedCopy = value.mVerifiedCopy;
    if (verifiedCopy != null) {
      TypeAdapters.STRING.write(out, verifiedCopy);
    }
    else {
      out.nullValue();
    }
    out.name("family");
    FamilyInfo family = value.mFamilyInfo;
    if (family != null) {
      familyInfoAdapter.write(out, family);
    }
    else {
      out.nullValue();
    }
    out.name("rank");
    out.value(value.mRank);
    out.name("score");
    out.value(value.mScore);
    out.name("online");
    out.value(value.mIsOnline);
    // lastOnlineTime, and expireTime further down, are long fields written through value(long), so
    // their full integer value appears in the text.
    out.name("lastOnlineTime");
    out.value(value.mLastOnlineTime);
    out.name("is_vip_card");
    out.value(value.mIsVipCard);
    // Only is_living is emitted for mIsLiving, so newLives is accepted on read but never produced.
    out.name("is_living");
    out.value(value.mIsLiving);
    out.name("liveStreamId");
    String liveStreamId = value.mLiveStreamId;
    if (liveStreamId != null) {
      TypeAdapters.STRING.write(out, liveStreamId);
    }
    else {
      out.nullValue();
    }
    out.name("fans_num");
    out.value(value.mFansNum);
    out.name("photos_num");
    out.value(value.mPhotosNum);
    out.name("liveInfo");
    QPhoto liveInfo = value.mUserLiveInfo;
    if (liveInfo != null) {
      qPhotoAdapter.write(out, liveInfo);
    }
    else {
      out.nullValue();
    }
    // Each element of the photos list is encoded with qPhotoAdapter, and a null list becomes JSON
    // null rather than an empty array.
    out.name("photos");
    List<QPhoto> photos = value.mPhotos;
    if (photos != null) {
      qPhotoListAdapter.write(out, photos);
    }
    else {
      out.nullValue();
    }
    out.name("time");
    Object time = value.time;
    if (time != null) {
      objectAdapter.write(out, time);
    }
    else {
      out.nullValue();
    }
    out.name("newUploads");
    out.value(value.mNewUploads);
    out.name("isFans");
    out.value(value.isFans);
    out.name("creatorLevel");
    out.value(value.creatorLevel);
    out.name("isCreatorActive");
    out.value(value.isCreatorActive);
    out.name("creatorView");
    CreatorViewModel creatorViewModel = value.mCreatorView;
    if (creatorViewModel != null) {
      creatorViewModelAdapter.write(out, creatorViewModel);
    }
    else {
      out.nullValue();
    }
    out.name("verifiedInfo");
    CreatorVerifiedModel creatorVerifiedModel = value.mCreatorVerified;
    if (creatorVerifiedModel != null) {
      creatorVerifiedModelAdapter.write(out, creatorVerifiedModel);
    }
    else {
      out.nullValue();
    }
    out.name("latestUpdateText");
    String latestUpdateText = value.mLatestUpdateText;
    if (latestUpdateText != null) {
      TypeAdapters.STRING.write(out, latestUpdateText);
    }
    else {
      out.nullValue();
    }
    out.name("avatarType");
    out.value(value.mAvatarType);
    out.name("photoIds");
    String photoIds = value.mPhotoIds;
    if (photoIds != null) {
      TypeAdapters.STRING.write(out, photoIds);
    }
    else {
      out.nullValue();
    }
    out.name("familyList");
    List<FamilyInfo> familyList = value.mFamilyInfoList;
    if (familyList != null) {
      familyInfoListAdapter.write(out, familyList);
    }
    else {
      out.nullValue();
    }
    out.name("tagText");
    String tagText = value.tagText;
    if (tagText != null) {
      TypeAdapters.STRING.write(out, tagText);
    }
    else {
      out.nullValue();
    }
    out.name("top");
    out.value(value.mTop);
    // mContactName goes out under contactName, separately from the contact_name pair near the top,
    // so both values survive a round trip.
    out.name("contactName");
    String contactName2 = value.mContactName;
    if (contactName2 != null) {
      TypeAdapters.STRING.write(out, contactName2);
    }
    else {
      out.nullValue();
    }
    out.name("expireTime");
    out.value(value.mApplicationExpireTime);
    out.name("applyStatus");
    out.value(value.mApplyStatus);
    out.name("searchHint");
    String searchHint = value.mSearchHint;
    if (searchHint != null) {
      TypeAdapters.STRING.write(out, searchHint);
    }
    else {
      out.nullValue();
    }
    out.name("roleState");
    out.value(value.mRoleState);
    out.name("bigFans");
    out.value(value.mBigFans);
    out.name("userOriginalTag");
    String userOriginalTag = value.mUserOriginalTag;
    if (userOriginalTag != null) {
      TypeAdapters.STRING.write(out, userOriginalTag);
    }
    else {
      out.nullValue();
    }
    out.name("userVerticalTag");
    String userVerticalTag = value.mUserVerticalTag;
    if (userVerticalTag != null) {
      TypeAdapters.STRING.write(out, userVerticalTag);
    }
    else {
      out.nullValue();
    }
    // mUserIdentify is written under userDecoration, the key its case in parseToBean expects.
    out.name("userDecoration");
    out.value(value.mUserIdentify);
    out.name("desc");
    String desc = value.mDesc;
    if (desc != null) {
      TypeAdapters.STRING.write(out, desc);
    }
    else {
      out.nullValue();
    }
    out.name("publishCount");
    out.value(value.mPublishCount);
    out.name("exposureCount");
    out.value(value.mExposureCount);
    out.name("showPrivilegeUI");
    out.value(value.mShowPrivilegeUI);
    out.name("newAddFriend");
    out.value(value.mNewAddFriend);
    // New keys belong above this line; anything written after endObject would fall outside the
    // User object.
    out.endObject();
  }

  /**
   * Supplies a new User for parsing to fill. Any key the JSON lacks leaves that field at whatever
   * User's own initialisation gives it.
   */
  @Override
  public Object createModel() {
    return new User();
  }

}
