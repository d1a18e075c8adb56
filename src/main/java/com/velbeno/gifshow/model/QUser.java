/*
 * Holds one user's profile, relationship and display state as a mutable model. It moves between
 * Android components as a Parcelable and is turned into JSON through Gsons.gson. Values come in
 * from a Parcel, from a UserSimpleInfo through from(), from the constructors, or from the many
 * setters, most of which return the same object so calls can be chained. The Parcel constructor
 * and writeToParcel share one fixed field order. Identity rests on the normalized id, while family
 * lookups, verification checks and the display-name cache derive their answers from fields set
 * elsewhere in the class.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.appevents.n;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.entity.CreatorVerifiedModel;
import com.velbeno.gifshow.entity.CreatorViewModel;
import com.velbeno.gifshow.entity.FamilyInfo;
import com.velbeno.gifshow.entity.ProfileEgyPrivilege;
import com.velbeno.gifshow.entity.UserExtraInfo;
import com.velbeno.gifshow.entity.UserHeadWear;
import com.velbeno.gifshow.entity.UserSimpleInfo;
import com.velbeno.gifshow.entity.UserVerifiedDetail;
import com.velbeno.gifshow.entity.UserVerifyInfo;
import com.velbeno.gifshow.model.common.Action;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.gson.PostDeserializable;

import diff.ContentEquatable;

import annotation.JsonField;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two kinds of equality sit side by side. equals and hashCode compare only the normalized id, so
 * two instances for the same user match in sets and maps even when their other fields differ.
 * contentEquals falls back to reference identity.
 */
public class QUser implements Parcelable, ContentEquatable, PostDeserializable {

  /**
   * Android looks up this static field by name to rebuild instances from a Parcel, so it must stay
   * public, static and named CREATOR.
   */
  public static final Creator<QUser> CREATOR = new Creator<QUser>() {

    @Override
    public QUser createFromParcel(Parcel parcel)
    {
      // Delegates to the Parcel constructor, which reads fields in the order writeToParcel wrote
      // them.
      return new QUser(parcel);
    }

    @Override
    public QUser[] newArray(int i)
    {
      // Allocates an array of the requested length with every slot null; the framework fills the
      // slots afterward.
      return new QUser[i];
    }

  };

  /**
   * It is transient and writeToParcel never writes it, so it resets to false whenever the object
   * is rebuilt from a Parcel.
   */
  public transient boolean mHasClickAvatar;

  /**
   * Used as the fallback whenever an id is null or empty: in the six-argument constructor, setId,
   * getId and emptyQUser. Because equals compares getId results, every user without an id equals
   * every other such user and any user whose id is literally "0".
   */
  public static final String DEFAULT_USER_ID = "0";
  /**
   * Used as the fallback for a null or empty sex in the six-argument constructor, setSex, getSex
   * and emptyQUser.
   */
  public static final String DEFAULT_USER_SEX = "U";
  public static final String GENDER_MALE = "M";
  public static final String GENDER_FEMALE = "F";
  /**
   * Matches the initial value of mDistance, so a user whose distance was never set reports -1.0
   * from getDistance.
   */
  public static final int DISTANCE_INVALID = -1;
  public static final int HASH = 3;
  /**
   * MESSAGE_PRIVACY_EVERYONE is the initial value of mMessagePrivacy. The parcel carries whatever
   * int was stored, with no check against these three values.
   */
  public static final int MESSAGE_PRIVACY_EVERYONE = 1;
  public static final int MESSAGE_PRIVACY_FOLLOWED = 2;
  public static final int MESSAGE_PRIVACY_FRIENDS = 3;
  /**
   * ONLINE_PRIVACY_EVERYONE is the initial value of mOnlinePrivacy. The other values are stored as
   * given by setOnlinePrivacy, without validation.
   */
  public static final int ONLINE_PRIVACY_EVERYONE = 1;
  public static final int ONLINE_PRIVACY_FRIENDS = 3;
  public static final int ONLINE_PRIVACY_NO_ONE = 5;
  /**
   * Values of mPlatform that getAtId switches on. Only the gifshow and renren ids get a
   * name-and-id form; the others fall to the bare id.
   */
  public static final int PLATFORM_ID_GIFSHOW = 0;
  public static final int PLATFORM_ID_RENREN = 1;
  public static final int PLATFORM_ID_SINA_WEIBO = 2;
  public static final int PLATFORM_ID_TENCENT_WEIBO = 3;
  public static final int PLATFORM_ID_NONE = -1;
  /**
   * May be null or empty after the no-arg constructor or from(), since neither normalizes it. Read
   * it through getId so the "0" fallback applies.
   */
  private String mId;
  private String mName;
  private String mPlatformUserName;
  private String mSex;
  public String mAvatar;
  public CDNUrl[] mAvatars;
  public UserHeadWear mUserHeadWear;
  /**
   * The initial value 2 makes both isFollowing, which needs 0, and isFollowingOrFollowRequesting,
   * which needs 0 or 1, return false.
   */
  private int mFollowStatus = 2;
  /**
   * These counters start at -1, the NUM_UNKNOWN value, so callers can tell "not loaded" apart from
   * a real zero. mNumVisitor, mNumLikedByOther and mNumFavorite are not written to the parcel, so
   * a rebuilt copy shows -1 for them again.
   */
  private int mNumFollower = -1;
  private int mNumFollowing = -1;
  private int mNumPhotos = -1;
  private int mNumLiked = -1;
  private int mNumLikedByOther = -1;
  private int mNumVisitor = -1;
  private int mNumPrivate = -1;
  private int mNumPublic = -1;
  public int mPublishCount;
  private int mNumFavorite = -1;
  private String mText;
  public String mDesc;
  
  public String mBackgroundUrl;
  
  public CDNUrl[] mBackgroundUrls;
  private boolean mPrivate;
  private boolean mBlocked;
  private boolean mBanned;
  private String mKwaiId;
  private boolean mSyncContactEnable;
  private boolean mSyncFacebookEnable;
  private boolean mSyncTwitterEnable;
  private transient boolean mHasShow;
  public boolean mIsSelect;
  public String mContactName;
  private boolean mIsFavoriteFollowing;
  public static final int NUM_UNKNOWN = -1;
  /**
   * Equals the int default of mNumTop, which is transient and never parcelled, so it reads 0 both
   * on a fresh object and after unparcelling.
   */
  public static final int NUM_TOP_UNKNOWN = 0;
  private transient int mNumTop;
  /**
   * mAllowComment, mAllowMsg and mUserMsgable start as true. This default also holds for a user
   * built by the no-arg or id-based constructors. from() overrides mUserMsgable from the deny
   * flag.
   */
  private boolean mAllowComment = true;
  private boolean mAllowSave;
  private boolean mAllowMsg = true;
  private boolean mUserMsgable = true;
  private UserExtraInfo mExtraInfo;
  private String mSearchUssid;
  private UserVerifiedDetail mVerifiedDetail;
  private boolean mVerified;
  private String mFollowReason;
  private boolean mIsNewest;
  private int mAvatarType;
  
  private String mPhotoIds;
  
  private boolean mIsBlockedByOwner;
  private boolean mLikeFeedShow;
  private SocialAccount mSocialAccount;
  private boolean mOfficial;
  private int mNewUploads;
  private long mTime;
  private int mRank;
  /**
   * Excluded from JSON in both directions and marked transient. It lives only on this in-memory
   * instance through setIndex and getIndex.
   */
  @JsonField(deserialize = false, serialize = false)
  private transient int mIndex;
  public FamilyInfo mFamilyInfo;
  
  public static final int TYPE_FOLLOWING = 1;
  public static final int TYPE_FOLLOWER = 2; 
  public static final int TYPE_LESS_CONTACT = 3;
  public static final int TYPE_TOP_FOLLOWING = 4;
  public static final int TYPE_NEW_FOLLOWER = 5;
  public static final int TYPE_FIND_FRIEND_NEW_FOLLOWER = 6;
  
  private int mApplyState;
  private boolean mLiving;
  private String mLiveStreamId;
  private int mScore;
  private boolean mIsOnline;
  private long mLastOnlineTime;
  private UserVerifyInfo mUserVerifyInfo;
  private String mMcnIdentityUrl;
  private String mMedalUrl;
  private Action mCreatorAction;
  private McnCreatorInfo mMcnCreatorInfo;
  private int mVerifiedType;
  private String mVerifiedTypeStr;
  private String mVerifiedCopy;
  private boolean mIsFans;
  private int mCreatorLevel;
  private boolean mIsCreatorActive;
  public boolean mShowCompleteCard;
  private CreatorViewModel mCreatorView;
  private int mBanType;
  private String mBanToastTips;
  private boolean mNewBanStyle;
  private double mIntimate;
  public String mSmallFollowPopText;
  public String mBigFollowPopText;
  private CreatorVerifiedModel mCreatorVerified;
  /**
   * Source for getFirstFamilyInfo and the by-group, by-family and by-index lookups. It is
   * parcelled with writeTypedList and read back with createTypedArrayList.
   */
  public List<FamilyInfo> mFamilyInfoList;
  private boolean mIsDefaultRecommend;
  private boolean mIsVipCard;
  private boolean mIsNotEmptyRecommend;
  /**
   * Written with writeMap and read with readHashMap, so keys and values must be types Parcel can
   * write generically; String pairs qualify.
   */
  private HashMap<String, String> mSearchParams;
  public String mSearchHint;
  private int mRoleState;
  public boolean mBigFans;
  private String mUserOriginalTag;
  private String mUserVerticalTag;
  private int mFamilyChatIdentify;
  private boolean mNewAddFriend;
  private long mApplicationExpireTime;
  private ProfileEgyPrivilege egyPrivilege;
  private String mNewFollowText;
  private String mLabelName;
  private int mLabelPosition;
  private String mRelationType;
  public boolean mTop;
  private List<QPhoto> mPhotos;
  /**
   * Kept out of JSON in both directions and never parcelled, so it survives only on the instance
   * where it was set.
   */
  @JsonField(deserialize = false, serialize = false)
  public transient String mMainModel;
  private double mDistance = -1.0;
  private String mPymkExtParams;
  private String mLatestUpdateText;
  /**
   * Starts at PLATFORM_ID_NONE, so getAtId returns just the id until setPlatform or the parcel
   * supplies another value.
   */
  private int mPlatform = PLATFORM_ID_NONE;
  /**
   * Held as a string. isKeepFollowersAndFollowingPrivate treats only the exact text "1" as true,
   * so null, "0" or "true" all read as false.
   */
  public String mKeepFollowersAndFollowingPrivate;
  private String mGroupName;
  private long mKoinCount = -1;
  /**
   * The three highlight strings start as empty rather than null, and they are parcelled, so a
   * round trip keeps any value stored by the setters.
   */
  private String mKwaiIdHighlight = "";
  private String mUserIdHighlight = "";
  private String mUserNameHighlight = "";
  public boolean mProfileEvaluation;
  /**
   * Defaults to true, so isSendImageDisabled reports true until setDisableSendImage(false) or a
   * parcel says otherwise.
   */
  private boolean mDisableSendImage = true;
  /**
   * A lazy cache of the name, read and written under the instance lock. setName clears it so the
   * next getDisplayName rebuilds it from the new name.
   */
  private transient CharSequence mDisplayName;
  public int mCurrentFansStatus;
  public int mCurrentFansLevel;
  public boolean mShowPrivilegeUI;
  public int mExposureCount;
  private boolean mDuetSelected;
  private int mMessagePrivacy = MESSAGE_PRIVACY_EVERYONE;
  private int mOnlinePrivacy = ONLINE_PRIVACY_EVERYONE;
  public boolean mIsLowAage;
  private boolean mAllowOthersDownLoad = true;
  private boolean mIsFriends;
  private QPhoto mLiveInfo;
  public boolean mShowPhotoBanner;
  private String mMessageToast = "";
  public boolean mIsFollowingRedDot;
  public boolean mIsNewFollower;
  public String mLessInteractionReason;

  /**
   * Leaves mId, mName and mSex null. getId and getSex still return "0" and "U", but getName
   * returns null until setName runs.
   */
  public QUser()
  {
  }

  /**
   * Reads every field in exactly the order writeToParcel writes it. Any change to one side needs
   * the same change, at the same position, on the other, or all later fields shift and come out as
   * the wrong values. Fields not read here keep their declared initial values, for example
   * mNumFavorite stays -1.
   */
  public QUser(Parcel parcel)
  {
    mId = parcel.readString();
    mName = parcel.readString();
    mPlatformUserName = parcel.readString();
    mSex = parcel.readString();
    mAvatar = parcel.readString();
    // createTypedArray returns null when a null array was written, so mAvatars can be null after
    // unparcelling even though from() never leaves it null.
    mAvatars = parcel.createTypedArray(CDNUrl.CREATOR);
    mUserHeadWear = parcel.readParcelable(UserHeadWear.class.getClassLoader());
    mFollowStatus = parcel.readInt();
    mNumFollower = parcel.readInt();
    mNumFollowing = parcel.readInt();
    mNumPhotos = parcel.readInt();
    mNumLiked = parcel.readInt();
    mNumPrivate = parcel.readInt();
    mNumPublic = parcel.readInt();
    mText = parcel.readString();
    mBackgroundUrl = parcel.readString();
    mBackgroundUrls = parcel.createTypedArray(CDNUrl.CREATOR);
    // Booleans travel as single bytes, and any nonzero byte reads back as true.
    mPrivate = parcel.readByte() != 0;
    mBlocked = parcel.readByte() != 0;
    mBanned = parcel.readByte() != 0;
    mDistance = parcel.readDouble();
    mPlatform = parcel.readInt();
    mKwaiId = parcel.readString();
    mSyncContactEnable = parcel.readByte() != 0;
    mSyncFacebookEnable = parcel.readByte() != 0;
    mSyncTwitterEnable = parcel.readByte() != 0;
    mAllowComment = parcel.readByte() != 0;
    mAllowSave = parcel.readByte() != 0;
    mAllowMsg = parcel.readByte() != 0;
    mUserMsgable = parcel.readByte() != 0;
    mExtraInfo = parcel.readParcelable(UserExtraInfo.class.getClassLoader());
    mSearchUssid = parcel.readString();
    mVerifiedDetail = parcel.readParcelable(UserVerifiedDetail.class.getClassLoader());
    mVerified = parcel.readByte() != 0;
    mFollowReason = parcel.readString();
    mIsNewest = parcel.readByte() != 0;
    mAvatarType = parcel.readInt();
    mPhotoIds = parcel.readString();
    mMessagePrivacy = parcel.readInt();
    mOnlinePrivacy = parcel.readInt();
    mIsBlockedByOwner = parcel.readByte() != 0;
    mMessageToast = parcel.readString();
    mLikeFeedShow = parcel.readByte() != 0;
    mAllowOthersDownLoad = parcel.readByte() != 0;
    mDisableSendImage = parcel.readByte() != 0;
    mUserNameHighlight = parcel.readString();
    mUserIdHighlight = parcel.readString();
    mKwaiIdHighlight = parcel.readString();
    mSocialAccount = parcel.readParcelable(SocialAccount.class.getClassLoader());
    mOfficial = parcel.readByte() != 0;
    mKoinCount = parcel.readLong();
    mNewUploads = parcel.readInt();
    mTime = parcel.readLong();
    mRank = parcel.readInt();
    mFamilyInfo = parcel.readParcelable(FamilyInfo.class.getClassLoader());
    mApplyState = parcel.readInt();
    mLiving = parcel.readByte() != 0;
    mLiveStreamId = parcel.readString();
    mScore = parcel.readInt();
    mIsOnline = parcel.readByte() != 0;
    mLastOnlineTime = parcel.readLong();
    mUserVerifyInfo = parcel.readParcelable(UserVerifyInfo.class.getClassLoader());
    mMcnIdentityUrl = parcel.readString();
    mMedalUrl = parcel.readString();
    mCreatorAction = parcel.readParcelable(Action.class.getClassLoader());
    mMcnCreatorInfo = parcel.readParcelable(McnCreatorInfo.class.getClassLoader());
    mVerifiedType = parcel.readInt();
    mVerifiedTypeStr = parcel.readString();
    mVerifiedCopy = parcel.readString();
    // These three flags travel as ints rather than bytes, matching the writeInt calls in
    // writeToParcel.
    mIsFans = parcel.readInt() != 0;
    mCreatorLevel = parcel.readInt();
    mIsCreatorActive = parcel.readInt() != 0;
    mCreatorView = parcel.readParcelable(CreatorViewModel.class.getClassLoader());
    mBanType = parcel.readInt();
    mBanToastTips = parcel.readString();
    mNewBanStyle = parcel.readInt() != 0;
    mIntimate = parcel.readDouble();
    mSmallFollowPopText = parcel.readString();
    mBigFollowPopText = parcel.readString();
    mCreatorVerified = parcel.readParcelable(CreatorVerifiedModel.class.getClassLoader());
    mFamilyInfoList = parcel.createTypedArrayList(FamilyInfo.CREATOR);
    // readHashMap is given HashMap's class loader to resolve the stored values. String entries
    // need no app class loader.
    mSearchParams = parcel.readHashMap(HashMap.class.getClassLoader());
    mSearchHint = parcel.readString();
    mRoleState = parcel.readInt();
    mBigFans = parcel.readInt() != 0;
    mUserOriginalTag = parcel.readString();
    mUserVerticalTag = parcel.readString();
    mFamilyChatIdentify = parcel.readInt();
    mNewAddFriend = parcel.readByte() != 0;
  }

  /**
   * Shortcut for callers with no head wear. It passes null for it, so the same id, name and sex
   * normalization applies.
   */
  public QUser(String id, String name, String sex, String avatar, CDNUrl[] avatars)
  {
    this(id, name, sex, avatar, avatars, null);
  }

  /**
   * Normalizes identity fields once at construction. For example, id "" becomes "0", sex null
   * becomes "U" and name null becomes "", while avatar and avatars are stored exactly as given,
   * nulls included.
   */
  public QUser(String id, String name, String sex, String avatar, CDNUrl[] avatars, UserHeadWear userHeadWear)
  {
    mId = TextUtils.isEmpty(id) ? DEFAULT_USER_ID : id;
    mName = name == null ? "" : name;
    mSex = TextUtils.isEmpty(sex) ? DEFAULT_USER_SEX : sex;
    mAvatar = avatar;
    mAvatars = avatars;
    mUserHeadWear = userHeadWear;
  }

  /**
   * Builds a placeholder whose id, sex and name already hold the same fallbacks the getters would
   * apply. Unlike the no-arg constructor, getName here returns "" rather than null.
   */
  public static QUser emptyQUser() {
    QUser qUser = new QUser();
    qUser.mId = DEFAULT_USER_ID;
    qUser.mSex = DEFAULT_USER_SEX;
    qUser.mName = "";
    return qUser;
  }
  
  public Action getCreatorAction()
  {
    return mCreatorAction;
  }

  public void setCreatorAction(Action creatorAction)
  {
    mCreatorAction = creatorAction;
  }
  
  public CreatorViewModel getCreatorView()
  {
    return mCreatorView;
  }

  public void setCreatorView(CreatorViewModel creatorView)
  {
    mCreatorView = creatorView;
  }
  
  public int getBanType()
  {
    return mBanType;
  }

  public void setBanType(int banType)
  {
    mBanType = banType;
  }
  
  public String getBanToastTips()
  {
    return mBanToastTips;
  }

  public void setBanToastTips(String banToastTips)
  {
    mBanToastTips = banToastTips;
  }
  
  public boolean isNewBanStyle()
  {
    return mNewBanStyle;
  }

  public void setNewBanStyle(boolean newBanStyle)
  {
    mNewBanStyle = newBanStyle;
  }
  
  public boolean isCreatorActive()
  {
    return mIsCreatorActive;
  }
  
  public int getApplyState()
  {
    return mApplyState;
  }

  public void setApplyState(int applyState)
  {
    mApplyState = applyState;
  }
  
  public boolean isLiving()
  {
    return mLiving;
  }

  public void setLiving(boolean living)
  {
    mLiving = living;
  }
  
  public String getLiveStreamId()
  {
    return mLiveStreamId;
  }

  public void setLiveStreamId(String liveStreamId)
  {
    mLiveStreamId = liveStreamId;
  }
  
  /**
   * Treats the user as live when a stream id is present either in mExtraInfo or in mLiveStreamId.
   * This is independent of the mLiving flag that isLiving returns. For example, extra info with an
   * empty id and mLiveStreamId "s1" gives true.
   */
  public boolean isUserLiving()
  {
    return ((mExtraInfo != null) && (!TextUtils.isEmpty(mExtraInfo.mLiveStreamId))) || (!TextUtils.isEmpty(mLiveStreamId));
  }
  
  public int getScore()
  {
    return mScore;
  }

  public void setScore(int score)
  {
    mScore = score;
  }
  
  public boolean isOnline()
  {
    return mIsOnline;
  }

  public void setIsOnline(boolean isOnline)
  {
    mIsOnline = isOnline;
  }
  
  public long getLastOnlineTime()
  {
    return mLastOnlineTime;
  }

  public void setLastOnlineTime(long lastOnlineTime)
  {
    mLastOnlineTime = lastOnlineTime;
  }
  
  public UserVerifyInfo getUserVerifyInfo()
  {
    return mUserVerifyInfo;
  }
  
  public boolean isMcnUser()
  {
    // Any non-empty identity URL makes the user count as MCN; the URL content itself is not
    // checked.
    return !TextUtils.isEmpty(mMcnIdentityUrl);
  }
  
  public String getMcnIdentityUrl()
  {
    return mMcnIdentityUrl;
  }

  public void setMcnIdentityUrl(String mcnIdentityUrl)
  {
    mMcnIdentityUrl = mcnIdentityUrl;
  }
  
  /**
   * Returns the value stored by setApplicationExpireTime; the field is not parcelled, so it reads
   * 0 after a round trip.
   */
  public long getApplicationExprieTime()
  {
    return mApplicationExpireTime;
  }

  public void setApplicationExpireTime(long applicationExpireTime)
  {
    mApplicationExpireTime = applicationExpireTime;
  }

  public ProfileEgyPrivilege getEgyPrivilege()
  {
    return egyPrivilege;
  }

  public void setEgyPrivilege(ProfileEgyPrivilege egyPrivilege)
  {
    this.egyPrivilege = egyPrivilege;
  }
  
  public int getRank()
  {
    return mRank;
  }
  
  public FamilyInfo getFamilyInfo()
  {
    // Prefers the explicitly set family. When none is set it falls back to getFirstFamilyInfo, so
    // the result can still be null.
    return (mFamilyInfo == null) ? getFirstFamilyInfo() : mFamilyInfo;
  }

  public void setFamilyInfo(FamilyInfo familyInfo)
  {
    mFamilyInfo = familyInfo;
  }
  
  public FamilyInfo getFirstFamilyInfo()
  {
    // The loop runs only when this guard on mFamilyInfoList passes; otherwise the method goes
    // straight to null.
    if (!n.isEmpty(mFamilyInfoList))
    {
      Iterator localIterator = mFamilyInfoList.iterator();
      while (localIterator.hasNext())
      {
        FamilyInfo localFamilyInfo = (FamilyInfo)localIterator.next();
        // Skips entries whose family id is "0". For example, ids ["0", "7", "9"] yield the "7"
        // entry, and a list holding only "0" entries yields null.
        if (!TextUtils.equals("0", localFamilyInfo.mFamilyId)) {
          return localFamilyInfo;
        }
      }
    }
    return null;
  }
  
  public List<FamilyInfo> getFamilyInfoList()
  {
    return mFamilyInfoList;
  }

  public void setFamilyInfoList(List<FamilyInfo> familyInfoList)
  {
    mFamilyInfoList = familyInfoList;
  }
  
  public FamilyInfo getFamilyInfoByGroupId(String groupId)
  {
    if (!n.isEmpty(mFamilyInfoList))
    {
      Iterator localIterator = mFamilyInfoList.iterator();
      while (localIterator.hasNext())
      {
        FamilyInfo localFamilyInfo = (FamilyInfo)localIterator.next();
        // Returns the first entry whose group id matches; duplicates after it are never reached.
        // If nothing matches it returns null.
        if (TextUtils.equals(groupId, localFamilyInfo.mGroupId)) {
          return localFamilyInfo;
        }
      }
    }
    return null;
  }
  
  public FamilyInfo getFamilyInfoByFamilyId(String familyId)
  {
    if (n.isEmpty(mFamilyInfoList)) {
      return null;
    }
    Iterator iterator = mFamilyInfoList.iterator();
    while (iterator.hasNext())
    {
      FamilyInfo familyInfo = (FamilyInfo)iterator.next();
      // Returns the first entry with the given family id, or null when nothing matches.
      if (TextUtils.equals(familyId, familyInfo.mFamilyId)) {
        return familyInfo;
      }
    }
    return null;
  }
  
  public FamilyInfo getFamilyInfoByIndex(int index)
  {
    // Gives null whenever index is not below the list size. For example, a two-entry list returns
    // null for index 2 and the second entry for index 1.
    if ((!n.isEmpty(mFamilyInfoList)) && (mFamilyInfoList.size() > index)) {
      return mFamilyInfoList.get(index);
    }
    return null;
  }
  
  public CreatorVerifiedModel getCreatorVerified()
  {
    return mCreatorVerified;
  }
  
  public String getMedalUrl()
  {
    return mMedalUrl;
  }

  public void setMedalUrl(String medalUrl)
  {
    mMedalUrl = medalUrl;
  }
  
  public McnCreatorInfo getMcnCreatorInfo()
  {
    return mMcnCreatorInfo;
  }

  public void setMcnCreatorInfo(McnCreatorInfo mcnCreatorInfo)
  {
    mMcnCreatorInfo = mcnCreatorInfo;
  }
  
  public boolean isFriends()
  {
    return mIsFriends;
  }
  
  public int getCurrentFansStatus()
  {
    return mCurrentFansStatus;
  }

  public String getPymkExtParams()
  {
    return mPymkExtParams;
  }

  public int getExposureCount()
  {
    return mExposureCount;
  }

  public String getRelationType()
  {
    return mRelationType;
  }

  public String getPhotoIds()
  {
    return mPhotoIds;
  }

  public QUser setPhotoIds(String photoIds)
  {
    mPhotoIds = photoIds;
    return this;
  }

  public List<QPhoto> getPhotos()
  {
    return mPhotos;
  }

  public int getNumPrivate()
  {
    return mNumPrivate;
  }

  public QPhoto getLiveInfo()
  {
    return mLiveInfo;
  }

  public void setPrivate(boolean z)
  {
    mPrivate = z;
  }

  public boolean isPrivate()
  {
    return mPrivate;
  }

  public void setIsFriends(boolean z)
  {
    mIsFriends = z;
  }

  public QUser setCurrentFansStatus(int i)
  {
    mCurrentFansStatus = i;
    return this;
  }

  public int getLabelPosition()
  {
    return mLabelPosition;
  }

  public String getLabelName()
  {
    return mLabelName;
  }

  public void setShowPhotoBanner(boolean z)
  {
    mShowPhotoBanner = z;
  }

  public boolean isShowPhotoBanner()
  {
    return mShowPhotoBanner;
  }

  public String getDesc()
  {
    return mDesc;
  }

  public boolean isFollowing()
  {
    // Only status 0 counts as following. Status 1 is accepted only by
    // isFollowingOrFollowRequesting, and the initial 2 by neither.
    return (mFollowStatus == 0);
  }

  public boolean isFollowingOrFollowRequesting()
  {
    return (mFollowStatus == 0) || (mFollowStatus == 1);
  }
  
  public boolean isVerified()
  {
    return mVerified;
  }
  
  public int getAvatarType()
  {
    return mAvatarType;
  }

  public boolean isSlideFollowBannerAvatarVideoPlayType()
  {
    // Only avatar types 2 and 3 give true; the initial 0 gives false.
    return (mAvatarType == 2) || (mAvatarType == 3);
  }
  
  public boolean isBlocked()
  {
    return mBlocked;
  }

  public boolean isBanned()
  {
    return mBanned;
  }
  
  public boolean isBlockedByOwner()
  {
    return mIsBlockedByOwner;
  }
  
  public boolean isAllowComment()
  {
    return mAllowComment;
  }
  
  public boolean isAllowSave()
  {
    return mAllowSave;
  }
  
  public boolean isAllowMsg()
  {
    return mAllowMsg;
  }
  
  public boolean isLikeFeedShow()
  {
    return mLikeFeedShow;
  }
  
  public int getCurrentFansLevel()
  {
    return mCurrentFansLevel;
  }

  public QUser setCurrentFansLevel(int currentFansLevel)
  {
    mCurrentFansLevel = currentFansLevel;
    return this;
  }
  
  public int getNumPublic()
  {
    return mNumPublic;
  }

  public boolean isProfileEvaluation()
  {
    return mProfileEvaluation;
  }

  public void setProfileEvaluation(boolean profileEvaluation)
  {
    mProfileEvaluation = profileEvaluation;
  }

  public String getKwaiIdHighlight()
  {
    return mKwaiIdHighlight;
  }

  public void setKwaiIdHighlight(String kwaiIdHighlight)
  {
    mKwaiIdHighlight = kwaiIdHighlight;
  }

  public String getUserIdHighlight()
  {
    return mUserIdHighlight;
  }

  public void setUserIdHighlight(String userIdHighlight)
  {
    mUserIdHighlight = userIdHighlight;
  }

  public String getUserNameHighlight()
  {
    return mUserNameHighlight;
  }

  public void setUserNameHighlight(String userNameHighlight)
  {
    mUserNameHighlight = userNameHighlight;
  }

  public boolean getVipCard()
  {
    return mIsVipCard;
  }

  public boolean isShowPrivilegeUI()
  {
    return mShowPrivilegeUI;
  }

  public void setShowPrivilegeUI(boolean showPrivilegeUI)
  {
    mShowPrivilegeUI = showPrivilegeUI;
  }

  public boolean isShowCompleteCard()
  {
    return mShowCompleteCard;
  }

  public void setShowCompleteCard(boolean showCompleteCard)
  {
    mShowCompleteCard = showCompleteCard;
  }

  public String getUserVerticalTag()
  {
    return mUserVerticalTag;
  }

  public String getUserOriginalTag()
  {
    return mUserOriginalTag;
  }

  public int getFamilyChatIdentify()
  {
    return mFamilyChatIdentify;
  }

  public QUser setLikeFeedShow(boolean likeFeedShow)
  {
    mLikeFeedShow = likeFeedShow;
    return this;
  }

  public boolean isLowAage()
  {
    return mIsLowAage;
  }

  public void setLowAage(boolean z)
  {
    mIsLowAage = z;
  }

  public boolean isOfficial()
  {
    return mOfficial;
  }

  public QUser setOfficial(boolean official)
  {
    mOfficial = official;
    return this;
  }

  public long getKoinCount()
  {
    return mKoinCount;
  }

  public String getNewFollowText()
  {
    return mNewFollowText;
  }

  public int getNumFavorite()
  {
    return mNumFavorite;
  }

  public String getGroupName()
  {
    return mGroupName;
  }

  public boolean isNotEmptyRecommend()
  {
    return mIsNotEmptyRecommend;
  }

  public void setNotEmptyRecommend(boolean isNotEmptyRecommend)
  {
    mIsNotEmptyRecommend = isNotEmptyRecommend;
  }

  public boolean isNewest()
  {
    return mIsNewest;
  }

  public int getNumVisitor()
  {
    return mNumVisitor;
  }

  public int getNumPhotos()
  {
    return mNumPhotos;
  }

  public int getNumFollowing()
  {
    return mNumFollowing;
  }

  public int getNumFollower()
  {
    return mNumFollower;
  }

  public String getFollowReason()
  {
    return mFollowReason;
  }

  public long getTime()
  {
    return mTime;
  }

  public void setTime(long time)
  {
    mTime = time;
  }

  public String getId()
  {
    // Normalizes on every read because mId may have been assigned directly by from() or left null
    // by the no-arg constructor. equals and hashCode rely on this result.
    return TextUtils.isEmpty(mId) ? DEFAULT_USER_ID : mId;
  }

  public String getName()
  {
    return mName;
  }

  public String getLatestUpdateText()
  {
    return mLatestUpdateText;
  }

  // Gifshow users are referenced with an "O" prefix before the id.
  public String getAtId()
  {
    // Worked example with name "foo" and id "42": platform 0 yields "foo(O42)", platform 1 yields
    // "foo(42)", and platforms 2, 3 or -1 yield "42". A freshly built user has platform -1 and so
    // gets the bare id.
    switch (getPlatform()) {
      case PLATFORM_ID_GIFSHOW:
        return getName() + '(' + "O" + getId() + ')';
      case PLATFORM_ID_RENREN:
        return getName() + '(' + getId() + ')';

      case PLATFORM_ID_NONE:
      default:
        return getId();
    }
  }

  @Override
  public boolean contentEquals(Object o)
  {
    // Object.equals is reference identity, so this is true only for the very same instance.
    // equals, by contrast, matches any instance with the same id.
    return super.equals(o);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are 0.
    return 0;
  }

  public double getDistance()
  {
    return mDistance;
  }

  public String getSex()
  {
    // Same fallback as the constructor. It covers instances whose mSex was set raw by from() or
    // left null by the no-arg constructor.
    return TextUtils.isEmpty(mSex) ? DEFAULT_USER_SEX : mSex;
  }

  public boolean isFavoriteFollowing() {
    return mIsFavoriteFollowing;
  }

  public void setIsFavoriteFollowing(boolean isFavoriteFollowing) {
    this.mIsFavoriteFollowing = isFavoriteFollowing;
  }

  private static boolean ObjectsEquals(Object a, Object b) {
      return (a == b) || (a != null && a.equals(b));
  }

  public boolean isSyncContactEnable()
  {
    return mSyncContactEnable;
  }

  public boolean isSyncFacebookEnable()
  {
    return mSyncFacebookEnable;
  }

  public boolean isSyncTwitterEnable()
  {
    return mSyncTwitterEnable;
  }

  public int getPlatform()
  {
    return mPlatform;
  }

  public QUser setPlatformUserName(String platformUserName)
  {
    // Stores "" in place of null, so getPlatformUserName returns null only when no setter or
    // parcel value has been applied.
    mPlatformUserName = platformUserName == null ? "" : platformUserName;
    return this;
  }

  public void setLatestUpdateText(String latestUpdateText)
  {
    mLatestUpdateText = latestUpdateText;
  }

  public void setDesc(String desc)
  {
    mDesc = desc;
  }

  public void setPymkExtParams(String pymkExtParams)
  {
    mPymkExtParams = pymkExtParams;
  }

  public QUser setId(String id)
  {
    // Returns this so setters can be chained. An empty or null id is stored as "0", which also
    // changes equals and hashCode results for this instance.
    mId = TextUtils.isEmpty(id) ? DEFAULT_USER_ID : id;
    return this;
  }

  public QUser setName(String name)
  {
    mName = name == null ? "" : name;

    // Clears the cached display name so the next getDisplayName call rebuilds it from the new
    // name, rather than keep showing the old one.
    synchronized (this) {
      mDisplayName = null;
      return this;
    }
  }

  public QUser setSex(String sex) {
    mSex = TextUtils.isEmpty(sex) ? DEFAULT_USER_SEX : sex;
    return this;
  }

  public QUser setFollowStatus(int followStatus) {
    mFollowStatus = followStatus;
    return this;
  }

  public int getFollowStatus() {
    return mFollowStatus;
  }

  public QUser setBlocked(boolean isBlocked) {
    mBlocked = isBlocked;
    return this;
  }

  public QUser setBlockedByOwner(boolean isBlockedByOwner) {
    mIsBlockedByOwner = isBlockedByOwner;
    return this;
  }

  public QUser setBanned(boolean isBanned) {
    mBanned = isBanned;
    return this;
  }

  public QUser setAllowSave(boolean allowSave)
  {
    mAllowSave = allowSave;
    return this;
  }

  public QUser setText(String text) {
    mText = text;
    return this;
  }

  public QUser setAllowComment(boolean allowComment) {
    mAllowComment = allowComment;
    return this;
  }

  public QUser setAllowMsg(boolean allowMsg) {
    mAllowMsg = allowMsg;
    return this;
  }

  public QUser setKoinCount(long koinCount)
  {
    mKoinCount = koinCount;
    return this;
  }

  public QUser setUserMsgable(boolean userMsgable) {
    mUserMsgable = userMsgable;
    return this;
  }

  public QUser setUserVerifyInfo(UserVerifyInfo userVerifyInfo) {
    mUserVerifyInfo = userVerifyInfo;
    return this;
  }

  public QUser setVerifiedDetail(UserVerifiedDetail verifiedDetail) {
    mVerifiedDetail = verifiedDetail;
    return this;
  }

  public UserVerifiedDetail getVerifiedDetail() {
    return mVerifiedDetail;
  }

  /**
   * Returns "" when verify info is absent. When info is present, its description is returned as
   * is, which may itself be null.
   */
  public String getVerifyInfoDesc() {
    if (mUserVerifyInfo == null) {
      return "";
    }
    return mUserVerifyInfo.mDescription;
  }

  public void setVerifiedTypeStr(String verifiedTypeStr)
  {
    mVerifiedTypeStr = verifiedTypeStr;
  }

  public String getVerifiedTypeStr() {
    return mVerifiedTypeStr;
  }

  public int getVerifiedType() {
    return mVerifiedType;
  }

  public void setVerifiedType(int verifiedType) {
    mVerifiedType = verifiedType;
  }

  public String getVerifiedCopy() {
    return mVerifiedCopy;
  }

  public void setVerifiedCopy(String verifiedCopy) {
    mVerifiedCopy = verifiedCopy;
  }

  /**
   * Same pattern as getVerifyInfoDesc, but it reads mVerifiedDetail rather than mUserVerifyInfo.
   */
  public String getVerifiedDetailDescription() {
    if (mVerifiedDetail == null) {
      return "";
    }
    return mVerifiedDetail.mDescription;
  }

  public boolean isEnterpriseVerified() {
    if (mUserVerifyInfo == null) {
      return false;
    }
    // Reads mUserVerifyInfo, not mVerifiedDetail. Only type 5 there gives true, and a missing info
    // object gives false.
    return mUserVerifyInfo.mType == 5;
  }

  public boolean isBlueVerifiedType() {
    if (mVerifiedDetail == null) {
      return false;
    }

    // Types 2 and 3 in mVerifiedDetail count here, type 1 is reserved for isYellowVerifiedType,
    // and a missing detail makes both methods return false.
    return mVerifiedDetail.mType == 2
        || mVerifiedDetail.mType == 3;
  }

  public boolean isYellowVerifiedType() {
    if (mVerifiedDetail == null) {
      return false;
    }

    return mVerifiedDetail.mType == 1;
  }

  public QUser setVerified(boolean isVerified) {
    mVerified = isVerified;
    return this;
  }

  public QUser setFollowReason(String followReason) {
    mFollowReason = followReason;
    return this;
  }

  public QUser setDistance(double distance) {
    mDistance = distance;
    return this;
  }

  public QUser setPlatform(int platform) {
    mPlatform = platform;
    return this;
  }

  public QUser setKwaiId(String kwaiId) {
    mKwaiId = kwaiId;
    return this;
  }

  public QUser setSyncContactEnable(boolean syncContactEnable) {
    mSyncContactEnable = syncContactEnable;
    return this;
  }

  public QUser setSyncFacebookEnable(boolean syncFacebookEnable) {
    mSyncFacebookEnable = syncFacebookEnable;
    return this;
  }

  public QUser setSyncTwitterEnable(boolean syncTwitterEnable) {
    mSyncTwitterEnable = syncTwitterEnable;
    return this;
  }

  public void setUserOriginalTag(String userOriginalTag)
  {
    mUserOriginalTag = userOriginalTag;
  }

  public void setUserVerticalTag(String userVerticalTag)
  {
    mUserVerticalTag = userVerticalTag;
  }

  public void setFamilyChatIdentify(int familyChatIdentify)
  {
    mFamilyChatIdentify = familyChatIdentify;
  }

  public QUser setNumLiked(int numLiked) {
    mNumLiked = numLiked;
    return this;
  }

  public int getNumLiked() {
    return mNumLiked;
  }

  public QUser setNumFollowing(int numFollowing) {
    mNumFollowing = numFollowing;
    return this;
  }

  public QUser setNumFollower(int numFollower) {
    mNumFollower = numFollower;
    return this;
  }

  public QUser setNumPhotos(int numPhotos) {
    mNumPhotos = numPhotos;
    return this;
  }

  public QUser setNumPrivate(int numPrivate) {
    mNumPrivate = numPrivate;
    return this;
  }

  public QUser setNumPublic(int publish)
  {
    mNumPublic = publish;
    return this;
  }

  public void setNumFavorite(int favorite)
  {
    mNumFavorite = favorite;
  }

  public void setPhotos(List<QPhoto> photos)
  {
    mPhotos = photos;
  }

  public void setNewFollowText(String newFollowText)
  {
    mNewFollowText = newFollowText;
  }

  public void setLabelName(String labelName)
  {
    mLabelName = labelName;
  }

  public void setLabelPosition(int LabelPosition)
  {
    mLabelPosition = LabelPosition;
  }

  public void setRank(int rank)
  {
    mRank = rank;
  }

  public boolean isIsFans()
  {
    return mIsFans;
  }

  public void setIsFans(boolean isFans)
  {
    mIsFans = isFans;
  }

  public int getCreatorLevel()
  {
    return mCreatorLevel;
  }

  public void setCreatorLevel(int creatorLevel)
  {
    mCreatorLevel = creatorLevel;
  }

  public void setIsCreatorActive(boolean isCreatorActive)
  {
    mIsCreatorActive = isCreatorActive;
  }

  public void setSmallFollowPopText(String text)
  {
    mSmallFollowPopText = text;
  }

  public String getSmallFollowPopText()
  {
    return mSmallFollowPopText;
  }

  public void setBigFollowPopText(String text)
  {
    mBigFollowPopText = text;
  }

  public String getBigFollowPopText()
  {
    return mBigFollowPopText;
  }

  public void setCreatorVerified(CreatorVerifiedModel model)
  {
    mCreatorVerified = model;
  }

  public boolean isDefaultRecommend()
  {
    return mIsDefaultRecommend;
  }

  public void setDefaultRecommend(boolean isDefaultRecommend)
  {
    mIsDefaultRecommend = isDefaultRecommend;
  }

  public void setIsVipCard(boolean isVipCard)
  {
    mIsVipCard = isVipCard;
  }

  public int getRoleState()
  {
    return mRoleState;
  }

  public void setRoleState(int roleState)
  {
    mRoleState = roleState;
  }

  public double getIntimate()
  {
    return mIntimate;
  }

  public void setIntimate(double intimate)
  {
    mIntimate = intimate;
  }

  public boolean isFollowingRedDot()
  {
    return mIsFollowingRedDot;
  }

  public void setFollowingRedDot(boolean isFollowingRedDot)
  {
    mIsFollowingRedDot = isFollowingRedDot;
  }

  public boolean isNewAddFriend()
  {
    return mNewAddFriend;
  }

  public void setNewAddFriend(boolean newAddFriend)
  {
    mNewAddFriend = newAddFriend;
  }

  public int getPublishCount()
  {
    return mPublishCount;
  }

  public void setPublishCount(int publishCount)
  {
    mPublishCount = publishCount;
  }

  public UserExtraInfo getExtraInfo()
  {
    return mExtraInfo;
  }

  public void setExtraInfo(UserExtraInfo extraInfo)
  {
    mExtraInfo = extraInfo;
  }

  public boolean isNewPost()
  {
    // Both this and isWatching are false when there is no extra info, so callers need no null
    // check.
    return mExtraInfo != null && mExtraInfo.mNewPost;
  }

  public boolean isWatching()
  {
    return mExtraInfo != null && mExtraInfo.mIsWatching;
  }

  public SocialAccount getSocialAccount()
  {
    return mSocialAccount;
  }

  public void setSocialAccount(SocialAccount socialAccount)
  {
    mSocialAccount = socialAccount;
  }

  @Override
  public boolean equals(Object values)
  {
    // The instanceof test also rejects null before any cast.
    if (!(values instanceof QUser)) {
      return false;
    }
    if (this == values) {
      return true;
    }
    QUser user = (QUser) values;
    // Compares normalized ids. For example, a user with null id and another with id "0" compare
    // equal, and so do users "42" and "42" whose names differ.
    return TextUtils.equals(getId(), user.getId());
  }

  @Override
  public int hashCode()
  {
    // Hashes the same normalized id that equals compares, keeping the two consistent in hash-based
    // collections.
    return getId().hashCode();
  }

  /**
   * Copies fields straight from the simple info without the constructor's normalization, so mId,
   * mName or mSex may be null here. getId and getSex still apply their fallbacks.
   */
  public static QUser from(UserSimpleInfo userSimpleInfo) {
    QUser user = new QUser();
    user.mId = userSimpleInfo.mId;
    user.mName = userSimpleInfo.mName;
    user.mSex = userSimpleInfo.mGender;
    user.mAvatar = userSimpleInfo.mHeadUrl;
    // Replaces missing head URLs with an empty array, so callers of getAvatars on this path never
    // see null.
    user.mAvatars = null != userSimpleInfo.mHeadUrls ? userSimpleInfo.mHeadUrls : new CDNUrl[0];
    user.mUserHeadWear = userSimpleInfo.mUserHeadWear;
    // Messaging is allowed only when the deny flag is exactly 0; any other value, including
    // negatives, blocks it.
    user.mUserMsgable = userSimpleInfo.mDenyMessageFlag == 0;
    user.mBlocked = userSimpleInfo.mIsBlocked;
    user.mIsBlockedByOwner = userSimpleInfo.mIsBlockedByOwner;
    user.mMessageToast = userSimpleInfo.mMessageToast;
    return user;
  }

  public static String listToString(Collection<QUser> in)
  {
    JSONArray array = new JSONArray();
    for(QUser user:in)
    {
      // Null users are skipped, so the array may be shorter than the collection. For example, [a,
      // null, b] gives a two-element array.
      if (null != user) {
        array.put(user.toJSON());
      }
    }
    return array.toString();
  }

  @Override
  public void afterDeserialize() {
  }

  public JSONObject toJSON() {
    JSONObject obj = null;
    try {
      // Goes through a Gson string and reparses it into a JSONObject. If parsing throws, the trace
      // is printed and null is returned, and listToString then puts that null into its array.
      obj = new JSONObject(Gsons.gson.toJson(this));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return obj;
  }

  public QUser setNumTop(int top)
  {
    mNumTop = top;
    return this;
  }

  public int getNumTop()
  {
    return mNumTop;
  }

  public QUser setAllowOthersDownload(boolean allow)
  {
    mAllowOthersDownLoad = allow;
    return this;
  }

  public boolean isUserMsgable()
  {
    return mUserMsgable;
  }

  public QUser setOnlinePrivacy(int onlinePrivacy)
  {
    mOnlinePrivacy = onlinePrivacy;
    return this;
  }

  public int getOnlinePrivacy()
  {
    return mOnlinePrivacy;
  }

  public QUser setMessagePrivacy(int messagePrivacy)
  {
    mMessagePrivacy = messagePrivacy;
    return this;
  }

  public int getMessagePrivacy()
  {
    return mMessagePrivacy;
  }

  public QUser setDisableSendImage(boolean disable)
  {
    mDisableSendImage = disable;
    return this;
  }

  public boolean isSendImageDisabled()
  {
    return mDisableSendImage;
  }

  public CharSequence getDisplayName()
  {
    synchronized (this) {
      // The name is captured on first call and reused until setName clears the cache. Both steps
      // hold the instance lock, so a reader never sees a half-rebuilt value.
      if (mDisplayName == null) {
        mDisplayName = getName();
      }
      return mDisplayName;
    }
  }

  public QUser setAvatars(CDNUrl[] avatars) {
    // A null argument is ignored rather than stored, so these calls cannot clear existing avatars.
    // Assigning the public field directly is the only way to do that.
    if (null != avatars) {
      mAvatars = avatars;
    }
    return this;
  }

  public String getMessageToast()
  {
    return mMessageToast;
  }

  public QUser setUserHeadWear(UserHeadWear userHeadWear)
  {
    mUserHeadWear = userHeadWear;
    return this;
  }

  public QUser setAvatar(String avatar) {
    // Like setAvatars, a null avatar leaves the current value in place.
    if (avatar != null) {
      mAvatar = avatar;
    }
    return this;
  }

  public void setSearchUssid(String ussid)
  {
    mSearchUssid = ussid;
  }

  public String getSearchUssid()
  {
    return mSearchUssid;
  }

  public QUser setAvatarType(int avatarType)
  {
    mAvatarType = avatarType;
    return this;
  }

  public void setBackgroundUrl(String url)
  {
    mBackgroundUrl = url;
  }

  public void setBackgroundUrls(CDNUrl[] background_url)
  {
    mBackgroundUrls = background_url;
  }

  public void setHasShow(boolean hasShow)
  {
    this.mHasShow = hasShow;
  }

  public boolean hasShow()
  {
    return mHasShow;
  }

  public QUser setDuetSelected(boolean duetSelected)
  {
    this.mDuetSelected = duetSelected;
    return this;
  }

  public boolean isDuetSelected()
  {
    return mDuetSelected;
  }

  public void setGroupName(String groupName)
  {
    mGroupName = groupName;
  }

  public void setNewest(boolean isNewest)
  {
    mIsNewest = isNewest;
  }
  
  public void setRelationType(String relationType)
  {
    mRelationType = relationType;
  }

  public int getIndex()
  {
    return mIndex;
  }

  public void setIndex(int index)
  {
    this.mIndex = index;
  }

  public void setNumVisitor(int numVisitor)
  {
    mNumVisitor = numVisitor;
  }
  
  public void setNumLikedByOther(int numLikedByOther)
  {
    mNumLikedByOther = numLikedByOther;
  }
  
  public int getNumLikedByOther()
  {
    return mNumLikedByOther;
  }
  
  public void setExposureCount(int exposureCount)
  {
    mExposureCount = exposureCount;
  }

  public void setSearchParams(HashMap<String, String> searchParams)
  {
    mSearchParams = searchParams;
  }

  public HashMap<String, String> getSearchParams()
  {
    return mSearchParams;
  }

  public String getPlatformUserName()
  {
    return mPlatformUserName;
  }

  public UserHeadWear getHeadWear() {
    return this.mUserHeadWear;
  }

  public String getText()
  {
    return mText;
  }

  public void setNewUploads(int newUploads)
  {
    mNewUploads = newUploads;
  }

  public String getBackgroundUrl()
  {
    return mBackgroundUrl;
  }

  public CDNUrl[] getBackgroundUrls() {
    return this.mBackgroundUrls;
  }

  public int getNewUploads()
  {
    return mNewUploads;
  }

  public String getAvatar()
  {
    return mAvatar;
  }

  public String getKwaiId()
  {
    return mKwaiId;
  }

  public boolean isKeepFollowersAndFollowingPrivate()
  {
    // The constant goes first, so a null field gives false instead of throwing.
    return "1".equals(this.mKeepFollowersAndFollowingPrivate);
  }

  public void setKeepFollowersAndFollowingPrivate(String keepFollowersAndFollowingPrivate)
  {
    mKeepFollowersAndFollowingPrivate = keepFollowersAndFollowingPrivate;
  }
  
  public CDNUrl[] getAvatars()
  {
    return mAvatars;
  }

  public void setLiveInfo(QPhoto liveInfo)
  {
    mLiveInfo = liveInfo;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i)
  {
    // Writes fields in the exact order the Parcel constructor reads them, passing the flags
    // argument through to nested parcelables. Transient fields and several others, such as mDesc,
    // mPhotos and mDisplayName, are not written and come back with their initial values.
    parcel.writeString(mId);
    parcel.writeString(mName);
    parcel.writeString(mPlatformUserName);
    parcel.writeString(mSex);
    parcel.writeString(mAvatar);
    parcel.writeTypedArray(mAvatars, i);
    parcel.writeParcelable(mUserHeadWear, i);
    parcel.writeInt(mFollowStatus);
    parcel.writeInt(mNumFollower);
    parcel.writeInt(mNumFollowing);
    parcel.writeInt(mNumPhotos);
    parcel.writeInt(mNumLiked);
    parcel.writeInt(mNumPrivate);
    parcel.writeInt(mNumPublic);
    parcel.writeString(mText);
    parcel.writeString(mBackgroundUrl);
    parcel.writeTypedArray(mBackgroundUrls, i);
    parcel.writeByte((byte) (mPrivate ? 1 : 0));
    parcel.writeByte((byte) (mBlocked ? 1 : 0));
    parcel.writeByte((byte) (mBanned ? 1 : 0));
    parcel.writeDouble(mDistance);
    parcel.writeInt(mPlatform);
    parcel.writeString(mKwaiId);
    parcel.writeByte((byte) (mSyncContactEnable ? 1 : 0));
    parcel.writeByte((byte) (mSyncFacebookEnable ? 1 : 0));
    parcel.writeByte((byte) (mSyncTwitterEnable ? 1 : 0));
    parcel.writeByte((byte) (mAllowComment ? 1 : 0));
    parcel.writeByte((byte) (mAllowSave ? 1 : 0));
    parcel.writeByte((byte) (mAllowMsg ? 1 : 0));
    parcel.writeByte((byte) (mUserMsgable ? 1 : 0));
    parcel.writeParcelable(mExtraInfo, i);
    parcel.writeString(mSearchUssid);
    parcel.writeParcelable(mVerifiedDetail, i);
    parcel.writeByte((byte) (mVerified ? 1 : 0));
    parcel.writeString(mFollowReason);
    parcel.writeByte((byte) (mIsNewest ? 1 : 0));
    parcel.writeInt(mAvatarType);
    parcel.writeString(mPhotoIds);
    parcel.writeInt(mMessagePrivacy);
    parcel.writeInt(mOnlinePrivacy);
    parcel.writeByte((byte) (mIsBlockedByOwner ? 1 : 0));
    parcel.writeString(mMessageToast);
    parcel.writeByte((byte) (mLikeFeedShow ? 1 : 0));
    parcel.writeByte((byte) (mAllowOthersDownLoad ? 1 : 0));
    parcel.writeByte((byte) (mDisableSendImage ? 1 : 0));
    parcel.writeString(mUserNameHighlight);
    parcel.writeString(mUserIdHighlight);
    parcel.writeString(mKwaiIdHighlight);
    parcel.writeParcelable(mSocialAccount, i);
    parcel.writeByte((byte) (mOfficial ? 1 : 0));
    parcel.writeLong(mKoinCount);
    parcel.writeInt(mNewUploads);
    parcel.writeLong(mTime);
    parcel.writeInt(mRank);
    parcel.writeParcelable(mFamilyInfo, i);
    parcel.writeInt(mApplyState);
    parcel.writeByte((byte) (mLiving ? 1 : 0));
    parcel.writeString(mLiveStreamId);
    parcel.writeInt(mScore);
    parcel.writeByte((byte) (mIsOnline ? 1 : 0));
    parcel.writeLong(mLastOnlineTime);
    parcel.writeParcelable(mUserVerifyInfo, i);
    parcel.writeString(mMcnIdentityUrl);
    parcel.writeString(mMedalUrl);
    parcel.writeParcelable(mCreatorAction, i);
    parcel.writeParcelable(mMcnCreatorInfo, i);
    parcel.writeInt(mVerifiedType);
    parcel.writeString(mVerifiedTypeStr);
    parcel.writeString(mVerifiedCopy);
    // These three flags are written as ints to match the readInt calls on the reading side.
    parcel.writeInt(mIsFans ? 1 : 0);
    parcel.writeInt(mCreatorLevel);
    parcel.writeInt(mIsCreatorActive ? 1 : 0);
    parcel.writeParcelable(mCreatorView, i);
    parcel.writeInt(mBanType);
    parcel.writeString(mBanToastTips);
    parcel.writeInt(mNewBanStyle ? 1 : 0);
    parcel.writeDouble(mIntimate);
    parcel.writeString(mSmallFollowPopText);
    parcel.writeString(mBigFollowPopText);
    parcel.writeParcelable(mCreatorVerified, i);
    // writeTypedList is the counterpart of createTypedArrayList in the reader, and a null list
    // comes back as null.
    parcel.writeTypedList(mFamilyInfoList);
    parcel.writeMap(mSearchParams);
    parcel.writeString(mSearchHint);
    parcel.writeInt(mRoleState);
    parcel.writeByte((byte) (mBigFans ? 1 : 0));
    parcel.writeString(mUserOriginalTag);
    parcel.writeString(mUserVerticalTag);
    parcel.writeInt(mFamilyChatIdentify);
    parcel.writeByte((byte) (mNewAddFriend ? 1 : 0));
  }

}
