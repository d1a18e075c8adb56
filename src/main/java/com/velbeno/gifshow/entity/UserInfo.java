/*
 * Holds a user's profile as it arrives from JSON and carries it between Android components as a
 * Parcelable. Gson fills the public fields through their SerializedName keys, or the Parcel
 * constructor fills them from a Parcel written by writeToParcel. The two Parcel methods must
 * handle the same fields in the same order and with the same types. The accessor methods derive
 * small values from nested objects and return null, false or 0 when the nested object is absent.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.McnCreatorInfo;
import com.velbeno.gifshow.model.common.Action;
import util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is public and mutable, with no copying or validation. Fields without an annotation,
 * such as mCountryEmoji and mBucket, are matched by Gson under their own field names.
 */
public class UserInfo implements Parcelable {
   /**
    * Gson builds the object through the no-argument constructor, so this -1 stays in place when
    * creator_status is missing from the JSON, and the value is distinct from an explicit 0.
    */
   @SerializedName("creator_status") public int mCreatorStatus = -1;
   @SerializedName("isDefaultHead") public boolean mIsDefaultHead;
   @SerializedName("verified_type") public String mVerifiedTypeStr;
   public String mCountryEmoji;
   @SerializedName("new_ban_style") public boolean mNewBanStyle;
   @SerializedName("mcn_creator_info") public McnCreatorInfo mcnCreatorInfo;
   @SerializedName("egyPrivilege") public ProfileEgyPrivilege mEgyPrivilege;
   @SerializedName("familyLevelPopup") public FamilyLevelPopupInfo mFamilyLevelPopInfo;
   @SerializedName("familyList") public List<FamilyInfo> mFamilyInfoList;
   @SerializedName("milestone") public UserMileStone mMileStone;
   @SerializedName("ban_pop_url") public String mBanPopUrl;
   @SerializedName("creatorPopup") public CreatePopInfo mCreatePopInfo;
   /**
    * Starts as an empty object on the JSON path. The Parcel constructor overwrites it and can
    * leave it null when null was written, which is why getAssistantType checks for null.
    */
   @SerializedName("extra") public UserExtraInfo mExtraInfo = new UserExtraInfo();
   @SerializedName("medal") public UserMedal mUserMetal;
   /**
    * Like the other CDNUrl lists, this starts empty so that JSON without the key yields an empty
    * list. Unparceling replaces it with whatever createTypedArrayList returns, which is null when
    * a null list was written.
    */
   @SerializedName("user_profile_bg_urls") public List<CDNUrl> mProfileBgUrls = new ArrayList();
   @SerializedName("headurls") public List<CDNUrl> mHeadUrls = new ArrayList();
   @SerializedName("fansGroupLevel") public int mFansGroupLevel;
   @SerializedName("bigHeadUrls") public List<CDNUrl> mBigHeadUrls = new ArrayList();
   @SerializedName("can_modify_snack_id_date") public String mIdCanModifyDate;
   @SerializedName("user_constellation") public String mConstellation;
   @SerializedName("creatorLevel") public int mCreatorLevel;
   @SerializedName("liveMedalUrl") public List<CDNUrl> mLiveMedalUrls = new ArrayList();
   @SerializedName("snack_id_editable") public boolean mIdEditable;
   @SerializedName("liveOfficialOperator") public boolean mOfficial;
   @SerializedName("user_sex") public String mSex;
   @SerializedName("ban_pop_text") public String mBanPopText;
   @SerializedName("verified") public boolean isVerified;
   @SerializedName("enableCreateFamily") public boolean mEnableCreateFamily;
   @SerializedName("privilege_resource") public Privilege privilege;
   @SerializedName("creatorView") public CreatorViewModel mCreatorView;
   @SerializedName("ban_type") public int mBanType;
   @SerializedName("user_birthday") public String mBirthday;
   @SerializedName("liveUserLevel") public int mLiveLevel;
   @SerializedName("appeal_url") public String mAppealUrl;
   @SerializedName("mcn_identity") public String mMcnIdentityUrl;
   @SerializedName("user_banned") public boolean mUserBanned;
   @SerializedName("thirdData") public String mThirdData;
   @SerializedName("ban_disallow_appeal") public boolean mBanDisallowAppeal;
   @SerializedName("ban_notice_bar_url") public String mBanNoticeBarUrl;
   @SerializedName("user_head_wear") public UserHeadWear mUserHeadWear;
   @SerializedName("user_id") public String mId;
   @SerializedName("user_name") public String mName;
   @SerializedName("liveBadgeView") public LiveBadgeViewModel mLiveBadgeView;
   @SerializedName("isCreatorActive") public boolean mIsCreatorActive;
   @SerializedName("headurl") public String mHeadUrl;
   @SerializedName("user_text") public String mText;
   @SerializedName("verified_url") public String mVerifiedUrl;
   @SerializedName("toast_text") public String mToastText;
   @SerializedName("family") public FamilyInfo mFamilyInfo;
   @SerializedName("website") public String mWebsite;
   public String mBucket;
   @SerializedName("ban_text") public String mBanText;
   @SerializedName("verifiedDetail") public UserVerifiedDetail mVerifiedDetail;
   @SerializedName("kwai_id") public String mKwaiId;
   @SerializedName("ban_reason") public String mBanReason;
   @SerializedName("verified_info") public UserVerifyInfo mUserVerifyInfo;
   @SerializedName("websiteShow") public String mWebsiteShow;
   @SerializedName("user_profile_bg_url") public String mProfileBgUrl;
   @SerializedName("verifiedCopy") public String mVerifiedCopy;
   @SerializedName("followStatus") public int mFollowStatus;
   @SerializedName("user_birthday_privacy") public int mBirthdayPrivacy;
   @SerializedName("showSocialMediaInfo") public boolean mShowSocialMediaInfo;
   /**
    * This field and mBadgeInfo below are parsed from two different keys, verifiedInfo and badge,
    * into the same model type, and the two are kept separately.
    */
   @SerializedName("verifiedInfo") public CreatorVerifiedModel mCreatorVerified;
   @SerializedName("badge") public CreatorVerifiedModel mBadgeInfo;
   @SerializedName("ban_extra_info") public String mBanExtraInfo;
   /**
    * Android calls this factory to rebuild instances. createFromParcel delegates to the Parcel
    * constructor, and newArray returns an array of nulls of the requested size.
    */
   public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
      @Override
      public UserInfo createFromParcel(Parcel in) {
         return new UserInfo(in);
      }

      @Override
      public UserInfo[] newArray(int size) {
         return new UserInfo[size];
      }
   };
   @SerializedName("ban_notice_bar_text") public String mBanNoticeBarText;
   @SerializedName("verifiedNum") public int mVerifiedType;
   @SerializedName("ban_button_text") public String mBanButtonText;

   /**
    * Used by Gson and by callers that build a profile by hand; the field initializers above supply
    * the defaults.
    */
   public UserInfo() {
   }

   /**
    * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no field
    * names, so inserting, removing or reordering one read without the matching write shifts every
    * later value and misreads its type. Each nested Parcelable is read with its own class's loader
    * so that its CREATOR can be resolved.
    */
   public UserInfo(Parcel in) {
      this.mSex = in.readString();
      this.mProfileBgUrl = in.readString();
      this.mId = in.readString();
      this.mName = in.readString();
      // Booleans travel as one byte: writeToParcel writes 1 for true and 0 for false, and here any
      // nonzero byte reads back as true.
      this.isVerified = in.readByte() != 0;
      this.mHeadUrl = in.readString();
      // Rebuilds each element with CDNUrl.CREATOR, pairing with writeTypedList on the write side.
      this.mHeadUrls = in.createTypedArrayList(CDNUrl.CREATOR);
      this.mUserHeadWear = in.readParcelable(UserHeadWear.class.getClassLoader());
      this.mProfileBgUrls = in.createTypedArrayList(CDNUrl.CREATOR);
      this.mText = in.readString();
      this.mVerifiedUrl = in.readString();
      this.mBanText = in.readString();
      this.mUserBanned = in.readByte() != 0;
      this.mBanReason = in.readString();
      this.mBanDisallowAppeal = in.readByte() != 0;
      this.mBanType = in.readInt();
      this.mExtraInfo = in.readParcelable(UserExtraInfo.class.getClassLoader());
      this.mKwaiId = in.readString();
      this.mBigHeadUrls = in.createTypedArrayList(CDNUrl.CREATOR);
      this.mVerifiedDetail = in.readParcelable(UserVerifiedDetail.class.getClassLoader());
      this.mFollowStatus = in.readInt();
      this.mBirthday = in.readString();
      this.mBirthdayPrivacy = in.readInt();
      this.mConstellation = in.readString();
      this.mLiveLevel = in.readInt();
      this.mThirdData = in.readString();
      this.mCreatorLevel = in.readInt();
      this.mIsCreatorActive = in.readByte() != 0;
      this.mUserVerifyInfo = in.readParcelable(UserVerifyInfo.class.getClassLoader());
      this.mFamilyInfo = in.readParcelable(FamilyInfo.class.getClassLoader());
      this.mIdEditable = in.readByte() != 0;
      this.mIdCanModifyDate = in.readString();
      this.mOfficial = in.readByte() != 0;
      this.mCreatorStatus = in.readInt();
      this.mUserMetal = in.readParcelable(UserMedal.class.getClassLoader());
      this.mcnCreatorInfo = in.readParcelable(McnCreatorInfo.class.getClassLoader());
      this.mVerifiedType = in.readInt();
      this.mVerifiedTypeStr = in.readString();
      this.mVerifiedCopy = in.readString();
      this.mShowSocialMediaInfo = in.readByte() != 0;
      this.mIsDefaultHead = in.readByte() != 0;
      this.mLiveMedalUrls = in.createTypedArrayList(CDNUrl.CREATOR);
      this.privilege = in.readParcelable(Privilege.class.getClassLoader());
      this.mCreatorView = in.readParcelable(CreatorViewModel.class.getClassLoader());
      this.mLiveBadgeView = in.readParcelable(LiveBadgeViewModel.class.getClassLoader());
      this.mBanNoticeBarText = in.readString();
      this.mBanNoticeBarUrl = in.readString();
      this.mBanPopText = in.readString();
      this.mBanPopUrl = in.readString();
      mToastText = in.readString();
      this.mNewBanStyle = in.readByte() != 0;
      this.mCreatorVerified = in.readParcelable(CreatorVerifiedModel.class.getClassLoader());
      this.mBadgeInfo = in.readParcelable(CreatorVerifiedModel.class.getClassLoader());
      mBanButtonText = in.readString();
      mBanExtraInfo = in.readString();
      mMileStone = in.readParcelable(UserMileStone.class.getClassLoader());
      mCreatePopInfo = in.readParcelable(CreatePopInfo.class.getClassLoader());
      mWebsite = in.readString();
      mWebsiteShow = in.readString();
      // Same typed-list pairing as the CDNUrl lists, but elements are rebuilt through
      // FamilyInfo.CREATOR.
      mFamilyInfoList = in.createTypedArrayList(FamilyInfo.CREATOR);
      mEnableCreateFamily = in.readByte() != 0;
      mFamilyLevelPopInfo = in.readParcelable(FamilyLevelPopupInfo.class.getClassLoader());
      mBucket = in.readString();
      this.mCountryEmoji = in.readString();
      // This is the last read and matches the last write. A new field must be added after this
      // line and after its counterpart at the end of writeToParcel.
      this.mEgyPrivilege = in.readParcelable(ProfileEgyPrivilege.class.getClassLoader());
   }

   /**
    * Falls back to 0 when mExtraInfo is null, for example after unparceling a profile whose extra
    * info was written as null.
    */
   public int getAssistantType() {
      return mExtraInfo == null?0:mExtraInfo.mAssistantType;
   }

   /**
    * Concatenates the name and the id around literal text: name "Ann" with id "42" gives
    * "Ann(O42)". Java string concatenation turns a null name or id into the text "null".
    */
   public String getAtId() {
      return mName + "(O" + mId + ")";
   }

   public McnCreatorInfo getMcnCreateInfo() {
      return this.mcnCreatorInfo;
   }

   /**
    * Delegates to the medal's action and returns null when no medal is set.
    */
   public Action getCreateAction() {
      return mUserMetal == null?null:mUserMetal.getAction();
   }

   /**
    * Uses AppUtils2.isRtl to choose between the right-to-left and left-to-right image, so the same
    * medal yields a different URL depending on layout direction. Returns null if the medal or its
    * URL holder is missing.
    */
   public String getMedalUrl() {
      if(mUserMetal == null) {
         return null;
      } else {
         Medal urls = mUserMetal.getMedalUrls();
         return urls == null?null: AppUtils2.isRtl()?urls.getRtlImgUrl():urls.getLtrImgUrl();
      }
   }

   /**
    * Only detail types 2 and 3 count, and a missing verified detail gives false. For example,
    * mType 3 returns true and mType 4 returns false.
    */
   public boolean isBlueVerifiedType() {
      if(mVerifiedDetail == null) {
         return false;
      } else {
         boolean type;
         if(mVerifiedDetail.mType == 2 || mVerifiedDetail.mType == 3) {
            type = true;
         } else {
            type = false;
         }

         return type;
      }
   }

   /**
    * Reads the separate verified_info object, not mVerifiedDetail, and only type 5 returns true; a
    * null object gives false.
    */
   public boolean isEnterpriseVerified() {
      if(mUserVerifyInfo == null) {
         return false;
      } else {
         boolean verified;
         if(mUserVerifyInfo.mType == 5) {
            verified = true;
         } else {
            verified = false;
         }

         return verified;
      }
   }

   /**
    * Returns 0 because the Parcel carries only strings, primitives and nested Parcelables, with no
    * file descriptors.
    */
   public int describeContents() {
      return 0;
   }

   /**
    * Mirrors the Parcel constructor field by field. Any addition or change here needs the same
    * change in the constructor at the same position. Nested Parcelables receive the caller's flags
    * unchanged.
    */
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.mSex);
      dest.writeString(this.mProfileBgUrl);
      dest.writeString(this.mId);
      dest.writeString(this.mName);
      dest.writeByte((byte)(this.isVerified?1:0));
      dest.writeString(this.mHeadUrl);
      // writeTypedList writes the element count and then each element through its own
      // writeToParcel; the constructor reads them back with the matching CREATOR.
      dest.writeTypedList(this.mHeadUrls);
      dest.writeParcelable(this.mUserHeadWear, flags);
      dest.writeTypedList(this.mProfileBgUrls);
      dest.writeString(this.mText);
      dest.writeString(this.mVerifiedUrl);
      dest.writeString(this.mBanText);
      dest.writeByte((byte)(this.mUserBanned?1:0));
      dest.writeString(this.mBanReason);
      dest.writeByte((byte)(this.mBanDisallowAppeal?1:0));
      dest.writeInt(this.mBanType);
      dest.writeParcelable(this.mExtraInfo, flags);
      dest.writeString(this.mKwaiId);
      dest.writeTypedList(this.mBigHeadUrls);
      dest.writeParcelable(this.mVerifiedDetail, flags);
      dest.writeInt(this.mFollowStatus);
      dest.writeString(this.mBirthday);
      dest.writeInt(this.mBirthdayPrivacy);
      dest.writeString(this.mConstellation);
      dest.writeInt(this.mLiveLevel);
      dest.writeString(this.mThirdData);
      dest.writeInt(this.mCreatorLevel);
      dest.writeByte((byte)(this.mIsCreatorActive?1:0));
      dest.writeParcelable(this.mUserVerifyInfo, flags);
      dest.writeParcelable(this.mFamilyInfo, flags);
      dest.writeByte((byte)(this.mIdEditable?1:0));
      dest.writeString(this.mIdCanModifyDate);
      dest.writeByte((byte)(this.mOfficial?1:0));
      dest.writeInt(this.mCreatorStatus);
      dest.writeParcelable(this.mUserMetal, flags);
      dest.writeParcelable(this.mcnCreatorInfo, flags);
      dest.writeInt(this.mVerifiedType);
      dest.writeString(this.mVerifiedTypeStr);
      dest.writeString(this.mVerifiedCopy);
      dest.writeByte((byte)(this.mShowSocialMediaInfo?1:0));
      dest.writeByte((byte)(this.mIsDefaultHead?1:0));
      dest.writeTypedList(this.mLiveMedalUrls);
      dest.writeParcelable(this.privilege, flags);
      dest.writeParcelable(this.mCreatorView, flags);
      dest.writeParcelable(this.mLiveBadgeView, flags);
      dest.writeString(this.mBanNoticeBarText);
      dest.writeString(this.mBanNoticeBarUrl);
      dest.writeString(this.mBanPopText);
      dest.writeString(this.mBanPopUrl);
      dest.writeString(this.mToastText);
      dest.writeByte((byte)(this.mNewBanStyle?1:0));
      dest.writeParcelable(this.mCreatorVerified, flags);
      dest.writeParcelable(this.mBadgeInfo, flags);
      dest.writeString(mBanButtonText);
      dest.writeString(mBanExtraInfo);
      dest.writeParcelable(mMileStone, flags);
      dest.writeParcelable(mCreatePopInfo, flags);
      dest.writeString(mWebsite);
      dest.writeString(mWebsiteShow);
      dest.writeTypedList(mFamilyInfoList);
      dest.writeByte((byte) (mEnableCreateFamily?1:0));
      dest.writeParcelable(mFamilyLevelPopInfo, flags);
      dest.writeString(mBucket);
      dest.writeString(this.mCountryEmoji);
      dest.writeParcelable(this.mEgyPrivilege, flags);
   }

   public UserMileStone getMileStone() {
      return this.mMileStone;
   }

   /**
    * Returns the element at index only when com.facebook.appevents.n.isEmpty reports false for the
    * list and its size exceeds index. With two families, index 1 returns the second entry and
    * index 2 returns null instead of throwing.
    */
   public FamilyInfo getFamilyInfoByIndex(int index) {
      return !com.facebook.appevents.n.isEmpty(this.mFamilyInfoList) && this.mFamilyInfoList.size() > index?
              this.mFamilyInfoList.get(index):null;
   }
}
