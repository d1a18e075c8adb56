/*
 * Converts CommentsItem objects to and from JSON through Gson's streaming reader and writer, on
 * top of the StagTypeAdapter base class. The constructor asks a Gson instance once for the adapter
 * of every nested type and keeps each in a final field, and both directions share these fields.
 * parseToBean handles one property per call. It first offers the key to an optional unknown-field
 * handler, then switches on the key to decode the value into the matching field, and skips keys it
 * does not know. write emits the whole object in one fixed key order, with explicit nulls for
 * absent references, and it always writes primitive fields. Several input keys are aliases for one
 * field, but write uses only one spelling for each.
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
import com.velbeno.gifshow.entity.CommentLevel;
import com.velbeno.gifshow.entity.CommentLevel$TypeAdapter;
import com.velbeno.gifshow.entity.CommentVoteItem;
import com.velbeno.gifshow.entity.CommentVoteItem$TypeAdapter;
import com.velbeno.gifshow.entity.CreatorVerifiedModel;
import com.velbeno.gifshow.entity.CreatorVerifiedModel$TypeAdapter;
import com.velbeno.gifshow.entity.CreatorViewModel;
import com.velbeno.gifshow.entity.CreatorViewModel$TypeAdapter;
import com.velbeno.gifshow.entity.FamilyInfo;
import com.velbeno.gifshow.entity.FamilyInfo$TypeAdapter;
import com.velbeno.gifshow.entity.GifViewInfo;
import com.velbeno.gifshow.entity.GifViewInfo$TypeAdapter;
import com.velbeno.gifshow.entity.QComment;
import com.velbeno.gifshow.entity.QComment$ActionLogModel$TypeAdapter;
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

import app.stag.model.CommentAudioUrlsReaderFactory;
import app.stag.model.CommentAudioUrlsWriterFactory;
import app.stag.model.HeadUrlsReaderFactory;
import app.stag.model.HeadUrlsWriterFactory;
import app.stag.model.OwnerHeadsReaderFactory;
import app.stag.model.OwnerHeadsWriterFactory;
import app.stag.model.SourceHeadsReaderFactory;
import app.stag.model.SourceHeadsWriterFactory;
import app.stag.model.TargetHeadsReaderFactory;
import app.stag.model.TargetHeadsWriterFactory;
import app.stag.model.UserProfileBgUrlsReaderFactory;
import app.stag.model.UserProfileBgUrlsWriterFactory;

import app.util7.BooleanAdapter;

/**
 * Holds no per-call state of its own: every field is a final adapter fixed in the constructor. The
 * work done in parseToBean and write depends only on the reader or writer and the model passed in.
 */
public final class CommentsItem$TypeAdapter extends StagTypeAdapter {
    /**
     * Gson's adapter for plain Object, used for the four loosely typed keys is_followed,
     * isFollowed, following and time. With Gson's default number policy it reads a JSON number as
     * a Double, so {"time": 42} stores the Double 42.0 rather than an integer; strings, booleans,
     * arrays and objects become String, Boolean, list and map values.
     */
    public final TypeAdapter<Object> objectAdapter;
    public final TypeAdapter<Action> actionAdapter;
    public final TypeAdapter<FamilyInfo> familyInfoAdapter;
    public final TypeAdapter<QPhoto> qPhotoAdapter;
    /**
     * Not fetched from Gson. The constructor wraps qPhotoAdapter in a Stag list adapter with a
     * list instantiator, so every element of "photos" is decoded by the same QPhoto adapter that
     * "liveInfo" uses.
     */
    public final TypeAdapter<List<QPhoto>> qPhotoListAdapter;
    /**
     * Built the same way around familyInfoAdapter, so the single "family" object and each entry of
     * the "familyList" array are decoded by the same element adapter.
     */
    public final TypeAdapter<List<FamilyInfo>> familyInfoListAdapter;
    /**
     * Resolved from a plain TypeToken of the nested QComment.CommentTag class, not from a token
     * exposed by a generated adapter, so Gson's own factory chain chooses which adapter handles
     * comment_tag.
     */
    public final TypeAdapter<QComment.CommentTag> commentTagAdapter;
    public final TypeAdapter<CommentLevel> commentLevelAdapter;
    public final TypeAdapter<CreatorViewModel> creatorViewModelAdapter;
    public final TypeAdapter<QComment.ActionLogModel> actionLogModelAdapter;
    public final TypeAdapter<CommentVoteItem> commentVoteItemAdapter;
    public final TypeAdapter<CreatorVerifiedModel> creatorVerifiedModelAdapter;
    /**
     * CommentsPhoto and its adapter class live in this same package, which is why neither appears
     * among the imports.
     */
    public final TypeAdapter<CommentsPhoto> commentsPhotoAdapter;
    public final TypeAdapter<McnCreatorInfo> mcnCreatorInfoAdapter;
    public final TypeAdapter<OwnerCount> ownerCountAdapter;
    public final TypeAdapter<UserVerifiedDetail> userVerifiedDetailAdapter;
    public final TypeAdapter<UserExtraInfo> userExtraInfoAdapter;
    public final TypeAdapter<UserHeadWear> userHeadWearAdapter;
    public final TypeAdapter<GifViewInfo> gifViewInfoAdapter;
    /**
     * Element adapter shared by all six CDNUrl array keys: headurls, user_profile_bg_urls,
     * sourceHeads, targetHeads, owner_heads and comment_audio_urls. Each read or write of one of
     * these keys wraps it in a new ArrayTypeAdapter.
     */
    public final TypeAdapter<CDNUrl> cdnUrlAdapter;

    // Resolves the model's type token when the adapter class is loaded.
    static {
        TypeToken.get(CommentsItem.class);
    }

    /**
     * Decodes exactly one name/value pair into model, which must be a CommentsItem or the cast
     * throws ClassCastException. The reader must sit just before a property name, because
     * JsonReader.nextName throws IllegalStateException otherwise. After a normal return the reader
     * sits just past that property's value. This method does not call beginObject or endObject and
     * does not loop over the pairs, so the caller must do both.
     */
    @Override
    public void parseToBean(JsonReader in, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        CommentsItem modelInstance = (CommentsItem) model;
        // Only the key is consumed here. Every path below must also consume the value, or the next
        // call would find a value where nextName expects a name.
        String name = in.nextName();
        // A non-null handler gets the key first. If interceptField returns true, the handler owns
        // the value and the switch never runs, even for keys listed below. With a null handler
        // every key goes straight to the switch.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, in)) {
            // Keys match by exact, case-sensitive String equality, and some field names differ
            // from their keys: "us_m" fills userMsgable, "extra" fills userExtraInfo,
            // "userDecoration" fills mUserIdentify and "action" fills mCreatorAction. Each branch
            // returns straight after its assignment, so only grouped labels share code. If a key
            // appears twice in one object, the later value replaces the earlier one.
            switch (name) {
                case "user_id":
                    // TypeAdapters.STRING also accepts a JSON number or boolean and keeps its
                    // text. For example "user_id": 12345 stores the String "12345", and write then
                    // emits it as the quoted string "12345". A JSON null stores null.
                    modelInstance.userId = TypeAdapters.STRING.read(in);
                    return;
                case "user_name":
                    modelInstance.userName = TypeAdapters.STRING.read(in);
                    return;
                case "user_sex":
                    modelInstance.userSex = TypeAdapters.STRING.read(in);
                    return;
                case "headurl":
                    // headurl, a single string, and headurls, the array below, are separate keys
                    // feeding separate fields. Filling one never touches the other.
                    modelInstance.headurl = TypeAdapters.STRING.read(in);
                    return;
                case "headurls":
                    // A new ArrayTypeAdapter is built each time this key appears. It pairs the
                    // shared cdnUrlAdapter for each element with a reader factory that receives
                    // this adapter. The same construct repeats for the other five CDNUrl array
                    // keys, each with its own factory type.
                    modelInstance.headurls = new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new HeadUrlsReaderFactory(this)).read(in);
                    return;
                case "user_head_wear":
                    // Nested objects are handed whole to the adapter fetched in the constructor,
                    // and that adapter must consume the entire nested value, including any objects
                    // inside it.
                    modelInstance.userHeadWear = userHeadWearAdapter.read(in);
                    return;
                case "privacy":
                    // Primitive boolean fields go through BooleanAdapter.readBoolean, which
                    // receives the field's current value along with the reader. Boxed fields
                    // instead use a plain read(in) with nothing passed in. The same pattern
                    // repeats for every primitive boolean key below.
                    modelInstance.privacy = BooleanAdapter.readBoolean(in, modelInstance.privacy);
                    return;
                case "privacy_user":
                    // privacy_user is a boxed Integer read with KnownTypeAdapters.INTEGER. write
                    // null-checks it, so unlike the primitive int keys, a null field is written as
                    // JSON null rather than as a number.
                    modelInstance.privacyUser = KnownTypeAdapters.INTEGER.read(in);
                    return;
                case "isPrivacy":
                    // isPrivacy is read through TypeAdapters.BOOLEAN into a nullable field, so an
                    // explicit JSON null leaves it null instead of a primitive default.
                    modelInstance.isPrivacy = TypeAdapters.BOOLEAN.read(in);
                    return;
                case "user_text":
                    modelInstance.userText = TypeAdapters.STRING.read(in);
                    return;
                case "platform":
                    // Primitive int, long and double fields use the Stag primitive helpers with
                    // the field's current value passed in, as readBoolean does for booleans. On
                    // the write side these fields are emitted on every call, with no null check.
                    modelInstance.platform = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.platform);
                    return;
                case "distance":
                    modelInstance.distance = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, modelInstance.distance);
                    return;
                case "contact_name":
                    // contact_name fills contactName, while the separate key "contactName" further
                    // down fills a different field, mContactName. The two are never merged or
                    // copied into each other.
                    modelInstance.contactName = TypeAdapters.STRING.read(in);
                    return;
                case "open_username":
                    modelInstance.openUserName = TypeAdapters.STRING.read(in);
                    return;
                case "us_m":
                    modelInstance.userMsgable = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.userMsgable);
                    return;
                case "message_deny":
                    modelInstance.messageDeny = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.messageDeny);
                    return;
                case "comment_deny":
                    modelInstance.commentDeny = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.commentDeny);
                    return;
                case "isBlockedByOwner":
                    modelInstance.isBlockedByOwner = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.isBlockedByOwner);
                    return;
                case "message_privacy":
                    modelInstance.messagePrivacy = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.messagePrivacy);
                    return;
                case "online_privacy":
                    modelInstance.onlinePrivacy = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.onlinePrivacy);
                    return;
                case "download_deny":
                    modelInstance.downloadDeny = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.downloadDeny);
                    return;
                case "verified":
                    modelInstance.verified = BooleanAdapter.readBoolean(in, modelInstance.verified);
                    return;
                // isNewest and isRecently are aliases for one field, so whichever appears last in
                // the object wins, and write only ever emits the key isNewest. For example
                // {"isRecently": true} reads into isNewest and comes back out as "isNewest": true.
                case "isNewest":
                case "isRecently":
                    modelInstance.isNewest = BooleanAdapter.readBoolean(in, modelInstance.isNewest);
                    return;
                case "isBlacked":
                    modelInstance.isBlacked = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.isBlacked);
                    return;
                case "user_banned":
                    modelInstance.userBanned = BooleanAdapter.readBoolean(in, modelInstance.userBanned);
                    return;
                case "followReason":
                    modelInstance.followReason = TypeAdapters.STRING.read(in);
                    return;
                case "user_profile_bg_url":
                    modelInstance.userProfileBgUrl = TypeAdapters.STRING.read(in);
                    return;
                case "user_profile_bg_urls":
                    modelInstance.userProfileBgUrls = new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new UserProfileBgUrlsReaderFactory(this)).read(in);
                    return;
                case "extra":
                    modelInstance.userExtraInfo = userExtraInfoAdapter.read(in);
                    return;
                case "pymk_ext_params":
                    modelInstance.mPymkExtParams = TypeAdapters.STRING.read(in);
                    return;
                case "owner_count":
                    modelInstance.ownerCount = ownerCountAdapter.read(in);
                    return;
                case "verifiedDetail":
                    modelInstance.userVerifiedDetail = userVerifiedDetailAdapter.read(in);
                    return;
                case "sourceId":
                    modelInstance.sourceId = TypeAdapters.STRING.read(in);
                    return;
                case "sourceName":
                    modelInstance.sourceName = TypeAdapters.STRING.read(in);
                    return;
                case "sourceSex":
                    modelInstance.sourceSex = TypeAdapters.STRING.read(in);
                    return;
                case "sourceHead":
                    modelInstance.sourceHead = TypeAdapters.STRING.read(in);
                    return;
                case "sourceHeads":
                    modelInstance.sourceHeads = new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new SourceHeadsReaderFactory(this)).read(in);
                    return;
                case "sourceUserText":
                    modelInstance.sourceUserText = TypeAdapters.STRING.read(in);
                    return;
                case "targetId":
                    modelInstance.targetId = TypeAdapters.STRING.read(in);
                    return;
                case "targetName":
                    modelInstance.targetName = TypeAdapters.STRING.read(in);
                    return;
                case "targetSex":
                    modelInstance.targetSex = TypeAdapters.STRING.read(in);
                    return;
                case "targetHead":
                    modelInstance.targetHead = TypeAdapters.STRING.read(in);
                    return;
                case "targetHeads":
                    modelInstance.targetHeads = new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new TargetHeadsReaderFactory(this)).read(in);
                    return;
                case "targetUserText":
                    modelInstance.targetUserText = TypeAdapters.STRING.read(in);
                    return;
                case "relationText":
                    modelInstance.mRelationText = TypeAdapters.STRING.read(in);
                    return;
                case "relationType":
                    modelInstance.mRelationType = TypeAdapters.STRING.read(in);
                    return;
                case "owner_id":
                    modelInstance.ownerId = TypeAdapters.STRING.read(in);
                    return;
                case "owner_name":
                    modelInstance.ownerName = TypeAdapters.STRING.read(in);
                    return;
                case "owner_sex":
                    modelInstance.ownerSex = TypeAdapters.STRING.read(in);
                    return;
                case "owner_head":
                    modelInstance.ownerHead = TypeAdapters.STRING.read(in);
                    return;
                case "owner_heads":
                    modelInstance.ownerHeads = new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new OwnerHeadsReaderFactory(this)).read(in);
                    return;
                case "userIdHighlighting":
                    modelInstance.userIdHighLight = TypeAdapters.STRING.read(in);
                    return;
                case "userNameHighlighting":
                    modelInstance.userNameHighLight = TypeAdapters.STRING.read(in);
                    return;
                case "kwaiIdHighlighting":
                    modelInstance.kwaiIdHighLight = TypeAdapters.STRING.read(in);
                    return;
                case "kwai_id":
                    modelInstance.kwaiId = TypeAdapters.STRING.read(in);
                    return;
                case "isFollowing":
                    // isFollowing is a nullable Boolean read with Gson's BOOLEAN adapter. That
                    // adapter also accepts a JSON string and parses it with Boolean.parseBoolean,
                    // so "true" gives true and any other text, such as "1", gives false.
                    modelInstance.isFollowing = TypeAdapters.BOOLEAN.read(in);
                    return;
                case "is_followed":
                    // is_followed, isFollowed and following are three different keys kept in three
                    // Object fields. Because they go through the Object adapter, the input may
                    // carry a boolean, number or string here, and code using these fields cannot
                    // assume one runtime type.
                    modelInstance.isFollowed1 = objectAdapter.read(in);
                    return;
                case "isFollowed":
                    modelInstance.isFollowed2 = objectAdapter.read(in);
                    return;
                case "following":
                    modelInstance.following = objectAdapter.read(in);
                    return;
                // Three spellings feed isFriends, and write emits only "isFriends". So {"friend":
                // true} comes back out as "isFriends": true, and {"isFriend": false, "friend":
                // true} leaves the field true because the later pair wins.
                case "isFriends":
                case "isFriend":
                case "friend":
                    modelInstance.isFriends = BooleanAdapter.readBoolean(in, modelInstance.isFriends);
                    return;
                case "isFavoriteFollowing":
                    modelInstance.mIsFavoriteFollowing = BooleanAdapter.readBoolean(in, modelInstance.mIsFavoriteFollowing);
                    return;
                case "followRequesting":
                    modelInstance.followRequesting = BooleanAdapter.readBoolean(in, modelInstance.followRequesting);
                    return;
                case "mcn_identity":
                    modelInstance.mMcnIdentityUrl = TypeAdapters.STRING.read(in);
                    return;
                case "medal_url":
                    modelInstance.mMedalUrl = TypeAdapters.STRING.read(in);
                    return;
                case "action":
                    modelInstance.mCreatorAction = actionAdapter.read(in);
                    return;
                case "mcn_creator_info":
                    modelInstance.mcnCreatorInfo = mcnCreatorInfoAdapter.read(in);
                    return;
                case "verifiedNum":
                    // verifiedNum and verified_type are distinct keys: the first is an int stored
                    // in mVerifiedType, the second a String stored in mVerifiedTypeStr. Changing
                    // one field's reader or writer leaves the other untouched.
                    modelInstance.mVerifiedType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.mVerifiedType);
                    return;
                case "verified_type":
                    modelInstance.mVerifiedTypeStr = TypeAdapters.STRING.read(in);
                    return;
                case "verifiedCopy":
                    modelInstance.mVerifiedCopy = TypeAdapters.STRING.read(in);
                    return;
                case "family":
                    modelInstance.mFamilyInfo = familyInfoAdapter.read(in);
                    return;
                case "rank":
                    modelInstance.mRank = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.mRank);
                    return;
                case "score":
                    modelInstance.mScore = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, modelInstance.mScore);
                    return;
                case "online":
                    modelInstance.mIsOnline = BooleanAdapter.readBoolean(in, modelInstance.mIsOnline);
                    return;
                case "lastOnlineTime":
                    modelInstance.mLastOnlineTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, modelInstance.mLastOnlineTime);
                    return;
                case "is_vip_card":
                    modelInstance.mIsVipCard = BooleanAdapter.readBoolean(in, modelInstance.mIsVipCard);
                    return;
                // newLives and is_living both set mIsLiving, so the later key wins. Only is_living
                // is written back.
                case "newLives":
                case "is_living":
                    modelInstance.mIsLiving = BooleanAdapter.readBoolean(in, modelInstance.mIsLiving);
                    return;
                case "liveStreamId":
                    modelInstance.mLiveStreamId = TypeAdapters.STRING.read(in);
                    return;
                case "fans_num":
                    modelInstance.mFansNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.mFansNum);
                    return;
                case "photos_num":
                    modelInstance.mPhotosNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.mPhotosNum);
                    return;
                case "liveInfo":
                    // liveInfo is decoded as a full QPhoto through qPhotoAdapter, the same element
                    // adapter the photos list uses.
                    modelInstance.mUserLiveInfo = qPhotoAdapter.read(in);
                    return;
                case "photos":
                    // photos uses the list adapter built in the constructor. A JSON array of photo
                    // objects becomes a List whose elements each pass through qPhotoAdapter.
                    modelInstance.mPhotos = qPhotoListAdapter.read(in);
                    return;
                case "time":
                    // time is another Object field, so a numeric value is not forced to long here,
                    // unlike lastOnlineTime, expireTime and duration, which go through the long
                    // helper.
                    modelInstance.time = objectAdapter.read(in);
                    return;
                case "newUploads":
                    modelInstance.mNewUploads = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.mNewUploads);
                    return;
                case "isFans":
                    modelInstance.isFans = BooleanAdapter.readBoolean(in, modelInstance.isFans);
                    return;
                case "verifiedInfo":
                    modelInstance.mCreatorVerified = creatorVerifiedModelAdapter.read(in);
                    return;
                case "latestUpdateText":
                    modelInstance.mLatestUpdateText = TypeAdapters.STRING.read(in);
                    return;
                case "avatarType":
                    modelInstance.mAvatarType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.mAvatarType);
                    return;
                case "photoIds":
                    modelInstance.mPhotoIds = TypeAdapters.STRING.read(in);
                    return;
                case "familyList":
                    modelInstance.mFamilyInfoList = familyInfoListAdapter.read(in);
                    return;
                case "tagText":
                    modelInstance.tagText = TypeAdapters.STRING.read(in);
                    return;
                case "top":
                    modelInstance.mTop = BooleanAdapter.readBoolean(in, modelInstance.mTop);
                    return;
                case "contactName":
                    modelInstance.mContactName = TypeAdapters.STRING.read(in);
                    return;
                case "expireTime":
                    modelInstance.mApplicationExpireTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, modelInstance.mApplicationExpireTime);
                    return;
                case "applyStatus":
                    modelInstance.mApplyStatus = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.mApplyStatus);
                    return;
                case "searchHint":
                    modelInstance.mSearchHint = TypeAdapters.STRING.read(in);
                    return;
                case "roleState":
                    modelInstance.mRoleState = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.mRoleState);
                    return;
                case "bigFans":
                    modelInstance.mBigFans = BooleanAdapter.readBoolean(in, modelInstance.mBigFans);
                    return;
                case "userOriginalTag":
                    modelInstance.mUserOriginalTag = TypeAdapters.STRING.read(in);
                    return;
                case "userVerticalTag":
                    modelInstance.mUserVerticalTag = TypeAdapters.STRING.read(in);
                    return;
                case "userDecoration":
                    modelInstance.mUserIdentify = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.mUserIdentify);
                    return;
                case "desc":
                    modelInstance.mDesc = TypeAdapters.STRING.read(in);
                    return;
                case "publishCount":
                    modelInstance.mPublishCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.mPublishCount);
                    return;
                case "exposureCount":
                    modelInstance.mExposureCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.mExposureCount);
                    return;
                case "showPrivilegeUI":
                    modelInstance.mShowPrivilegeUI = BooleanAdapter.readBoolean(in, modelInstance.mShowPrivilegeUI);
                    return;
                case "newAddFriend":
                    modelInstance.mNewAddFriend = BooleanAdapter.readBoolean(in, modelInstance.mNewAddFriend);
                    return;
                case "author_id":
                    modelInstance.authorId = TypeAdapters.STRING.read(in);
                    return;
                case "author_name":
                    modelInstance.authorName = TypeAdapters.STRING.read(in);
                    return;
                case "authorSex":
                    modelInstance.authorSex = TypeAdapters.STRING.read(in);
                    return;
                case "reply_to":
                    modelInstance.replyTo = TypeAdapters.STRING.read(in);
                    return;
                case "replyToCommentId":
                    // The keys replyToCommentId and replyToUserName fill the fields
                    // replayToCommentId and replayToUserName. write uses the same key spellings,
                    // so the keys round-trip unchanged.
                    modelInstance.replayToCommentId = TypeAdapters.STRING.read(in);
                    return;
                case "replyToUserName":
                    modelInstance.replayToUserName = TypeAdapters.STRING.read(in);
                    return;
                case "comment_id":
                    modelInstance.commentId = TypeAdapters.STRING.read(in);
                    return;
                case "photo_id":
                    modelInstance.photoId = TypeAdapters.STRING.read(in);
                    return;
                case "content":
                    modelInstance.content = TypeAdapters.STRING.read(in);
                    return;
                case "timestamp":
                    // timestamp is read through KnownTypeAdapters.LONG into a nullable field, and
                    // write checks it for null before writing it back with the same adapter.
                    modelInstance.timestamp = KnownTypeAdapters.LONG.read(in);
                    return;
                case "is_hot":
                    modelInstance.isHot = BooleanAdapter.readBoolean(in, modelInstance.isHot);
                    return;
                case "sub_comment_count":
                    modelInstance.subCommentCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.subCommentCount);
                    return;
                case "friendComment":
                    modelInstance.isFriendComment = BooleanAdapter.readBoolean(in, modelInstance.isFriendComment);
                    return;
                case "recallType":
                    modelInstance.recallType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.recallType);
                    return;
                case "nearbyAuthor":
                    modelInstance.isNearbyAuthor = BooleanAdapter.readBoolean(in, modelInstance.isNearbyAuthor);
                    return;
                case "is_liked":
                    modelInstance.isLiked = BooleanAdapter.readBoolean(in, modelInstance.isLiked);
                    return;
                case "liked_count":
                    modelInstance.likedCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.likedCount);
                    return;
                case "comment_audio_urls":
                    modelInstance.commentAudioUrls = new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new CommentAudioUrlsReaderFactory(this)).read(in);
                    return;
                case "type":
                    // type is a plain int key and is unrelated to verified_type, which is a String
                    // stored in mVerifiedTypeStr.
                    modelInstance.type = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.type);
                    return;
                case "duration":
                    modelInstance.duration = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, modelInstance.duration);
                    return;
                case "creatorLevel":
                    modelInstance.creatorLevel = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, modelInstance.creatorLevel);
                    return;
                case "isCreatorActive":
                    modelInstance.isCreatorActive = BooleanAdapter.readBoolean(in, modelInstance.isCreatorActive);
                    return;
                case "is_amazing":
                    modelInstance.mIsAmazing = BooleanAdapter.readBoolean(in, modelInstance.mIsAmazing);
                    return;
                case "can_vote_amazing":
                    modelInstance.mIsEnableVoteAmazing = BooleanAdapter.readBoolean(in, modelInstance.mIsEnableVoteAmazing);
                    return;
                case "is_deleted":
                    modelInstance.isDeleted = BooleanAdapter.readBoolean(in, modelInstance.isDeleted);
                    return;
                case "cursor":
                    modelInstance.cursor = TypeAdapters.STRING.read(in);
                    return;
                case "contentTag":
                    modelInstance.contentTag = TypeAdapters.STRING.read(in);
                    return;
                case "authorTag":
                    modelInstance.authorTag = TypeAdapters.STRING.read(in);
                    return;
                case "gif_view":
                    modelInstance.mGifViewInfo = gifViewInfoAdapter.read(in);
                    return;
                case "vote_view":
                    modelInstance.mVoteItem = commentVoteItemAdapter.read(in);
                    return;
                case "comment_photo":
                    modelInstance.commentPhoto = commentsPhotoAdapter.read(in);
                    return;
                case "is_pin":
                    modelInstance.mIsPin = BooleanAdapter.readBoolean(in, modelInstance.mIsPin);
                    return;
                case "comment_tag":
                    modelInstance.mCommentTag = commentTagAdapter.read(in);
                    return;
                case "isBigFan":
                    modelInstance.mIsBigFan = BooleanAdapter.readBoolean(in, modelInstance.mIsBigFan);
                    return;
                case "commentLevelView":
                    modelInstance.mCommentLevel = commentLevelAdapter.read(in);
                    return;
                case "creatorView":
                    modelInstance.mCreatorView = creatorViewModelAdapter.read(in);
                    return;
                case "actionLogModel":
                    modelInstance.mActionLogModel = actionLogModelAdapter.read(in);
                    return;
                case "show_reason":
                    modelInstance.showReason = TypeAdapters.STRING.read(in);
                    return;
                case "canShowBusinessOrder":
                    modelInstance.mCanShowBusinessOrder = BooleanAdapter.readBoolean(in, modelInstance.mCanShowBusinessOrder);
                    return;
                // Unknown keys must still have their value consumed. With a handler,
                // handleUnknownField takes on that job. Without one, skipValue discards the value
                // however deeply nested, such as a whole object under an unrecognised key, and
                // leaves the reader at the next name or at the end of the object.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, in);
                        return;
                    } else {
                        in.skipValue();
                        return;
                    }
            }
        }
    }

    /**
     * Supplies a new CommentsItem with its constructor defaults. parseToBean only assigns fields
     * whose keys it meets, so on an instance created here, keys missing from the input keep those
     * defaults, and write later emits the defaults for primitive fields.
     */
    @Override
    public Object createModel() {
        return new CommentsItem();
    }

    /**
     * Serialises model as one JSON object, or as a bare JSON null when model is null. A non-null
     * value must be a CommentsItem. Keys always come out in the order below, with each alias group
     * reduced to one spelling. Null reference fields produce a name followed by null. Whether
     * those pairs survive depends on the writer: a JsonWriter with serializeNulls turned off drops
     * the pending name together with its null value.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, Object value) throws IOException {
        CommentsItem model = (CommentsItem) value;
        // The cast above has already run, but casting null succeeds in Java. A null value
        // therefore reaches this check and becomes a JSON null rather than an empty object.
        if (model == null) {
            out.nullValue();
            return;
        }
        // Everything from here to endObject runs on every call, so an exception from a nested
        // adapter propagates with the object still open in the writer.
        out.beginObject();
        out.name("user_id");
        // Every nullable field follows this shape: the name is written first, then either the
        // value through its adapter or nullValue. Each name therefore always gets exactly one
        // value, and the writer never sees two names in a row.
        if (model.userId != null) {
            TypeAdapters.STRING.write(out, model.userId);
        } else {
            out.nullValue();
        }
        out.name("user_name");
        if (model.userName != null) {
            TypeAdapters.STRING.write(out, model.userName);
        } else {
            out.nullValue();
        }
        out.name("user_sex");
        if (model.userSex != null) {
            TypeAdapters.STRING.write(out, model.userSex);
        } else {
            out.nullValue();
        }
        out.name("headurl");
        if (model.headurl != null) {
            TypeAdapters.STRING.write(out, model.headurl);
        } else {
            out.nullValue();
        }
        out.name("headurls");
        if (model.headurls != null) {
            // As on the read side, a new ArrayTypeAdapter is built per call, here with the
            // matching writer factory, and the elements go out through the shared cdnUrlAdapter.
            new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new HeadUrlsWriterFactory(this)).write(out, model.headurls);
        } else {
            out.nullValue();
        }
        out.name("user_head_wear");
        if (model.userHeadWear != null) {
            userHeadWearAdapter.write(out, model.userHeadWear);
        } else {
            out.nullValue();
        }
        out.name("privacy");
        // Primitive fields have no null state, so they are written directly with JsonWriter.value.
        // A CommentsItem read from JSON that never contained "privacy" still writes the field's
        // default here.
        out.value(model.privacy);
        out.name("privacy_user");
        if (model.privacyUser != null) {
            KnownTypeAdapters.INTEGER.write(out, model.privacyUser);
        } else {
            out.nullValue();
        }
        out.name("isPrivacy");
        if (model.isPrivacy != null) {
            TypeAdapters.BOOLEAN.write(out, model.isPrivacy);
        } else {
            out.nullValue();
        }
        out.name("user_text");
        if (model.userText != null) {
            TypeAdapters.STRING.write(out, model.userText);
        } else {
            out.nullValue();
        }
        out.name("platform");
        out.value(model.platform);
        out.name("distance");
        // JsonWriter.value(double) throws IllegalArgumentException for NaN or infinite values
        // unless the writer is lenient. A distance of Double.NaN therefore aborts the write
        // partway through the object, and score below behaves the same way.
        out.value(model.distance);
        out.name("contact_name");
        if (model.contactName != null) {
            TypeAdapters.STRING.write(out, model.contactName);
        } else {
            out.nullValue();
        }
        out.name("open_username");
        if (model.openUserName != null) {
            TypeAdapters.STRING.write(out, model.openUserName);
        } else {
            out.nullValue();
        }
        out.name("us_m");
        out.value(model.userMsgable);
        out.name("message_deny");
        out.value(model.messageDeny);
        out.name("comment_deny");
        out.value(model.commentDeny);
        out.name("isBlockedByOwner");
        out.value(model.isBlockedByOwner);
        out.name("message_privacy");
        out.value(model.messagePrivacy);
        out.name("online_privacy");
        out.value(model.onlinePrivacy);
        out.name("download_deny");
        out.value(model.downloadDeny);
        out.name("verified");
        out.value(model.verified);
        out.name("isNewest");
        // Only this spelling is emitted for the isNewest/isRecently pair.
        out.value(model.isNewest);
        out.name("isBlacked");
        out.value(model.isBlacked);
        out.name("user_banned");
        out.value(model.userBanned);
        out.name("followReason");
        if (model.followReason != null) {
            TypeAdapters.STRING.write(out, model.followReason);
        } else {
            out.nullValue();
        }
        out.name("user_profile_bg_url");
        if (model.userProfileBgUrl != null) {
            TypeAdapters.STRING.write(out, model.userProfileBgUrl);
        } else {
            out.nullValue();
        }
        out.name("user_profile_bg_urls");
        if (model.userProfileBgUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new UserProfileBgUrlsWriterFactory(this)).write(out, model.userProfileBgUrls);
        } else {
            out.nullValue();
        }
        out.name("extra");
        if (model.userExtraInfo != null) {
            userExtraInfoAdapter.write(out, model.userExtraInfo);
        } else {
            out.nullValue();
        }
        out.name("pymk_ext_params");
        if (model.mPymkExtParams != null) {
            TypeAdapters.STRING.write(out, model.mPymkExtParams);
        } else {
            out.nullValue();
        }
        out.name("owner_count");
        if (model.ownerCount != null) {
            ownerCountAdapter.write(out, model.ownerCount);
        } else {
            out.nullValue();
        }
        out.name("verifiedDetail");
        if (model.userVerifiedDetail != null) {
            userVerifiedDetailAdapter.write(out, model.userVerifiedDetail);
        } else {
            out.nullValue();
        }
        out.name("sourceId");
        if (model.sourceId != null) {
            TypeAdapters.STRING.write(out, model.sourceId);
        } else {
            out.nullValue();
        }
        out.name("sourceName");
        if (model.sourceName != null) {
            TypeAdapters.STRING.write(out, model.sourceName);
        } else {
            out.nullValue();
        }
        out.name("sourceSex");
        if (model.sourceSex != null) {
            TypeAdapters.STRING.write(out, model.sourceSex);
        } else {
            out.nullValue();
        }
        out.name("sourceHead");
        if (model.sourceHead != null) {
            TypeAdapters.STRING.write(out, model.sourceHead);
        } else {
            out.nullValue();
        }
        out.name("sourceHeads");
        if (model.sourceHeads != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new SourceHeadsWriterFactory(this)).write(out, model.sourceHeads);
        } else {
            out.nullValue();
        }
        out.name("sourceUserText");
        if (model.sourceUserText != null) {
            TypeAdapters.STRING.write(out, model.sourceUserText);
        } else {
            out.nullValue();
        }
        out.name("targetId");
        if (model.targetId != null) {
            TypeAdapters.STRING.write(out, model.targetId);
        } else {
            out.nullValue();
        }
        out.name("targetName");
        if (model.targetName != null) {
            TypeAdapters.STRING.write(out, model.targetName);
        } else {
            out.nullValue();
        }
        out.name("targetSex");
        if (model.targetSex != null) {
            TypeAdapters.STRING.write(out, model.targetSex);
        } else {
            out.nullValue();
        }
        out.name("targetHead");
        if (model.targetHead != null) {
            TypeAdapters.STRING.write(out, model.targetHead);
        } else {
            out.nullValue();
        }
        out.name("targetHeads");
        if (model.targetHeads != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new TargetHeadsWriterFactory(this)).write(out, model.targetHeads);
        } else {
            out.nullValue();
        }
        out.name("targetUserText");
        if (model.targetUserText != null) {
            TypeAdapters.STRING.write(out, model.targetUserText);
        } else {
            out.nullValue();
        }
        out.name("relationText");
        if (model.mRelationText != null) {
            TypeAdapters.STRING.write(out, model.mRelationText);
        } else {
            out.nullValue();
        }
        out.name("relationType");
        if (model.mRelationType != null) {
            TypeAdapters.STRING.write(out, model.mRelationType);
        } else {
            out.nullValue();
        }
        out.name("owner_id");
        if (model.ownerId != null) {
            TypeAdapters.STRING.write(out, model.ownerId);
        } else {
            out.nullValue();
        }
        out.name("owner_name");
        if (model.ownerName != null) {
            TypeAdapters.STRING.write(out, model.ownerName);
        } else {
            out.nullValue();
        }
        out.name("owner_sex");
        if (model.ownerSex != null) {
            TypeAdapters.STRING.write(out, model.ownerSex);
        } else {
            out.nullValue();
        }
        out.name("owner_head");
        if (model.ownerHead != null) {
            TypeAdapters.STRING.write(out, model.ownerHead);
        } else {
            out.nullValue();
        }
        out.name("owner_heads");
        if (model.ownerHeads != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new OwnerHeadsWriterFactory(this)).write(out, model.ownerHeads);
        } else {
            out.nullValue();
        }
        out.name("userIdHighlighting");
        if (model.userIdHighLight != null) {
            TypeAdapters.STRING.write(out, model.userIdHighLight);
        } else {
            out.nullValue();
        }
        out.name("userNameHighlighting");
        if (model.userNameHighLight != null) {
            TypeAdapters.STRING.write(out, model.userNameHighLight);
        } else {
            out.nullValue();
        }
        out.name("kwaiIdHighlighting");
        if (model.kwaiIdHighLight != null) {
            TypeAdapters.STRING.write(out, model.kwaiIdHighLight);
        } else {
            out.nullValue();
        }
        out.name("kwai_id");
        if (model.kwaiId != null) {
            TypeAdapters.STRING.write(out, model.kwaiId);
        } else {
            out.nullValue();
        }
        out.name("isFollowing");
        if (model.isFollowing != null) {
            TypeAdapters.BOOLEAN.write(out, model.isFollowing);
        } else {
            out.nullValue();
        }
        out.name("is_followed");
        if (model.isFollowed1 != null) {
            // The Object adapter writes by the value's runtime type. A Boolean read from JSON true
            // comes out as true, but a Double read from JSON 1 comes out as 1.0.
            objectAdapter.write(out, model.isFollowed1);
        } else {
            out.nullValue();
        }
        out.name("isFollowed");
        if (model.isFollowed2 != null) {
            objectAdapter.write(out, model.isFollowed2);
        } else {
            out.nullValue();
        }
        out.name("following");
        if (model.following != null) {
            objectAdapter.write(out, model.following);
        } else {
            out.nullValue();
        }
        out.name("isFriends");
        // Only this spelling is emitted for the isFriends/isFriend/friend group.
        out.value(model.isFriends);
        out.name("isFavoriteFollowing");
        out.value(model.mIsFavoriteFollowing);
        out.name("followRequesting");
        out.value(model.followRequesting);
        out.name("mcn_identity");
        if (model.mMcnIdentityUrl != null) {
            TypeAdapters.STRING.write(out, model.mMcnIdentityUrl);
        } else {
            out.nullValue();
        }
        out.name("medal_url");
        if (model.mMedalUrl != null) {
            TypeAdapters.STRING.write(out, model.mMedalUrl);
        } else {
            out.nullValue();
        }
        out.name("action");
        if (model.mCreatorAction != null) {
            actionAdapter.write(out, model.mCreatorAction);
        } else {
            out.nullValue();
        }
        out.name("mcn_creator_info");
        if (model.mcnCreatorInfo != null) {
            mcnCreatorInfoAdapter.write(out, model.mcnCreatorInfo);
        } else {
            out.nullValue();
        }
        out.name("verifiedNum");
        out.value(model.mVerifiedType);
        out.name("verified_type");
        if (model.mVerifiedTypeStr != null) {
            TypeAdapters.STRING.write(out, model.mVerifiedTypeStr);
        } else {
            out.nullValue();
        }
        out.name("verifiedCopy");
        if (model.mVerifiedCopy != null) {
            TypeAdapters.STRING.write(out, model.mVerifiedCopy);
        } else {
            out.nullValue();
        }
        out.name("family");
        if (model.mFamilyInfo != null) {
            familyInfoAdapter.write(out, model.mFamilyInfo);
        } else {
            out.nullValue();
        }
        out.name("rank");
        out.value(model.mRank);
        out.name("score");
        out.value(model.mScore);
        out.name("online");
        out.value(model.mIsOnline);
        out.name("lastOnlineTime");
        out.value(model.mLastOnlineTime);
        out.name("is_vip_card");
        out.value(model.mIsVipCard);
        out.name("is_living");
        // Only is_living is emitted; the alias newLives is read but never written.
        out.value(model.mIsLiving);
        out.name("liveStreamId");
        if (model.mLiveStreamId != null) {
            TypeAdapters.STRING.write(out, model.mLiveStreamId);
        } else {
            out.nullValue();
        }
        out.name("fans_num");
        out.value(model.mFansNum);
        out.name("photos_num");
        out.value(model.mPhotosNum);
        out.name("liveInfo");
        if (model.mUserLiveInfo != null) {
            qPhotoAdapter.write(out, model.mUserLiveInfo);
        } else {
            out.nullValue();
        }
        out.name("photos");
        // Each list element is written through qPhotoAdapter by the Stag list adapter built in the
        // constructor.
        if (model.mPhotos != null) {
            qPhotoListAdapter.write(out, model.mPhotos);
        } else {
            out.nullValue();
        }
        out.name("time");
        if (model.time != null) {
            objectAdapter.write(out, model.time);
        } else {
            out.nullValue();
        }
        out.name("newUploads");
        out.value(model.mNewUploads);
        out.name("isFans");
        out.value(model.isFans);
        out.name("verifiedInfo");
        if (model.mCreatorVerified != null) {
            creatorVerifiedModelAdapter.write(out, model.mCreatorVerified);
        } else {
            out.nullValue();
        }
        out.name("latestUpdateText");
        if (model.mLatestUpdateText != null) {
            TypeAdapters.STRING.write(out, model.mLatestUpdateText);
        } else {
            out.nullValue();
        }
        out.name("avatarType");
        out.value(model.mAvatarType);
        out.name("photoIds");
        if (model.mPhotoIds != null) {
            TypeAdapters.STRING.write(out, model.mPhotoIds);
        } else {
            out.nullValue();
        }
        out.name("familyList");
        if (model.mFamilyInfoList != null) {
            familyInfoListAdapter.write(out, model.mFamilyInfoList);
        } else {
            out.nullValue();
        }
        out.name("tagText");
        if (model.tagText != null) {
            TypeAdapters.STRING.write(out, model.tagText);
        } else {
            out.nullValue();
        }
        out.name("top");
        out.value(model.mTop);
        out.name("contactName");
        if (model.mContactName != null) {
            TypeAdapters.STRING.write(out, model.mContactName);
        } else {
            out.nullValue();
        }
        out.name("expireTime");
        out.value(model.mApplicationExpireTime);
        out.name("applyStatus");
        out.value(model.mApplyStatus);
        out.name("searchHint");
        if (model.mSearchHint != null) {
            TypeAdapters.STRING.write(out, model.mSearchHint);
        } else {
            out.nullValue();
        }
        out.name("roleState");
        out.value(model.mRoleState);
        out.name("bigFans");
        out.value(model.mBigFans);
        out.name("userOriginalTag");
        if (model.mUserOriginalTag != null) {
            TypeAdapters.STRING.write(out, model.mUserOriginalTag);
        } else {
            out.nullValue();
        }
        out.name("userVerticalTag");
        if (model.mUserVerticalTag != null) {
            TypeAdapters.STRING.write(out, model.mUserVerticalTag);
        } else {
            out.nullValue();
        }
        out.name("userDecoration");
        out.value(model.mUserIdentify);
        out.name("desc");
        if (model.mDesc != null) {
            TypeAdapters.STRING.write(out, model.mDesc);
        } else {
            out.nullValue();
        }
        out.name("publishCount");
        out.value(model.mPublishCount);
        out.name("exposureCount");
        out.value(model.mExposureCount);
        out.name("showPrivilegeUI");
        out.value(model.mShowPrivilegeUI);
        out.name("newAddFriend");
        out.value(model.mNewAddFriend);
        out.name("author_id");
        if (model.authorId != null) {
            TypeAdapters.STRING.write(out, model.authorId);
        } else {
            out.nullValue();
        }
        out.name("author_name");
        if (model.authorName != null) {
            TypeAdapters.STRING.write(out, model.authorName);
        } else {
            out.nullValue();
        }
        out.name("authorSex");
        if (model.authorSex != null) {
            TypeAdapters.STRING.write(out, model.authorSex);
        } else {
            out.nullValue();
        }
        out.name("reply_to");
        if (model.replyTo != null) {
            TypeAdapters.STRING.write(out, model.replyTo);
        } else {
            out.nullValue();
        }
        out.name("replyToCommentId");
        if (model.replayToCommentId != null) {
            TypeAdapters.STRING.write(out, model.replayToCommentId);
        } else {
            out.nullValue();
        }
        out.name("replyToUserName");
        if (model.replayToUserName != null) {
            TypeAdapters.STRING.write(out, model.replayToUserName);
        } else {
            out.nullValue();
        }
        out.name("comment_id");
        if (model.commentId != null) {
            TypeAdapters.STRING.write(out, model.commentId);
        } else {
            out.nullValue();
        }
        out.name("photo_id");
        if (model.photoId != null) {
            TypeAdapters.STRING.write(out, model.photoId);
        } else {
            out.nullValue();
        }
        out.name("content");
        if (model.content != null) {
            TypeAdapters.STRING.write(out, model.content);
        } else {
            out.nullValue();
        }
        out.name("timestamp");
        if (model.timestamp != null) {
            KnownTypeAdapters.LONG.write(out, model.timestamp);
        } else {
            out.nullValue();
        }
        out.name("is_hot");
        out.value(model.isHot);
        out.name("sub_comment_count");
        out.value(model.subCommentCount);
        out.name("friendComment");
        out.value(model.isFriendComment);
        out.name("recallType");
        out.value(model.recallType);
        out.name("nearbyAuthor");
        out.value(model.isNearbyAuthor);
        out.name("is_liked");
        out.value(model.isLiked);
        out.name("liked_count");
        out.value(model.likedCount);
        out.name("comment_audio_urls");
        if (model.commentAudioUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new CommentAudioUrlsWriterFactory(this)).write(out, model.commentAudioUrls);
        } else {
            out.nullValue();
        }
        out.name("type");
        out.value(model.type);
        out.name("duration");
        out.value(model.duration);
        out.name("creatorLevel");
        out.value(model.creatorLevel);
        out.name("isCreatorActive");
        out.value(model.isCreatorActive);
        out.name("is_amazing");
        out.value(model.mIsAmazing);
        out.name("can_vote_amazing");
        out.value(model.mIsEnableVoteAmazing);
        out.name("is_deleted");
        out.value(model.isDeleted);
        out.name("cursor");
        if (model.cursor != null) {
            TypeAdapters.STRING.write(out, model.cursor);
        } else {
            out.nullValue();
        }
        out.name("contentTag");
        if (model.contentTag != null) {
            TypeAdapters.STRING.write(out, model.contentTag);
        } else {
            out.nullValue();
        }
        out.name("authorTag");
        if (model.authorTag != null) {
            TypeAdapters.STRING.write(out, model.authorTag);
        } else {
            out.nullValue();
        }
        out.name("gif_view");
        if (model.mGifViewInfo != null) {
            gifViewInfoAdapter.write(out, model.mGifViewInfo);
        } else {
            out.nullValue();
        }
        out.name("vote_view");
        if (model.mVoteItem != null) {
            commentVoteItemAdapter.write(out, model.mVoteItem);
        } else {
            out.nullValue();
        }
        out.name("comment_photo");
        if (model.commentPhoto != null) {
            commentsPhotoAdapter.write(out, model.commentPhoto);
        } else {
            out.nullValue();
        }
        out.name("is_pin");
        out.value(model.mIsPin);
        out.name("comment_tag");
        if (model.mCommentTag != null) {
            commentTagAdapter.write(out, model.mCommentTag);
        } else {
            out.nullValue();
        }
        out.name("isBigFan");
        out.value(model.mIsBigFan);
        out.name("commentLevelView");
        if (model.mCommentLevel != null) {
            commentLevelAdapter.write(out, model.mCommentLevel);
        } else {
            out.nullValue();
        }
        out.name("creatorView");
        if (model.mCreatorView != null) {
            creatorViewModelAdapter.write(out, model.mCreatorView);
        } else {
            out.nullValue();
        }
        out.name("actionLogModel");
        if (model.mActionLogModel != null) {
            actionLogModelAdapter.write(out, model.mActionLogModel);
        } else {
            out.nullValue();
        }
        out.name("show_reason");
        if (model.showReason != null) {
            TypeAdapters.STRING.write(out, model.showReason);
        } else {
            out.nullValue();
        }
        out.name("canShowBusinessOrder");
        out.value(model.mCanShowBusinessOrder);
        // Closes the object opened at beginObject. Every call writes the same key set, whichever
        // keys the input had when the model was read.
        out.endObject();
    }

    /**
     * Fetches every nested adapter from gson once, and Gson caches adapters by type, so these are
     * the same adapter objects gson hands to other callers. Every final field is assigned exactly
     * once here. Order matters only for the two list adapters, which wrap qPhotoAdapter and
     * familyInfoAdapter and so must follow those assignments.
     */
    public CommentsItem$TypeAdapter(Gson gson) {
        // Types without a token from a generated adapter are resolved through plain class tokens
        // built here: Object, Action, QPhoto and the nested QComment.CommentTag.
        TypeToken<Object> objectType = TypeToken.get(Object.class);
        TypeToken<Action> actionType = TypeToken.get(Action.class);
        TypeToken<QPhoto> qPhotoType = TypeToken.get(QPhoto.class);
        TypeToken<QComment.CommentTag> commentTagType = TypeToken.get(QComment.CommentTag.class);
        // The other adapters come from static tokens exposed by their generated adapter classes.
        // The token field names vary between typeToken, TYPE_TOKEN, familyInfoToken and
        // gifViewInfoToken, so each reference must match the class it comes from.
        this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
        this.userHeadWearAdapter = gson.getAdapter(UserHeadWear$TypeAdapter.TYPE_TOKEN);
        this.userExtraInfoAdapter = gson.getAdapter(UserExtraInfo$TypeAdapter.TYPE_TOKEN);
        this.ownerCountAdapter = gson.getAdapter(OwnerCount$TypeAdapter.TYPE_TOKEN);
        this.userVerifiedDetailAdapter = gson.getAdapter(UserVerifiedDetail$TypeAdapter.TYPE_TOKEN);
        // For Object, Gson returns its built-in Object adapter. On write, that adapter delegates
        // to the adapter for each value's runtime class.
        this.objectAdapter = gson.getAdapter(objectType);
        this.actionAdapter = gson.getAdapter(actionType);
        this.mcnCreatorInfoAdapter = gson.getAdapter(McnCreatorInfo$TypeAdapter.TYPE_TOKEN);
        this.familyInfoAdapter = gson.getAdapter(FamilyInfo$TypeAdapter.familyInfoToken);
        this.qPhotoAdapter = gson.getAdapter(qPhotoType);
        // Built directly rather than through gson.getAdapter, so this is always the Stag list
        // adapter with a list instantiator, regardless of any List adapter registered on gson.
        this.qPhotoListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(this.qPhotoAdapter, new KnownTypeAdapters.ListInstantiator<>());
        this.creatorVerifiedModelAdapter = gson.getAdapter(CreatorVerifiedModel$TypeAdapter.typeToken);
        // Must stay after the familyInfoAdapter assignment it wraps, because Java rejects reading
        // a blank final field through this before it is definitely assigned.
        this.familyInfoListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(this.familyInfoAdapter, new KnownTypeAdapters.ListInstantiator<>());
        this.gifViewInfoAdapter = gson.getAdapter(GifViewInfo$TypeAdapter.gifViewInfoToken);
        this.commentVoteItemAdapter = gson.getAdapter(CommentVoteItem$TypeAdapter.TYPE_TOKEN);
        this.commentsPhotoAdapter = gson.getAdapter(CommentsPhoto$TypeAdapter.TYPE_TOKEN);
        this.commentTagAdapter = gson.getAdapter(commentTagType);
        this.commentLevelAdapter = gson.getAdapter(CommentLevel$TypeAdapter.TYPE_TOKEN);
        this.creatorViewModelAdapter = gson.getAdapter(CreatorViewModel$TypeAdapter.typeToken);
        this.actionLogModelAdapter = gson.getAdapter(QComment$ActionLogModel$TypeAdapter.TYPE_TOKEN);
    }
}
