/*
 * Holds a family's data as parsed from JSON, together with six nested value types, and lets all of
 * them travel through Android Parcels. @SerializedName records each field's JSON key, and the key
 * names in FamilyInfo$TypeAdapter match them. Each class pairs writeToParcel with a Parcel
 * constructor that must read the same values in the same order, and each CREATOR calls that
 * constructor. The no-arg constructors keep the field initializers, while the Parcel constructors
 * overwrite every field with what was written.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
public class FamilyInfo implements Parcelable {
    /**
     * Rebuilds a FamilyInfo through the Parcel constructor; newArray returns an array whose slots
     * are all null.
     */
    public static final Creator<FamilyInfo> CREATOR = new Creator() {
        @Override
        public FamilyInfo createFromParcel(Parcel parcel) {
            return new FamilyInfo(parcel);
        }

        @Override
        public FamilyInfo[] newArray(int i) {
            return new FamilyInfo[i];
        }
    };

    @SerializedName("creatorCenterLinkUrl")
    public String mCreatorUrl;
    @SerializedName("currentNum")
    public int mFamilyCurrentNum;
    @SerializedName("desc")
    public String mFamilyAnnouncement = "";
    @SerializedName("headUrls")
    public CDNUrl[] mFamilyBadgeUrls;
    @SerializedName("headUrl")
    public String mFamilyBadgeUrl;
    @SerializedName("id")
    public String mFamilyId = "";
    @SerializedName("maxNum")
    public int mFamilyMaxNum = 500;
    @SerializedName("name")
    public String mFamilyName = "";
    @SerializedName("rank")
    public int mRank;
    @SerializedName("ownerId")
    public String mOwnerId = "";
    @SerializedName("ownerName")
    public String mOwnerName;
    @SerializedName("ownerSex")
    public String mOwnerSex;
    @SerializedName("ownerHeadUrl")
    public String mOwnerHeadUrl;
    @SerializedName("ownerHeadUrls")
    public CDNUrl[] mOwnerHeadUrls;
    @SerializedName("roleState")
    public int mRole;
    @SerializedName("requestNum")
    public int mApplyCount;
    @SerializedName("createTime")
    public long mCreateTime;
    @SerializedName("joinTime")
    public long mJoinTime;
    @SerializedName("groupId")
    public String mGroupId;
    @SerializedName("state")
    public String mFamilyState;
    @SerializedName("categories")
    public List<String> mCategories;
    @SerializedName("defaultRankJumpUrl")
    public String mDefaultRankJumpUrl;
    @SerializedName("rankings")
    public List<Rank> mRankList;
    @SerializedName("badgeInfo")
    public BadgeInfo mBadgeInfo;
    @SerializedName("userSetting")
    public FamilySetting mFamilySetting;
    @SerializedName("announcement")
    public FamilyAnnouncement mAnnouncement;
    @SerializedName("stableEntry")
    public FamilyOperation mFamilyOperation;

    @SerializedName("memberActiveRankLink")
    public String mMemberActiveRankLink;

    @SerializedName("memberRankLink")
    public String mMemberExposureRankLink;

    @SerializedName("memberRankUpdateTime")
    public long mMemberRankUpdateTime;
    @SerializedName("familyDailyLink")
    public String mFamilyDailyLink;
    @SerializedName("userYesterdayScore")
    public int mUserYesterdayScore;
    @SerializedName("familyDailyDate")
    public String mFamilyDailyTime;
    @SerializedName("familyRelation")
    public FamilyRelation mFamilyRelation;
    @SerializedName("verticalTag")
    public String mVerticalTag;
    @SerializedName("recoReason")
    public String mRecoReason;
    @SerializedName("levelIconUrl")
    public String mLevelIcon;
    @SerializedName("familyLevelInfo")
    public FamilyLevelInfo mFamilyLevelInfo;

    /**
     * One entry of the rankings array; its four strings are parceled in declaration order.
     */
    public static class Rank implements Parcelable {
        public static final Creator<Rank> CREATOR = new Creator<Rank>() {
            @Override
            public Rank createFromParcel(Parcel parcel) {
                return new Rank(parcel);
            }

            @Override
            public Rank[] newArray(int i) {
                return new Rank[i];
            }
        };

        @SerializedName("rankName")
        public String mName;
        @SerializedName("rank")
        public String mRank;
        @SerializedName("topIcon")
        public String mIconUrl;
        @SerializedName("jumpUrl")
        public String mJumpUrl;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with Rank(Parcel); a null string is written as a null marker and
            // reads back as null.
            dest.writeString(this.mName);
            dest.writeString(this.mRank);
            dest.writeString(this.mIconUrl);
            dest.writeString(this.mJumpUrl);
        }

        public Rank(Parcel parcel) {
            this.mName = parcel.readString();
            this.mRank = parcel.readString();
            this.mIconUrl = parcel.readString();
            this.mJumpUrl = parcel.readString();
        }

        public Rank() {
        }
    }

    /**
     * Badge data made entirely of strings, badgeLevel included, so a level is kept as text.
     */
    public static class BadgeInfo implements Parcelable {
        public static final Creator<BadgeInfo> CREATOR = new Creator<BadgeInfo>() {
            @Override
            public BadgeInfo createFromParcel(Parcel parcel) {
                return new BadgeInfo(parcel);
            }

            @Override
            public BadgeInfo[] newArray(int i) {
                return new BadgeInfo[i];
            }
        };

        @SerializedName("badgeName")
        public String mBadgeName;
        @SerializedName("badgeHeadUrl")
        public String mBadgeHeadUrl;
        @SerializedName("badgeClickUrl")
        public String mBadgeClickUrl;
        @SerializedName("badgeLevel")
        public String mBadgeLevelString;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as BadgeInfo(Parcel).
            dest.writeString(this.mBadgeName);
            dest.writeString(this.mBadgeHeadUrl);
            dest.writeString(this.mBadgeClickUrl);
            dest.writeString(this.mBadgeLevelString);
        }

        public BadgeInfo(Parcel in) {
            this.mBadgeName = in.readString();
            this.mBadgeHeadUrl = in.readString();
            this.mBadgeClickUrl = in.readString();
            this.mBadgeLevelString = in.readString();
        }

        public BadgeInfo() {
        }
    }

    public static class FamilySetting implements Parcelable {
        public static final Creator<FamilySetting> CREATOR = new Creator() {
            @Override
            public FamilySetting createFromParcel(Parcel parcel) {
                return new FamilySetting(parcel);
            }

            @Override
            public FamilySetting[] newArray(int i) {
                return new FamilySetting[i];
            }
        };

        /**
         * Both settings are false on a fresh instance.
         */
        @SerializedName("photoAutoShare")
        public boolean mPhotoAutoShare;
        @SerializedName("liveAutoShare")
        public boolean mLiveAutoShare;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean takes one byte, 1 for true and 0 for false.
            dest.writeByte((byte) (this.mPhotoAutoShare ? 1 : 0));
            dest.writeByte((byte) (this.mLiveAutoShare ? 1 : 0));
        }

        public FamilySetting(Parcel parcel) {
            // Any nonzero byte reads as true, so a byte of 2 would still give true.
            this.mPhotoAutoShare = parcel.readByte() != (byte) 0;
            this.mLiveAutoShare = parcel.readByte() != (byte) 0;
        }

        public FamilySetting() {
        }
    }

    public static class FamilyAnnouncement implements Parcelable {
        public static final Creator<FamilyAnnouncement> CREATOR = new Creator<FamilyAnnouncement>() {
            @Override
            public FamilyAnnouncement createFromParcel(Parcel source) {
                return new FamilyAnnouncement(source);
            }

            @Override
            public FamilyAnnouncement[] newArray(int size) {
                return new FamilyAnnouncement[size];
            }
        };

        /**
         * innerNormal and official both decode into FamilyAnnouncementInfo; either may be absent
         * and stay null.
         */
        @SerializedName("innerNormal")
        public FamilyAnnouncementInfo mUserInfo;
        @SerializedName("official")
        public FamilyAnnouncementInfo mOfficialInfo;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the class along with the contents, so reading needs a class
            // loader; a null info is written as null and reads back as null.
            dest.writeParcelable(this.mUserInfo, flags);
            dest.writeParcelable(this.mOfficialInfo, flags);
        }

        public FamilyAnnouncement(Parcel source) {
            // Both reads use FamilyAnnouncementInfo's class loader to resolve the stored class.
            this.mUserInfo = (FamilyAnnouncementInfo) source.readParcelable(FamilyAnnouncementInfo.class.getClassLoader());
            this.mOfficialInfo = (FamilyAnnouncementInfo) source.readParcelable(FamilyAnnouncementInfo.class.getClassLoader());
        }

        public FamilyAnnouncement() {
        }
    }

    public static class FamilyAnnouncementInfo implements Parcelable {
        public static final Creator<FamilyAnnouncementInfo> CREATOR = new Creator() {
            @Override
            public FamilyAnnouncementInfo createFromParcel(Parcel parcel) {
                return new FamilyAnnouncementInfo(parcel);
            }

            @Override
            public FamilyAnnouncementInfo[] newArray(int i) {
                return new FamilyAnnouncementInfo[i];
            }
        };

        @SerializedName("content")
        public String mContent;
        @SerializedName("id")
        public long mid;
        @SerializedName("updateUser")
        public FamilyAnnouncementUserInfo mUpdateUser;
        @SerializedName("updateTime")
        public long mUpDateTime;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel order (mid, mUpDateTime, mContent, mUpdateUser) differs from declaration
            // order; FamilyAnnouncementInfo(Parcel) reads the same sequence, so changing one side
            // alone would shift every later value.
            dest.writeLong(this.mid);
            dest.writeLong(this.mUpDateTime);
            dest.writeString(this.mContent);
            dest.writeParcelable(this.mUpdateUser, flags);
        }

        public FamilyAnnouncementInfo(Parcel parcel) {
            this.mid = parcel.readLong();
            this.mUpDateTime = parcel.readLong();
            this.mContent = parcel.readString();
            this.mUpdateUser = (FamilyAnnouncementUserInfo) parcel.readParcelable(FamilyAnnouncementUserInfo.class.getClassLoader());
        }

        /**
         * Leaves mid and mUpDateTime at 0.
         */
        public FamilyAnnouncementInfo(String mContent, FamilyAnnouncementUserInfo mUpdateUser) {
            this.mContent = mContent;
            this.mUpdateUser = mUpdateUser;
        }

        public FamilyAnnouncementInfo() {
        }
    }

    public static class FamilyAnnouncementUserInfo implements Parcelable {
        public static final Creator<FamilyAnnouncementUserInfo> CREATOR = new Creator() {
            @Override
            public FamilyAnnouncementUserInfo createFromParcel(Parcel parcel) {
                return new FamilyAnnouncementUserInfo(parcel);
            }

            @Override
            public FamilyAnnouncementUserInfo[] newArray(int i) {
                return new FamilyAnnouncementUserInfo[i];
            }
        };

        /**
         * A long id, written as a JSON number by the announcement-user adapter.
         */
        @SerializedName("userId")
        public long mUserId;
        @SerializedName("name")
        public String mUserName;
        @SerializedName("heads")
        public CDNUrl[] mHeadUrls;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.mUserId);
            dest.writeString(this.mUserName);
            // writeTypedArray stores the length and then each CDNUrl, and createTypedArray with
            // CDNUrl.CREATOR turns that back into an array, or into null when null was written.
            dest.writeTypedArray(this.mHeadUrls, flags);
        }

        public FamilyAnnouncementUserInfo(Parcel parcel) {
            this.mUserId = parcel.readLong();
            this.mUserName = parcel.readString();
            this.mHeadUrls = parcel.createTypedArray(CDNUrl.CREATOR);
        }

        /**
         * Stores the caller's array itself, so later changes to that array show through in
         * mHeadUrls.
         */
        public FamilyAnnouncementUserInfo(long mUserId, String mUserName, CDNUrl[] mHeadUrls) {
            this.mUserId = mUserId;
            this.mUserName = mUserName;
            this.mHeadUrls = mHeadUrls;
        }

        public FamilyAnnouncementUserInfo() {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This sequence is the Parcel layout, and FamilyInfo(Parcel) reads it back in the same
        // order; any field added or moved must change both, and mCreatorUrl, declared first, goes
        // last.
        parcel.writeString(this.mFamilyId);
        parcel.writeString(this.mFamilyName);
        parcel.writeTypedArray(this.mFamilyBadgeUrls, i);
        parcel.writeString(this.mFamilyBadgeUrl);
        parcel.writeInt(this.mRank);
        parcel.writeInt(this.mFamilyMaxNum);
        parcel.writeInt(this.mFamilyCurrentNum);
        parcel.writeString(this.mOwnerId);
        parcel.writeString(this.mOwnerSex);
        parcel.writeString(this.mOwnerName);
        parcel.writeString(this.mOwnerHeadUrl);
        parcel.writeTypedArray(this.mOwnerHeadUrls, i);
        parcel.writeString(this.mFamilyAnnouncement);
        parcel.writeInt(this.mRole);
        parcel.writeInt(this.mApplyCount);
        parcel.writeLong(this.mCreateTime);
        parcel.writeLong(this.mJoinTime);
        parcel.writeString(this.mGroupId);
        parcel.writeString(this.mFamilyState);
        parcel.writeStringList(this.mCategories);
        parcel.writeString(this.mDefaultRankJumpUrl);
        // writeList writes each Rank together with its class, which is why readList is given
        // Rank's class loader.
        parcel.writeList(this.mRankList);
        parcel.writeParcelable(this.mBadgeInfo, i);
        parcel.writeParcelable(this.mFamilySetting, i);
        parcel.writeParcelable(this.mAnnouncement, i);
        parcel.writeParcelable(this.mFamilyOperation, i);
        parcel.writeString(this.mMemberActiveRankLink);
        parcel.writeString(this.mMemberExposureRankLink);
        parcel.writeLong(this.mMemberRankUpdateTime);
        parcel.writeString(this.mFamilyDailyLink);
        parcel.writeInt(this.mUserYesterdayScore);
        parcel.writeString(this.mFamilyDailyTime);
        parcel.writeParcelable(this.mFamilyRelation, i);
        parcel.writeString(this.mVerticalTag);
        parcel.writeString(this.mRecoReason);
        parcel.writeString(this.mLevelIcon);
        parcel.writeParcelable(this.mFamilyLevelInfo, i);
        parcel.writeString(this.mCreatorUrl);
    }

    /**
     * Field initializers such as maxNum 500 run before this body and are all overwritten by
     * parceled values.
     */
    public FamilyInfo(Parcel parcel) {
        this.mFamilyId = parcel.readString();
        this.mFamilyName = parcel.readString();
        this.mFamilyBadgeUrls = parcel.createTypedArray(CDNUrl.CREATOR);
        this.mFamilyBadgeUrl = parcel.readString();
        this.mRank = parcel.readInt();
        this.mFamilyMaxNum = parcel.readInt();
        this.mFamilyCurrentNum = parcel.readInt();
        this.mOwnerId = parcel.readString();
        this.mOwnerSex = parcel.readString();
        this.mOwnerName = parcel.readString();
        this.mOwnerHeadUrl = parcel.readString();
        this.mOwnerHeadUrls = parcel.createTypedArray(CDNUrl.CREATOR);
        this.mFamilyAnnouncement = parcel.readString();
        this.mRole = parcel.readInt();
        this.mApplyCount = parcel.readInt();
        this.mCreateTime = parcel.readLong();
        this.mJoinTime = parcel.readLong();
        this.mGroupId = parcel.readString();
        this.mFamilyState = parcel.readString();
        this.mCategories = parcel.createStringArrayList();
        this.mDefaultRankJumpUrl = parcel.readString();
        // readList appends into an existing list, so one is created first; when a null list was
        // written, this empty list is what remains.
        this.mRankList = new ArrayList();
        parcel.readList(this.mRankList, Rank.class.getClassLoader());
        this.mBadgeInfo = (BadgeInfo) parcel.readParcelable(BadgeInfo.class.getClassLoader());
        this.mFamilySetting = (FamilySetting) parcel.readParcelable(FamilySetting.class.getClassLoader());
        this.mAnnouncement = (FamilyAnnouncement) parcel.readParcelable(FamilyAnnouncement.class.getClassLoader());
        // Nested Parcelables are read with their own class loaders, each matching a
        // writeParcelable call on the writing side.
        this.mFamilyOperation = (FamilyOperation) parcel.readParcelable(FamilyOperation.class.getClassLoader());
        this.mMemberActiveRankLink = parcel.readString();
        this.mMemberExposureRankLink = parcel.readString();
        this.mMemberRankUpdateTime = parcel.readLong();
        this.mFamilyDailyLink = parcel.readString();
        this.mUserYesterdayScore = parcel.readInt();
        this.mFamilyDailyTime = parcel.readString();
        this.mFamilyRelation = (FamilyRelation) parcel.readParcelable(FamilyRelation.class.getClassLoader());
        this.mVerticalTag = parcel.readString();
        this.mRecoReason = parcel.readString();
        this.mLevelIcon = parcel.readString();
        this.mFamilyLevelInfo = (FamilyLevelInfo) parcel.readParcelable(FamilyLevelInfo.class.getClassLoader());
        // mCreatorUrl is last on both sides.
        this.mCreatorUrl = parcel.readString();
    }

    /**
     * Keeps the field initializers; stag's createModel uses this constructor.
     */
    public FamilyInfo() {
    }
}
