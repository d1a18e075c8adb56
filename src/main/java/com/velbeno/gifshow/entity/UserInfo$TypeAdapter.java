/*
 * Converts UserInfo objects to and from JSON for Gson, through the stag StagTypeAdapter base
 * class. The constructor looks up one adapter per nested model type from the supplied Gson and
 * builds two list adapters by hand. parseToBean reads one JSON property per call and stores it in
 * the matching UserInfo field. Properties this method does not handle go to an optional
 * UnknownFieldHandler or are skipped. write emits the same 66 keys in a fixed order, writing
 * explicit nulls for null references. mBucket and mCountryEmoji have no JSON key here, so JSON
 * never carries them; only the Parcel form in UserInfo does.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;
import com.velbeno.gifshow.model.McnCreatorInfo;
import com.velbeno.gifshow.model.McnCreatorInfo$TypeAdapter;
import app.util7.BooleanAdapter;

import java.io.IOException;
import java.util.List;

public final class UserInfo$TypeAdapter extends StagTypeAdapter {
   /**
    * Token for UserInfo itself, exposed statically so other adapters can request this adapter from
    * Gson by type.
    */
   public static final TypeToken<UserInfo> TYPE_TOKEN = TypeToken.get(UserInfo.class);
   /**
    * Shared by four list properties (headurls, bigHeadUrls, user_profile_bg_urls, liveMedalUrl);
    * each element goes through the CDNUrl adapter.
    */
   public final TypeAdapter<List<CDNUrl>> cdnUrlListAdapter;
   /**
    * One adapter serves two properties, "verifiedInfo" and "badge", because both fields are
    * CreatorVerifiedModel.
    */
   public final TypeAdapter<CreatorVerifiedModel> creatorVerifiedAdapter;
   public final TypeAdapter<CreatePopInfo> createPopInfoAdapter;
   public final TypeAdapter<ProfileEgyPrivilege> egyPrivilegeAdapter;
   public final TypeAdapter<UserExtraInfo> extraInfoAdapter;
   public final TypeAdapter<FamilyInfo> familyInfoAdapter;
   /**
    * Wraps familyInfoAdapter, so "family" and each element of "familyList" are read and written
    * the same way.
    */
   public final TypeAdapter<List<FamilyInfo>> familyInfoListAdapter;
   public final TypeAdapter<FamilyLevelPopupInfo> familyLevelPopInfoAdapter;
   public final TypeAdapter<UserHeadWear> headWearAdapter;
   public final TypeAdapter<LiveBadgeViewModel> liveBadgeViewAdapter;
   public final TypeAdapter<McnCreatorInfo> mcnCreatorInfoAdapter;
   public final TypeAdapter<UserMedal> medalAdapter;
   public final TypeAdapter<UserMileStone> mileStoneAdapter;
   public final TypeAdapter<CreatorViewModel> creatorViewAdapter;
   public final TypeAdapter<Privilege> privilegeAdapter;
   public final TypeAdapter<UserVerifiedDetail> verifiedDetailAdapter;
   public final TypeAdapter<UserVerifyInfo> verifyInfoAdapter;


   /**
    * Resolves every nested adapter once, here, so that read and write reuse them instead of
    * looking them up per object. Each adapter comes from the given Gson, so nested objects use
    * whatever that Gson instance returns for their type.
    */
   public UserInfo$TypeAdapter(Gson gson) {
      // These four types get their tokens built locally; the other types use the token published
      // by their own adapter class.
      TypeToken medalToken = TypeToken.get(UserMedal.class);
      TypeToken createPopInfoToken = TypeToken.get(CreatePopInfo.class);
      TypeToken familyLevelPopInfoToken = TypeToken.get(FamilyLevelPopupInfo.class);
      TypeToken egyPrivilegeToken = TypeToken.get(ProfileEgyPrivilege.class);
      this.verifyInfoAdapter = gson.getAdapter(UserVerifyInfo$TypeAdapter.TYPE_TOKEN);
      TypeAdapter cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.TYPE_TOKEN);
      // Gson is not asked for a List<CDNUrl> adapter; the list adapter is assembled from the
      // element adapter plus a list instantiator.
      this.cdnUrlListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.ListInstantiator<>());
      this.headWearAdapter = gson.getAdapter(UserHeadWear$TypeAdapter.TYPE_TOKEN);
      this.extraInfoAdapter = gson.getAdapter(UserExtraInfo$TypeAdapter.TYPE_TOKEN);
      this.verifiedDetailAdapter = gson.getAdapter(UserVerifiedDetail$TypeAdapter.TYPE_TOKEN);
      this.creatorViewAdapter = gson.getAdapter(CreatorViewModel$TypeAdapter.typeToken);
      this.creatorVerifiedAdapter = gson.getAdapter(CreatorVerifiedModel$TypeAdapter.typeToken);
      this.liveBadgeViewAdapter = gson.getAdapter(LiveBadgeViewModel$TypeAdapter.typeToken);
      this.familyInfoAdapter = gson.getAdapter(FamilyInfo$TypeAdapter.familyInfoToken);
      this.medalAdapter = gson.getAdapter(medalToken);
      this.mcnCreatorInfoAdapter = gson.getAdapter(McnCreatorInfo$TypeAdapter.TYPE_TOKEN);
      this.privilegeAdapter = gson.getAdapter(Privilege$TypeAdapter.typeToken);
      this.mileStoneAdapter = gson.getAdapter(UserMileStone$TypeAdapter.TYPE_TOKEN);
      this.createPopInfoAdapter = gson.getAdapter(createPopInfoToken);
      // Must stay after familyInfoAdapter is assigned above, because it wraps that field; if it
      // ran earlier, the list adapter would wrap null.
      this.familyInfoListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(this.familyInfoAdapter, new KnownTypeAdapters.ListInstantiator<>());
      this.familyLevelPopInfoAdapter = gson.getAdapter(familyLevelPopInfoToken);
      this.egyPrivilegeAdapter = gson.getAdapter(egyPrivilegeToken);
   }


   /**
    * Gives the base class a fresh model to fill. Field initializers in UserInfo (creator_status
    * -1, empty CDNUrl lists, a new UserExtraInfo) stay in place for any key the JSON omits.
    */
   @Override
   public Object createModel() {
      return new UserInfo();
   }

   @Override
   public void parseToBean(JsonReader reader, Object object, StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
      UserInfo info = (UserInfo)object;
      String name = reader.nextName();
      // When a handler is present and interceptField returns true, this method reads nothing more
      // for that name. With no handler, every name goes through the switch.
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "ban_pop_text":
            // String properties use Gson's built-in STRING adapter, so a JSON null is stored as a
            // null field.
            info.mBanPopText = TypeAdapters.STRING.read(reader);
            return;
         case "egyPrivilege":
            info.mEgyPrivilege = this.egyPrivilegeAdapter.read(reader);
            return;
         case "websiteShow":
            info.mWebsiteShow = TypeAdapters.STRING.read(reader);
            return;
         case "verified":
            // Booleans pass the field's current value as the second argument. On a model fresh
            // from createModel, that value is the Java default, false.
            info.isVerified = BooleanAdapter.readBoolean(reader, info.isVerified);
            return;
         case "ban_notice_bar_url":
            info.mBanNoticeBarUrl = TypeAdapters.STRING.read(reader);
            return;
         case "ban_text":
            info.mBanText = TypeAdapters.STRING.read(reader);
            return;
         case "ban_type":
            // Ints pass the current field value as the second argument. For a new model this is 0,
            // except mCreatorStatus, which starts at -1.
            info.mBanType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mBanType);
            return;
         case "isDefaultHead":
            info.mIsDefaultHead = BooleanAdapter.readBoolean(reader, info.mIsDefaultHead);
            return;
         case "ban_extra_info":
            info.mBanExtraInfo = TypeAdapters.STRING.read(reader);
            return;
         case "bigHeadUrls":
            // Replaces the initializer's empty list with whatever the list adapter returns for
            // this key.
            info.mBigHeadUrls = this.cdnUrlListAdapter.read(reader);
            return;
         case "creatorLevel":
            info.mCreatorLevel = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mCreatorLevel);
            return;
         case "creatorPopup":
            // The key "creatorPopup" fills mCreatePopInfo, not a field named after popups.
            info.mCreatePopInfo = this.createPopInfoAdapter.read(reader);
            return;
         case "user_profile_bg_url":
            info.mProfileBgUrl = TypeAdapters.STRING.read(reader);
            return;
         case "verifiedCopy":
            info.mVerifiedCopy = TypeAdapters.STRING.read(reader);
            return;
         case "verifiedInfo":
            // "verifiedInfo" (camel case) fills mCreatorVerified through the creator adapter. Do
            // not confuse it with "verified_info" below, which fills mUserVerifyInfo.
            info.mCreatorVerified = this.creatorVerifiedAdapter.read(reader);
            return;
         case "verified_url":
            info.mVerifiedUrl = TypeAdapters.STRING.read(reader);
            return;
         case "creator_status":
            // If this key is absent, mCreatorStatus keeps its initializer value of -1 rather than
            // 0.
            info.mCreatorStatus = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mCreatorStatus);
            return;
         case "user_birthday_privacy":
            info.mBirthdayPrivacy = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mBirthdayPrivacy);
            return;
         case "family":
            info.mFamilyInfo = this.familyInfoAdapter.read(reader);
            return;
         case "isCreatorActive":
            info.mIsCreatorActive = BooleanAdapter.readBoolean(reader, info.mIsCreatorActive);
            return;
         case "verified_info":
            // Snake-case "verified_info" goes to the UserVerifyInfo adapter; this is the object
            // isEnterpriseVerified inspects.
            info.mUserVerifyInfo = this.verifyInfoAdapter.read(reader);
            return;
         case "verified_type":
            // "verified_type" is kept as a String in mVerifiedTypeStr. The int mVerifiedType comes
            // from "verifiedNum" instead.
            info.mVerifiedTypeStr = TypeAdapters.STRING.read(reader);
            return;
         case "ban_pop_url":
            info.mBanPopUrl = TypeAdapters.STRING.read(reader);
            return;
         case "headurls":
            info.mHeadUrls = this.cdnUrlListAdapter.read(reader);
            return;
         case "ban_reason":
            info.mBanReason = TypeAdapters.STRING.read(reader);
            return;
         case "liveBadgeView":
            info.mLiveBadgeView = this.liveBadgeViewAdapter.read(reader);
            return;
         case "milestone":
            info.mMileStone = this.mileStoneAdapter.read(reader);
            return;
         case "enableCreateFamily":
            info.mEnableCreateFamily = BooleanAdapter.readBoolean(reader, info.mEnableCreateFamily);
            return;
         case "liveOfficialOperator":
            // The key "liveOfficialOperator" is stored in mOfficial.
            info.mOfficial = BooleanAdapter.readBoolean(reader, info.mOfficial);
            return;
         case "mcn_identity":
            info.mMcnIdentityUrl = TypeAdapters.STRING.read(reader);
            return;
         case "user_banned":
            info.mUserBanned = BooleanAdapter.readBoolean(reader, info.mUserBanned);
            return;
         case "thirdData":
            info.mThirdData = TypeAdapters.STRING.read(reader);
            return;
         case "new_ban_style":
            info.mNewBanStyle = BooleanAdapter.readBoolean(reader, info.mNewBanStyle);
            return;
         case "toast_text":
            info.mToastText = TypeAdapters.STRING.read(reader);
            return;
         case "ban_button_text":
            info.mBanButtonText = TypeAdapters.STRING.read(reader);
            return;
         case "kwai_id":
            info.mKwaiId = TypeAdapters.STRING.read(reader);
            return;
         case "ban_notice_bar_text":
            info.mBanNoticeBarText = TypeAdapters.STRING.read(reader);
            return;
         case "user_sex":
            info.mSex = TypeAdapters.STRING.read(reader);
            return;
         case "user_profile_bg_urls":
            info.mProfileBgUrls = this.cdnUrlListAdapter.read(reader);
            return;
         case "creatorView":
            info.mCreatorView = this.creatorViewAdapter.read(reader);
            return;
         case "user_id":
            info.mId = TypeAdapters.STRING.read(reader);
            return;
         case "showSocialMediaInfo":
            info.mShowSocialMediaInfo = BooleanAdapter.readBoolean(reader, info.mShowSocialMediaInfo);
            return;
         case "verifiedDetail":
            info.mVerifiedDetail = this.verifiedDetailAdapter.read(reader);
            return;
         case "mcn_creator_info":
            info.mcnCreatorInfo = this.mcnCreatorInfoAdapter.read(reader);
            return;
         case "snack_id_editable":
            info.mIdEditable = BooleanAdapter.readBoolean(reader, info.mIdEditable);
            return;
         case "badge":
            // Same adapter as "verifiedInfo", but the result goes to a separate field, mBadgeInfo.
            info.mBadgeInfo = this.creatorVerifiedAdapter.read(reader);
            return;
         case "extra":
            info.mExtraInfo = this.extraInfoAdapter.read(reader);
            return;
         case "medal":
            // The key "medal" is stored in mUserMetal, which getMedalUrl and getCreateAction read.
            info.mUserMetal = this.medalAdapter.read(reader);
            return;
         case "familyLevelPopup":
            info.mFamilyLevelPopInfo = this.familyLevelPopInfoAdapter.read(reader);
            return;
         case "user_name":
            info.mName = TypeAdapters.STRING.read(reader);
            return;
         case "user_text":
            info.mText = TypeAdapters.STRING.read(reader);
            return;
         case "can_modify_snack_id_date":
            info.mIdCanModifyDate = TypeAdapters.STRING.read(reader);
            return;
         case "ban_disallow_appeal":
            info.mBanDisallowAppeal = BooleanAdapter.readBoolean(reader, info.mBanDisallowAppeal);
            return;
         case "headurl":
            info.mHeadUrl = TypeAdapters.STRING.read(reader);
            return;
         case "familyList":
            // Each element is decoded by familyInfoAdapter via the list adapter built in the
            // constructor.
            info.mFamilyInfoList = this.familyInfoListAdapter.read(reader);
            return;
         case "liveMedalUrl":
            info.mLiveMedalUrls = this.cdnUrlListAdapter.read(reader);
            return;
         case "user_birthday":
            info.mBirthday = TypeAdapters.STRING.read(reader);
            return;
         case "website":
            info.mWebsite = TypeAdapters.STRING.read(reader);
            return;
         case "user_head_wear":
            info.mUserHeadWear = this.headWearAdapter.read(reader);
            return;
         case "fansGroupLevel":
            info.mFansGroupLevel = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mFansGroupLevel);
            return;
         case "liveUserLevel":
            info.mLiveLevel = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mLiveLevel);
            return;
         case "privilege_resource":
            info.privilege = this.privilegeAdapter.read(reader);
            return;
         case "user_constellation":
            info.mConstellation = TypeAdapters.STRING.read(reader);
            return;
         case "appeal_url":
            info.mAppealUrl = TypeAdapters.STRING.read(reader);
            return;
         case "verifiedNum":
            // The int key "verifiedNum" fills mVerifiedType; the similarly named string key is
            // "verified_type".
            info.mVerifiedType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mVerifiedType);
            return;
         case "followStatus":
            info.mFollowStatus = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mFollowStatus);
            return;
         default:
            // unknown keys go to the handler if there is one, otherwise they are skipped
            if(fieldHandler != null) {
               fieldHandler.handleUnknownField(name, reader);
               return;
            }

            // Skipping is required even though the value is ignored. Without it, the next nextName
            // call would land on an unread value instead of a name.
            reader.skipValue();
            return;
         }
      }
   }

   @Override
   public void write(JsonWriter writer, Object object) throws IOException {
      UserInfo info = (UserInfo)object;
      if(info == null) {
         writer.nullValue();
      } else {
         writer.beginObject();
         writer.name("user_sex");
         // Null references are written as explicit "key": null rather than omitted, so the key set
         // of the output never varies.
         if(info.mSex != null) {
            TypeAdapters.STRING.write(writer, info.mSex);
         } else {
            writer.nullValue();
         }

         writer.name("user_profile_bg_url");
         if(info.mProfileBgUrl != null) {
            TypeAdapters.STRING.write(writer, info.mProfileBgUrl);
         } else {
            writer.nullValue();
         }

         writer.name("user_id");
         if(info.mId != null) {
            TypeAdapters.STRING.write(writer, info.mId);
         } else {
            writer.nullValue();
         }

         writer.name("user_name");
         if(info.mName != null) {
            TypeAdapters.STRING.write(writer, info.mName);
         } else {
            writer.nullValue();
         }

         writer.name("user_birthday");
         if(info.mBirthday != null) {
            TypeAdapters.STRING.write(writer, info.mBirthday);
         } else {
            writer.nullValue();
         }

         writer.name("user_birthday_privacy");
         // Ints are widened to long for JsonWriter.value(long); a mBirthdayPrivacy of 2 is written
         // as 2.
         writer.value((long)info.mBirthdayPrivacy);
         writer.name("user_constellation");
         if(info.mConstellation != null) {
            TypeAdapters.STRING.write(writer, info.mConstellation);
         } else {
            writer.nullValue();
         }

         writer.name("verified");
         // Primitive booleans are always written as true or false, since they cannot be null.
         writer.value(info.isVerified);
         writer.name("verified_info");
         if(info.mUserVerifyInfo != null) {
            this.verifyInfoAdapter.write(writer, info.mUserVerifyInfo);
         } else {
            writer.nullValue();
         }

         writer.name("headurl");
         if(info.mHeadUrl != null) {
            TypeAdapters.STRING.write(writer, info.mHeadUrl);
         } else {
            writer.nullValue();
         }

         writer.name("headurls");
         if(info.mHeadUrls != null) {
            // An empty list, as left by the field initializer, is written as [], while a null list
            // from Parcel or JSON is written as null.
            this.cdnUrlListAdapter.write(writer, info.mHeadUrls);
         } else {
            writer.nullValue();
         }

         writer.name("user_head_wear");
         if(info.mUserHeadWear != null) {
            this.headWearAdapter.write(writer, info.mUserHeadWear);
         } else {
            writer.nullValue();
         }

         writer.name("user_profile_bg_urls");
         if(info.mProfileBgUrls != null) {
            this.cdnUrlListAdapter.write(writer, info.mProfileBgUrls);
         } else {
            writer.nullValue();
         }

         writer.name("user_text");
         if(info.mText != null) {
            TypeAdapters.STRING.write(writer, info.mText);
         } else {
            writer.nullValue();
         }

         writer.name("verified_url");
         if(info.mVerifiedUrl != null) {
            TypeAdapters.STRING.write(writer, info.mVerifiedUrl);
         } else {
            writer.nullValue();
         }

         writer.name("ban_text");
         if(info.mBanText != null) {
            TypeAdapters.STRING.write(writer, info.mBanText);
         } else {
            writer.nullValue();
         }

         writer.name("user_banned");
         writer.value(info.mUserBanned);
         writer.name("ban_reason");
         if(info.mBanReason != null) {
            TypeAdapters.STRING.write(writer, info.mBanReason);
         } else {
            writer.nullValue();
         }

         writer.name("ban_disallow_appeal");
         writer.value(info.mBanDisallowAppeal);
         writer.name("ban_type");
         // mBanType is always present in the output, as 0 when it was never set.
         writer.value((long)info.mBanType);
         writer.name("extra");
         if(info.mExtraInfo != null) {
            this.extraInfoAdapter.write(writer, info.mExtraInfo);
         } else {
            writer.nullValue();
         }

         writer.name("kwai_id");
         if(info.mKwaiId != null) {
            TypeAdapters.STRING.write(writer, info.mKwaiId);
         } else {
            writer.nullValue();
         }

         writer.name("bigHeadUrls");
         if(info.mBigHeadUrls != null) {
            this.cdnUrlListAdapter.write(writer, info.mBigHeadUrls);
         } else {
            writer.nullValue();
         }

         writer.name("verifiedDetail");
         if(info.mVerifiedDetail != null) {
            this.verifiedDetailAdapter.write(writer, info.mVerifiedDetail);
         } else {
            writer.nullValue();
         }

         writer.name("followStatus");
         writer.value((long)info.mFollowStatus);
         writer.name("liveUserLevel");
         writer.value((long)info.mLiveLevel);
         writer.name("thirdData");
         if(info.mThirdData != null) {
            TypeAdapters.STRING.write(writer, info.mThirdData);
         } else {
            writer.nullValue();
         }

         writer.name("creatorLevel");
         writer.value((long)info.mCreatorLevel);
         writer.name("isCreatorActive");
         writer.value(info.mIsCreatorActive);
         writer.name("creatorView");
         if(info.mCreatorView != null) {
            this.creatorViewAdapter.write(writer, info.mCreatorView);
         } else {
            writer.nullValue();
         }

         writer.name("verifiedInfo");
         if(info.mCreatorVerified != null) {
            // "verifiedInfo" and "badge" both go through creatorVerifiedAdapter, each with its own
            // field.
            this.creatorVerifiedAdapter.write(writer, info.mCreatorVerified);
         } else {
            writer.nullValue();
         }

         writer.name("badge");
         if(info.mBadgeInfo != null) {
            this.creatorVerifiedAdapter.write(writer, info.mBadgeInfo);
         } else {
            writer.nullValue();
         }

         writer.name("liveBadgeView");
         if(info.mLiveBadgeView != null) {
            this.liveBadgeViewAdapter.write(writer, info.mLiveBadgeView);
         } else {
            writer.nullValue();
         }

         writer.name("showSocialMediaInfo");
         writer.value(info.mShowSocialMediaInfo);
         writer.name("family");
         if(info.mFamilyInfo != null) {
            this.familyInfoAdapter.write(writer, info.mFamilyInfo);
         } else {
            writer.nullValue();
         }

         writer.name("appeal_url");
         if(info.mAppealUrl != null) {
            TypeAdapters.STRING.write(writer, info.mAppealUrl);
         } else {
            writer.nullValue();
         }

         writer.name("isDefaultHead");
         writer.value(info.mIsDefaultHead);
         writer.name("snack_id_editable");
         writer.value(info.mIdEditable);
         writer.name("can_modify_snack_id_date");
         if(info.mIdCanModifyDate != null) {
            TypeAdapters.STRING.write(writer, info.mIdCanModifyDate);
         } else {
            writer.nullValue();
         }

         writer.name("liveOfficialOperator");
         writer.value(info.mOfficial);
         writer.name("fansGroupLevel");
         writer.value((long)info.mFansGroupLevel);
         writer.name("liveMedalUrl");
         if(info.mLiveMedalUrls != null) {
            this.cdnUrlListAdapter.write(writer, info.mLiveMedalUrls);
         } else {
            writer.nullValue();
         }

         writer.name("mcn_identity");
         if(info.mMcnIdentityUrl != null) {
            TypeAdapters.STRING.write(writer, info.mMcnIdentityUrl);
         } else {
            writer.nullValue();
         }

         writer.name("creator_status");
         // An instance never given a creator_status writes -1, the field initializer.
         writer.value((long)info.mCreatorStatus);
         writer.name("medal");
         if(info.mUserMetal != null) {
            this.medalAdapter.write(writer, info.mUserMetal);
         } else {
            writer.nullValue();
         }

         writer.name("mcn_creator_info");
         if(info.mcnCreatorInfo != null) {
            this.mcnCreatorInfoAdapter.write(writer, info.mcnCreatorInfo);
         } else {
            writer.nullValue();
         }

         writer.name("verifiedNum");
         // Written under "verifiedNum", matching the key parseToBean reads into mVerifiedType.
         writer.value((long)info.mVerifiedType);
         writer.name("verified_type");
         if(info.mVerifiedTypeStr != null) {
            TypeAdapters.STRING.write(writer, info.mVerifiedTypeStr);
         } else {
            writer.nullValue();
         }

         writer.name("verifiedCopy");
         if(info.mVerifiedCopy != null) {
            TypeAdapters.STRING.write(writer, info.mVerifiedCopy);
         } else {
            writer.nullValue();
         }

         writer.name("privilege_resource");
         if(info.privilege != null) {
            this.privilegeAdapter.write(writer, info.privilege);
         } else {
            writer.nullValue();
         }

         writer.name("ban_notice_bar_text");
         if(info.mBanNoticeBarText != null) {
            TypeAdapters.STRING.write(writer, info.mBanNoticeBarText);
         } else {
            writer.nullValue();
         }

         writer.name("ban_notice_bar_url");
         if(info.mBanNoticeBarUrl != null) {
            TypeAdapters.STRING.write(writer, info.mBanNoticeBarUrl);
         } else {
            writer.nullValue();
         }

         writer.name("ban_pop_text");
         if(info.mBanPopText != null) {
            TypeAdapters.STRING.write(writer, info.mBanPopText);
         } else {
            writer.nullValue();
         }

         writer.name("ban_pop_url");
         if(info.mBanPopUrl != null) {
            TypeAdapters.STRING.write(writer, info.mBanPopUrl);
         } else {
            writer.nullValue();
         }

         writer.name("toast_text");
         if(info.mToastText != null) {
            TypeAdapters.STRING.write(writer, info.mToastText);
         } else {
            writer.nullValue();
         }

         writer.name("ban_button_text");
         if(info.mBanButtonText != null) {
            TypeAdapters.STRING.write(writer, info.mBanButtonText);
         } else {
            writer.nullValue();
         }

         writer.name("ban_extra_info");
         if(info.mBanExtraInfo != null) {
            TypeAdapters.STRING.write(writer, info.mBanExtraInfo);
         } else {
            writer.nullValue();
         }

         writer.name("new_ban_style");
         writer.value(info.mNewBanStyle);
         writer.name("milestone");
         if(info.mMileStone != null) {
            this.mileStoneAdapter.write(writer, info.mMileStone);
         } else {
            writer.nullValue();
         }

         writer.name("creatorPopup");
         if(info.mCreatePopInfo != null) {
            this.createPopInfoAdapter.write(writer, info.mCreatePopInfo);
         } else {
            writer.nullValue();
         }

         writer.name("website");
         if(info.mWebsite != null) {
            TypeAdapters.STRING.write(writer, info.mWebsite);
         } else {
            writer.nullValue();
         }

         writer.name("websiteShow");
         if(info.mWebsiteShow != null) {
            TypeAdapters.STRING.write(writer, info.mWebsiteShow);
         } else {
            writer.nullValue();
         }

         writer.name("familyList");
         if(info.mFamilyInfoList != null) {
            // The list adapter delegates each element to familyInfoAdapter.
            this.familyInfoListAdapter.write(writer, info.mFamilyInfoList);
         } else {
            writer.nullValue();
         }

         writer.name("enableCreateFamily");
         writer.value(info.mEnableCreateFamily);
         writer.name("familyLevelPopup");
         if(info.mFamilyLevelPopInfo != null) {
            this.familyLevelPopInfoAdapter.write(writer, info.mFamilyLevelPopInfo);
         } else {
            writer.nullValue();
         }

         // Last key written; mBucket and mCountryEmoji follow nowhere because they have no JSON
         // key in this adapter.
         writer.name("egyPrivilege");
         if(info.mEgyPrivilege != null) {
            this.egyPrivilegeAdapter.write(writer, info.mEgyPrivilege);
         } else {
            writer.nullValue();
         }

         // Closes the object opened by beginObject; every branch above writes exactly one value
         // after each name, keeping name/value pairs balanced.
         writer.endObject();
      }
   }
}
