/*
 * Holds one photo or live item's data, filled from JSON by Gson through the @SerializedName keys
 * and passed between Android components as a Parcelable. The many nested static classes model
 * sub-objects of that JSON, such as extension parameters, picture and CDN lists, tags, share and
 * favourite views and preload settings. Each nested class has its own Parcel constructor,
 * writeToParcel and CREATOR, and its reads must follow the exact order of its writes. The outer
 * object can also be built from a QPhoto, whose constructor copies data in passes where later
 * assignments overwrite earlier ones. The outer writeToParcel and Parcel constructor form one
 * ordered layout that embeds the nested objects and carries Gson JSON trees as their JSON text.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.adapters.QLivePlayConfigTypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CommentContentGuideModel;
import com.velbeno.gifshow.model.CommentGuideText;
import com.velbeno.gifshow.model.CommentPhotoInfo;
import com.velbeno.gifshow.model.CoverCutMeans;
import com.velbeno.gifshow.model.EffectInfo;
import com.velbeno.gifshow.model.HotTopic;
import com.velbeno.gifshow.model.LocalRecommend;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.PhotoAlbumInfo;
import com.velbeno.gifshow.model.PhotoExtraLink;
import com.velbeno.gifshow.model.PhotoTextLocationInfo;
import com.velbeno.gifshow.model.QPhoto;
import com.velbeno.gifshow.model.QUser;
import com.velbeno.gifshow.model.SortFeature;
import com.velbeno.gifshow.model.TagMeta;
import com.velbeno.gifshow.model.nuoa.debug.NuoaDebugViewFilterSelectOption;
import com.velbeno.gifshow.model.response.LocationResponse;
import com.velbeno.gifshow.model.response.questionnaire.CardEntity;
import com.velbeno.gifshow.stag.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import feed.PhotoType;

/**
 * Extends User, so names assigned below but not declared in this class, such as mScore, headurls
 * and mCreatorView, come from that supertype chain. Gson fills the annotated fields from JSON.
 * Only the fields listed in writeToParcel, and read at the same position by the Parcel
 * constructor, survive a trip through a Parcel.
 */
public class QPhotoEntity extends User implements Parcelable {
    public static final long serialVersionUID = -3564952077282856853L;

    /**
     * Second block of extension values, parcelled as string, string, int, int, string, string. The
     * Parcel constructor reads these six values in the same order, so a new field must be added at
     * the same position on both sides.
     */
    public static class ExtParams2 implements Parcelable {
        @SerializedName("stickers")
        public String stickers;

        @SerializedName("activityV2")
        public String activityType;

        /**
         * Bound to the JSON key musicClipBeginMs rather than to the field name; an int that stays
         * 0 when the key is absent.
         */
        @SerializedName("musicClipBeginMs")
        public int musicClipStartTime;

        @SerializedName("musicClipEndMs")
        public int musicClipEndTime;

        @SerializedName("kwaiNow")
        public String kwaiNow;

        @SerializedName("eoyType")
        public String eoyType;

        /**
         * No-arg constructor, used by the outer field initializer for mExtParamsV2 and available
         * to Gson before it sets the annotated fields.
         */
        public ExtParams2() {
        }

        /**
         * Mirrors writeToParcel value for value. A skipped or extra read here would shift every
         * later value in the outer QPhotoEntity parcel that embeds this object.
         */
        public ExtParams2(Parcel in) {
            stickers = in.readString();
            activityType = in.readString();
            musicClipStartTime = in.readInt();
            musicClipEndTime = in.readInt();
            kwaiNow = in.readString();
            eoyType = in.readString();
        }

        /**
         * Returns 0 because no field is a file descriptor, so the parcel needs no special
         * marshalling flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(stickers);
            dest.writeString(activityType);
            dest.writeInt(musicClipStartTime);
            dest.writeInt(musicClipEndTime);
            dest.writeString(kwaiNow);
            dest.writeString(eoyType);
        }

        /**
         * Android rebuilds Parcelables by looking up this static field named CREATOR; newArray
         * only allocates, and every slot starts as null.
         */
        public static final Creator<ExtParams2> CREATOR = new Creator<ExtParams2>() {
            @Override
            public ExtParams2 createFromParcel(Parcel in) {
                return new ExtParams2(in);
            }

            @Override
            public ExtParams2[] newArray(int size) {
                return new ExtParams2[size];
            }
        };
    }

    /**
     * Media size, cover size, timing and colour extras bound to short JSON keys (mtype, w, h, cw,
     * ch, interval, color). Parcelled as six ints, a string, a nested SinglePicture and then two
     * longs.
     */
    public static class ExtParams implements Parcelable {
        public ExtParams() {
        }

        /**
         * Reads type, width, height, cover width, cover height, delay, colour, single picture,
         * video length and the coin count, in the same order writeToParcel writes them.
         */
        public ExtParams(Parcel in) {
            mType = in.readInt();
            mWidth = in.readInt();
            mHeight = in.readInt();
            mCoverWidth = in.readInt();
            mCoverHeight = in.readInt();
            mDelay = in.readInt();
            mColor = in.readString();
            // Uses SinglePicture's class loader so the nested creator can be resolved. The result
            // is null when a null picture was written.
            mSinglePicture = in.readParcelable(SinglePicture.class.getClassLoader());
            mLength = in.readLong();
            // The final long is read inside a try. An exception here is printed, mKoinCount keeps
            // 0, and the object is still returned.
            try {
                mKoinCount = in.readLong();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Write side of the layout. The nested SinglePicture goes through writeParcelable, which
         * records its class name, so the reader's readParcelable can find the right creator.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mType);
            dest.writeInt(mWidth);
            dest.writeInt(mHeight);
            dest.writeInt(mCoverWidth);
            dest.writeInt(mCoverHeight);
            dest.writeInt(mDelay);
            dest.writeString(mColor);
            dest.writeParcelable(mSinglePicture, flags);
            dest.writeLong(mLength);
            // Matches the guarded read in the Parcel constructor. An exception while writing the
            // last long is printed rather than thrown to the caller.
            try {
                dest.writeLong(mKoinCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public int describeContents() {
            return 0;
        }


        /**
         * JSON key mtype, a type code for this block. Gson leaves it at 0 when the key is absent.
         */
        @SerializedName("mtype")
        public int mType;

        @SerializedName("w")
        public int mWidth;

        @SerializedName("h")
        public int mHeight;

        @SerializedName("cw")
        public int mCoverWidth;

        @SerializedName("ch")
        public int mCoverHeight;

        @SerializedName("interval")
        public int mDelay;

        /**
         * The initializer gives a preset string when JSON has no color key. A parcel read
         * overwrites it with whatever was written, including null.
         */
        @SerializedName("color")
        public String mColor = "00000000";

        /**
         * Null unless the JSON has a single object. It is parcelled as a nullable nested
         * Parcelable.
         */
        @SerializedName("single")
        public SinglePicture mSinglePicture;

        /**
         * A long bound to the JSON key video; 0 when the key is absent.
         */
        @SerializedName("video")
        public long mLength;

        @SerializedName("kwaikoin")
        public long mKoinCount;


        /**
         * Creator used by the outer readParcelable call for mExtParams.
         */
        public static final Creator<ExtParams> CREATOR = new Creator<ExtParams>() {

            public ExtParams createFromParcel(Parcel in) {
                return new ExtParams(in);
            }

            public ExtParams[] newArray(int size) {
                return new ExtParams[size];
            }
        };
    }

    /**
     * One-picture payload: a type code, a CDN list, a music string and a volume. Parcelled as int,
     * typed CDNInfo array, string and float.
     */
    public static class SinglePicture implements Parcelable {
        @SerializedName("type")
        public int mType;

        @SerializedName("cdnList")
        public CDNInfo[] mCdnList;

        @SerializedName("music")
        public String mMusic;
        @SerializedName("volume")
        public float mVolume;
        /**
         * Named code for mType. Atlas defines 1 and 2 for its own variants, so the three codes
         * stay distinct across both classes.
         */
        public static final int TYPE_SINGLE_PICTURE = 3;

        public SinglePicture() {
        }

        /**
         * createTypedArray builds each element with CDNInfo.CREATOR and yields null when a null
         * array was written, so mCdnList keeps null across a round trip.
         */
        public SinglePicture(Parcel in) {
            mType = in.readInt();
            mCdnList = in.createTypedArray(CDNInfo.CREATOR);
            mMusic = in.readString();
            mVolume = in.readFloat();
        }

        /**
         * writeTypedArray writes no class names, so the reader must use the matching creator,
         * CDNInfo.CREATOR.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mType);
            dest.writeTypedArray(mCdnList, flags);
            dest.writeString(mMusic);
            dest.writeFloat(mVolume);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Creator resolved through the class loader passed in ExtParams' readParcelable.
         */
        public static final Creator<SinglePicture> CREATOR = new Creator<SinglePicture>() {


            public SinglePicture createFromParcel(Parcel in) {
                return new SinglePicture(in);
            }

            public SinglePicture[] newArray(int size) {
                return new SinglePicture[size];
            }
        };
    }

    /**
     * Multi-image payload: a type code, CDN hosts, a string list of images, an array of cover
     * sizes, music and a volume. Parcelled as int, CDNInfo array, string array, AtlasCoverSize
     * array, string and float.
     */
    public static class Atlas implements Parcelable {
        @SerializedName("type")
        public int mType;
        @SerializedName("cdnList")
        public CDNInfo[] mCdnList;

        /**
         * Raw string entries from the JSON list key. They are parcelled with writeStringArray and
         * read back with createStringArray.
         */
        @SerializedName("list")
        public String[] mList;

        /**
         * Size entries for the images, bound to the JSON key size. They are parcelled as a typed
         * array built with AtlasCoverSize.CREATOR.
         */
        @SerializedName("size")
        public AtlasCoverSize[] mSize;

        @SerializedName("music")
        public String mMusic;

        @SerializedName("volume")
        public float mVolume;

        /**
         * Named codes for mType in this class. Together with SinglePicture's 3, they give separate
         * values 1, 2 and 3.
         */
        public static final int TYPE_ATLAS = 1;

        public static final int TYPE_LONG_PICTURE = 2;

        public Atlas() {
        }

        /**
         * Reads six values in the order writeToParcel writes them. Both typed arrays come back
         * null when null was written.
         */
        public Atlas(Parcel in) {
            mType = in.readInt();
            mCdnList = in.createTypedArray(CDNInfo.CREATOR);
            mList = in.createStringArray();
            mSize = in.createTypedArray(AtlasCoverSize.CREATOR);
            mMusic = in.readString();
            mVolume = in.readFloat();
        }

        /**
         * The two typed arrays are written without class names, so the constructor must keep using
         * CDNInfo.CREATOR and AtlasCoverSize.CREATOR in these positions.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mType);
            dest.writeTypedArray(mCdnList, flags);
            dest.writeStringArray(mList);
            dest.writeTypedArray(mSize, flags);
            dest.writeString(mMusic);
            dest.writeFloat(mVolume);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Atlas> CREATOR = new Creator<Atlas>() {


            public Atlas createFromParcel(Parcel in) {
                return new Atlas(in);
            }

            public Atlas[] newArray(int size) {
                return new Atlas[size];
            }
        };
    }

    /**
     * Width and height as floats under the JSON keys w and h, parcelled as two floats in that
     * order.
     */
    public static class AtlasCoverSize implements Parcelable {
        @SerializedName("w")
        public float mWidth;
        @SerializedName("h")
        public float mHeight;

        public AtlasCoverSize() {
        }

        /**
         * Reads width first, then height; reversing either side would swap the two dimensions
         * without any error.
         */
        public AtlasCoverSize(Parcel in) {
            mWidth = in.readFloat();
            mHeight = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(mWidth);
            dest.writeFloat(mHeight);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AtlasCoverSize> CREATOR = new Creator<AtlasCoverSize>() {

            public AtlasCoverSize createFromParcel(Parcel in) {
                return new AtlasCoverSize(in);
            }

            public AtlasCoverSize[] newArray(int size) {
                return new AtlasCoverSize[size];
            }
        };
    }

    /**
     * One CDN entry: a host string and a free-traffic flag.
     */
    public static class CDNInfo implements Parcelable {

        public CDNInfo() {
        }

        /**
         * The flag travels as one byte. writeToParcel writes 1 for true and 0 for false, and any
         * nonzero byte reads back as true.
         */
        public CDNInfo(Parcel in) {
            mCdn = in.readString();
            mIsFreeTraffic = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mCdn);
            dest.writeByte((byte) (mIsFreeTraffic ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Creator used by SinglePicture and Atlas when they read their typed CDNInfo arrays.
         */
        public static final Creator<CDNInfo> CREATOR = new Creator<CDNInfo>() {

            public CDNInfo createFromParcel(Parcel in) {
                return new CDNInfo(in);
            }

            public CDNInfo[] newArray(int size) {
                return new CDNInfo[size];
            }
        };

        @SerializedName("cdn")
        public String mCdn;

        @SerializedName("isFreeTraffic")
        public boolean mIsFreeTraffic;
    }

    /**
     * Tag with a boxed id, jump URL, name and view count.
     */
    public static class HotSpotTag implements Parcelable {

        public HotSpotTag() {
        }

        /**
         * readLong auto-boxes into mId, so after unparcelling the id is never null.
         */
        public HotSpotTag(Parcel in) {
            mId = in.readLong();
            mJumpUrl = in.readString();
            mTagName = in.readString();
            mTagViewCount = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // mId is a boxed Long that JSON may leave null. Writing 0 in that case keeps the
            // layout fixed, so a missing id comes back as 0 after a round trip: null is written as
            // 0L and read back as the Long 0.
            dest.writeLong(mId == null ? 0L : mId);
            dest.writeString(mJumpUrl);
            dest.writeString(mTagName);
            dest.writeLong(mTagViewCount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<HotSpotTag> CREATOR = new Creator<HotSpotTag>() {

            public HotSpotTag createFromParcel(Parcel in) {
                return new HotSpotTag(in);
            }

            public HotSpotTag[] newArray(int size) {
                return new HotSpotTag[size];
            }
        };

        /**
         * Boxed so that Gson can leave it null when the id key is missing, unlike the primitive
         * view count below, which defaults to 0.
         */
        @SerializedName("id")
        public Long mId;

        @SerializedName("jumpUrl")
        public String mJumpUrl;

        @SerializedName("tagName")
        public String mTagName;

        @SerializedName("tagViewCount")
        public long mTagViewCount;
    }

    /**
     * Holds a single enable flag, parcelled as one byte.
     */
    public static class OfflineWatchlist implements Parcelable {
        @SerializedName("enable")
        public boolean enable;

        public OfflineWatchlist() {
        }

        /**
         * Any nonzero byte counts as true. writeToParcel only writes 1 or 0.
         */
        public OfflineWatchlist(Parcel in) {
            enable = in.readByte() != 0;
        }

        /**
         * Refills an existing instance from a parcel in the same one-byte layout as the
         * constructor, so an object can be reused instead of created again.
         */
        public void readFromParcel(Parcel source) {
            enable = source.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (enable ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<OfflineWatchlist> CREATOR = new Creator<OfflineWatchlist>() {
            @Override
            public OfflineWatchlist createFromParcel(Parcel in) {
                return new OfflineWatchlist(in);
            }

            @Override
            public OfflineWatchlist[] newArray(int size) {
                return new OfflineWatchlist[size];
            }
        };
    }

    /**
     * Button label and action URL from JSON, parcelled as two strings, label first.
     */
    public static class PhotoButton implements Parcelable {
        @SerializedName("buttonText")
        public String mButtonText;

        @SerializedName("actionUrl")
        public String mActionUrl;

        public PhotoButton() {
        }

        /**
         * Reads the label and then the URL; this order must stay the same as writeToParcel's.
         */
        public PhotoButton(Parcel in) {
            mButtonText = in.readString();
            mActionUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mButtonText);
            dest.writeString(mActionUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PhotoButton> CREATOR = new Creator<PhotoButton>() {

            public PhotoButton createFromParcel(Parcel in) {
                return new PhotoButton(in);
            }

            public PhotoButton[] newArray(int size) {
                return new PhotoButton[size];
            }
        };
    }

    /**
     * Groups several LiveRecommendReason corner views, found under different JSON keys, with a
     * distribute-codes string.
     */
    public static class LiveExtraView implements Parcelable {
        @SerializedName("leftCornerView")
        public LiveRecommendReason mLiveRecommendReason;

        @SerializedName("leftCornerViewEx")
        public LiveRecommendReason mLiveRecommendReasonEx;

        @SerializedName("leftCornerViewV3")
        public LiveRecommendReason mLiveRecommendReasonV3;

        /**
         * These two corner views are filled from JSON only. The parcel layout below does not
         * include them, so they are null after unparcelling.
         */
        @SerializedName("leftTopCornerView")
        public LiveRecommendReason mDoubleFeedTopRecommendReason;
        @SerializedName("rightDownCornerView")
        public LiveRecommendReason mDoubleFeedBottomRecommendReason;
        @SerializedName("distributeCodes")
        public String mDistributeCodes;
        @SerializedName("leftCornerViewV4")
        public LiveRecommendReason mCrossCountry;

        public LiveExtraView() {

        }

        /**
         * Reads three reasons, then the string, then mCrossCountry, matching writeToParcel. Each
         * nested reason is null when null was written.
         */
        public LiveExtraView(Parcel in) {
            mLiveRecommendReason = in.readParcelable(LiveRecommendReason.class.getClassLoader());
            mLiveRecommendReasonEx = in.readParcelable(LiveRecommendReason.class.getClassLoader());
            mLiveRecommendReasonV3 = in.readParcelable(LiveRecommendReason.class.getClassLoader());
            mDistributeCodes = in.readString();
            mCrossCountry = in.readParcelable(LiveRecommendReason.class.getClassLoader());
        }

        /**
         * Each reason is written with writeParcelable, which records its class so that the reader
         * can resolve LiveRecommendReason's creator.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mLiveRecommendReason, flags);
            dest.writeParcelable(mLiveRecommendReasonEx, flags);
            dest.writeParcelable(mLiveRecommendReasonV3, flags);
            dest.writeString(mDistributeCodes);
            dest.writeParcelable(mCrossCountry, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LiveExtraView> CREATOR = new Creator<LiveExtraView>() {

            public LiveExtraView createFromParcel(Parcel in) {
                return new LiveExtraView(in);
            }

            public LiveExtraView[] newArray(int size) {
                return new LiveExtraView[size];
            }
        };
    }

    /**
     * Text, two CDN icon arrays and a nested LeftCornerViewExtParams. Parcel order is text,
     * iconUrl array, ext params, then iconUrlEx array.
     */
    public static class LiveRecommendReason implements Parcelable {
        @SerializedName("text")
        public String mContent;
        @SerializedName("iconUrl")
        public CDNUrl[] mIvUrls;
        @SerializedName("extParams")
        public LeftCornerViewExtParams leftCornerViewExtParams;

        @SerializedName("iconUrlEx")
        public CDNUrl[] mIconUrlEx;

        public LiveRecommendReason() {

        }

        /**
         * The two icon arrays sit on either side of the nested params, so both are rebuilt with
         * CDNUrl.CREATOR at the positions where they were written.
         */
        public LiveRecommendReason(Parcel in) {
            mContent = in.readString();
            mIvUrls = in.createTypedArray(CDNUrl.CREATOR);
            // Null when JSON had no extParams object and null was written for it.
            leftCornerViewExtParams = in.readParcelable(LeftCornerViewExtParams.class.getClassLoader());
            mIconUrlEx = in.createTypedArray(CDNUrl.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mContent);
            dest.writeTypedArray(mIvUrls, flags);
            dest.writeParcelable(leftCornerViewExtParams, flags);
            dest.writeTypedArray(mIconUrlEx, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LiveRecommendReason> CREATOR = new Creator<LiveRecommendReason>() {

            public LiveRecommendReason createFromParcel(Parcel in) {
                return new LiveRecommendReason(in);
            }

            public LiveRecommendReason[] newArray(int size) {
                return new LiveRecommendReason[size];
            }
        };
    }

    /**
     * A message key string and a count, parcelled in that order.
     */
    public static class LeftCornerViewExtParams implements Parcelable {

        @SerializedName("msgKey")
        public String messageKey;

        @SerializedName("count")
        public int count;

        public LeftCornerViewExtParams() {
        }

        public LeftCornerViewExtParams(Parcel in) {
            messageKey = in.readString();
            count = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(messageKey);
            dest.writeInt(count);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LeftCornerViewExtParams> CREATOR = new Creator<LeftCornerViewExtParams>() {

            public LeftCornerViewExtParams createFromParcel(Parcel in) {
                return new LeftCornerViewExtParams(in);
            }

            public LeftCornerViewExtParams[] newArray(int size) {
                return new LeftCornerViewExtParams[size];
            }
        };
    }

    /**
     * Two ints, type and show_time, parcelled in that order.
     */
    public static class SocialPhotoShowTag implements Parcelable {
        @SerializedName("type")
        public int mType;
        @SerializedName("show_time")
        public int mShowTime;

        public SocialPhotoShowTag() {
        }

        public SocialPhotoShowTag(Parcel in) {
            mType = in.readInt();
            mShowTime = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mType);
            dest.writeInt(mShowTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SocialPhotoShowTag> CREATOR = new Creator<SocialPhotoShowTag>() {

            public SocialPhotoShowTag createFromParcel(Parcel in) {
                return new SocialPhotoShowTag(in);
            }

            public SocialPhotoShowTag[] newArray(int size) {
                return new SocialPhotoShowTag[size];
            }
        };
    }

    /**
     * Recommendation-reason tag: a description, a link, a list of brief users, several style codes
     * and texts.
     */
    public static class RecoReasonShowTag implements Parcelable {
        // Do not serialize
        public transient boolean mHasReportShow;

        @SerializedName("reason")
        public int mReason;
        @SerializedName("desc")
        public String mDesc;
        @SerializedName("showFollowFansTag")
        public boolean mShowFollowFansTag;
        @SerializedName("type")
        public int mType;
        @SerializedName("linkUrl")
        public String mLinkUrl;
        @SerializedName("usersBrief")
        public List<QUser> mUsersBrief;
        @SerializedName("more")
        public int mMore;
        @SerializedName("interactedIcon")
        public String mInteractedIcon;
        @SerializedName("styleType")
        public int mStyleType;
        @SerializedName("materialType")
        public int mMaterialType;
        @SerializedName("recoFriendType")
        public int mRecoFriendType;
        @SerializedName("moreText")
        public String mMoreText;
        /**
         * Not written to the parcel, so an unparcelled copy holds the value from this initializer
         * rather than what JSON supplied.
         */
        @SerializedName("fastRepostSource")
        public String mFastRepostSource = "";
        public RecoReasonShowTag() {
        }

        /**
         * Parcel constructor. mHasReportShow and mFastRepostSource are not part of the layout, so
         * an unparcelled copy starts with false and the initializer value.
         */
        public RecoReasonShowTag(Parcel in) {
            mReason = in.readInt();
            mDesc = in.readString();
            mShowFollowFansTag = in.readByte() != 0;
            mType = in.readInt();
            mLinkUrl = in.readString();
            // readArrayList with QUser's class loader rebuilds the list that writeList stored with
            // per-element type tags. The result is null when a null list was written.
            mUsersBrief = in.readArrayList(QUser.class.getClassLoader());
            mMore = in.readInt();
            mInteractedIcon = in.readString();
            // Reads style, then reco-friend, then material type. This differs from the field
            // declaration order but matches writeToParcel, and swapping two of these reads would
            // silently exchange the ints.
            mStyleType = in.readInt();
            mRecoFriendType = in.readInt();
            mMaterialType = in.readInt();
            mMoreText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mReason);
            dest.writeString(mDesc);
            dest.writeByte((byte) (mShowFollowFansTag ? 1 : 0));
            dest.writeInt(mType);
            dest.writeString(mLinkUrl);
            // writeList tags each element with its value type, which is why the reader uses
            // readArrayList instead of a typed creator.
            dest.writeList(mUsersBrief);
            dest.writeInt(mMore);
            dest.writeString(mInteractedIcon);
            dest.writeInt(mStyleType);
            dest.writeInt(mRecoFriendType);
            dest.writeInt(mMaterialType);
            dest.writeString(mMoreText);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RecoReasonShowTag> CREATOR = new Creator<RecoReasonShowTag>() {

            public RecoReasonShowTag createFromParcel(Parcel in) {
                return new RecoReasonShowTag(in);
            }

            public RecoReasonShowTag[] newArray(int size) {
                return new RecoReasonShowTag[size];
            }
        };
    }

    /**
     * Toast flag, text id (JSON key id) and text.
     */
    public static class NearbyBubbleToast implements Parcelable {
        @SerializedName("showToast")
        public boolean mShowToast;

        @SerializedName("id")
        public int mTextId;

        @SerializedName("text")
        public String mText;

        public NearbyBubbleToast() {
        }

        /**
         * Parcel order is flag, text, id, which differs from the field declaration order;
         * writeToParcel uses the same order.
         */
        public NearbyBubbleToast(Parcel in) {
            mShowToast = in.readByte() != 0;
            mText = in.readString();
            mTextId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (mShowToast ? 1 : 0));
            dest.writeString(mText);
            dest.writeInt(mTextId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NearbyBubbleToast> CREATOR = new Creator<NearbyBubbleToast>() {

            public NearbyBubbleToast createFromParcel(Parcel in) {
                return new NearbyBubbleToast(in);
            }

            public NearbyBubbleToast[] newArray(int size) {
                return new NearbyBubbleToast[size];
            }
        };
    }

    /**
     * Location type, city, a numeric distance, province and a distance exponent value.
     */
    public static class Distance implements Parcelable {
        public static final long serialVersionUID = 896881386790132814L;

        @SerializedName("locationType")
        public String mLocationType;
        @SerializedName("city")
        public String mCity;
        @SerializedName("distance")
        public double mDistance;

        @SerializedName("province")
        public String mProvince;

        @SerializedName("distanceExp")
        public int mDistanceExp;

        public Distance() {

        }

        /**
         * The first three values are read unguarded; the last two follow in a try.
         */
        public Distance(Parcel in) {
            mLocationType = in.readString();
            mCity = in.readString();
            mDistance = in.readDouble();
            // An exception while reading the province or the exponent is printed, the two fields
            // keep null and 0, and the object is still returned.
            try {
                mProvince = in.readString();
                mDistanceExp = in.readInt();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mLocationType);
            dest.writeString(mCity);
            dest.writeDouble(mDistance);
            // Write side of the guarded pair. An exception here is printed instead of propagated.
            try {
                dest.writeString(mProvince);
                dest.writeInt(mDistanceExp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Distance> CREATOR = new Creator<Distance>() {

            public Distance createFromParcel(Parcel in) {
                return new Distance(in);
            }

            public Distance[] newArray(int size) {
                return new Distance[size];
            }
        };
    }

    /**
     * Two tags and their texts as four strings, parcelled in declaration order.
     */
    public static class HetuTag implements Parcelable {
        @SerializedName("photoTag")
        public String photoTag;
        @SerializedName("photoSecondTag")
        public String photoSecondTag;
        @SerializedName("photoTagText")
        public String photoTagText;
        @SerializedName("photoSecondTagText")
        public String photoSecondTagText;

        /**
         * Refills an existing instance with the same four-string order as the constructor.
         */
        public void readFromParcel(Parcel source) {
            photoTag = source.readString();
            photoSecondTag = source.readString();
            photoTagText = source.readString();
            photoSecondTagText = source.readString();
        }

        public HetuTag() {

        }

        public HetuTag(Parcel in) {
            photoTag = in.readString();
            photoSecondTag = in.readString();
            photoTagText = in.readString();
            photoSecondTagText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(photoTag);
            dest.writeString(photoSecondTag);
            dest.writeString(photoTagText);
            dest.writeString(photoSecondTagText);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<HetuTag> CREATOR = new Creator<HetuTag>() {

            public HetuTag createFromParcel(Parcel in) {
                return new HetuTag(in);
            }

            public HetuTag[] newArray(int size) {
                return new HetuTag[size];
            }
        };
    }

    /**
     * Template identity and version bounds, poll strings, cut info, a text-location object and a
     * raw JSON attribution object.
     */
    public static class PhotoExtInfo implements Parcelable {
        /**
         * The first of four strings (template id, poll, poll-new, cut info) that are parcelled
         * outside the guarded block.
         */
        @SerializedName("mvTemplateId")
        public String mvTemplateId;

        @SerializedName("poll")
        public String mPoll;

        @SerializedName("pollNew")
        public String mPollNew;

        @SerializedName("cutInfo")
        public String mCutInfo;

        @SerializedName("mvTemplateName")
        public String mMvTemplateName;

        @SerializedName("mvCover")
        public String mMvTemplateCover;

        //模板支持的Android最小版本
        @SerializedName("androidMinVer")
        public String mMinVersion;

        //模板支持的Android最大版本
        @SerializedName("androidMaxVer")
        public String mMaxVersion;

        @SerializedName("mvIcon")
        public String mMvIcon;

        @SerializedName("textLocation")
        public PhotoTextLocationInfo mPhotoTextLocationInfo;

        /**
         * Kept as a Gson tree. It crosses the parcel as its JSON text and is parsed again on read.
         */
        @SerializedName("attribution")
        public JsonObject attribution;

        public PhotoExtInfo() {
        }

        /**
         * The first four strings are read unconditionally. Everything after them is read inside
         * the try below.
         */
        public PhotoExtInfo(Parcel in) {
            mvTemplateId = in.readString();
            mPoll = in.readString();
            mPollNew = in.readString();
            mCutInfo = in.readString();
            // If any later step throws, the exception is printed and the fields not yet reached
            // keep null. For example, a failure while parsing the attribution still leaves the
            // template fields set.
            try {
                mMvTemplateName = in.readString();
                mMvTemplateCover = in.readString();
                mMinVersion = in.readString();
                mMaxVersion = in.readString();
                mPhotoTextLocationInfo = in.readParcelable(PhotoTextLocationInfo.class.getClassLoader());
                final String attributionString = in.readString();
                // A null string means no attribution was written. Only a JSON object text such as
                // {"k":1} is accepted, because getAsJsonObject throws for arrays or primitives and
                // that throw lands in the catch.
                if (attributionString != null) {
                    attribution = JsonParser.parseString(attributionString).getAsJsonObject();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mvTemplateId);
            dest.writeString(mPoll);
            dest.writeString(mPollNew);
            dest.writeString(mCutInfo);
            try {
                dest.writeString(mMvTemplateName);
                dest.writeString(mMvTemplateCover);
                dest.writeString(mMinVersion);
                dest.writeString(mMaxVersion);
                dest.writeParcelable(mPhotoTextLocationInfo, flags);
                // Writes null for a missing attribution, so the reader's null check restores null
                // instead of parsing text.
                dest.writeString(attribution == null ? null : attribution.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PhotoExtInfo> CREATOR = new Creator<PhotoExtInfo>() {

            public PhotoExtInfo createFromParcel(Parcel in) {
                return new PhotoExtInfo(in);
            }

            public PhotoExtInfo[] newArray(int size) {
                return new PhotoExtInfo[size];
            }
        };

    }

    /**
     * Share-panel texts and button switches: 17 strings, one int and five booleans, parcelled as
     * 23 values in declaration order.
     */
    public static class ShareView implements Parcelable {
        @SerializedName("desc")
        public String mDesc;
        @SerializedName("category_tag_id")
        public int mCategoryTagId;
        @SerializedName("category_tag_name")
        public String mCategoryTagName;
        /**
         * The extra parentheses around these key strings are plain Java grouping and do not change
         * the JSON key.
         */
        @SerializedName(("share_reason_translate_key"))
        public String mShareReasonTranslateKey;
        @SerializedName(("share_reason_value"))
        public String mShareReasonValue;
        @SerializedName(("auto_share_reason_translate_key"))
        public String mAutoShareReasonTranslateKey;
        @SerializedName(("auto_share_reason_value"))
        public String mAutoShareReasonValue;
        @SerializedName(("share_reason_type"))
        public String mShareReasonType;
        @SerializedName(("high_level_share_reason_i18n_key"))
        public String mHighLevelShareReasonKey;
        @SerializedName(("high_level_share_reason_i18n_value"))
        public String mHighLevelShareReasonValue;
        @SerializedName(("high_level_auto_share_reason_i18n_key"))
        public String mHighLevelAutoShareReasonKey;
        @SerializedName(("high_level_auto_share_reason_i18n_value"))
        public String mHighLevelAutoShareReasonValue;
        @SerializedName(("share_panel_tip_i18n_key"))
        public String mSharePanelTipKey;
        @SerializedName(("share_panel_tip_i18n_value"))
        public String mSharePanelTipValue;
        @SerializedName(("share_reason_extra_info"))
        public String mShareReasonExtraInfo;
        @SerializedName(("disable_guide"))
        public boolean mDisableGuide;
        @SerializedName(("bottom_btn_channel"))
        public String mBottomButtonChannel;
        @SerializedName(("bottom_btn_text"))
        public String mBottomButtonText;
        @SerializedName(("show_bottom_btn"))
        public boolean mShowBottomButton;

        @SerializedName("show_wallpaper_btn")
        public boolean mShowWallpaperBtn;
        @SerializedName("wallpaper_btn_text")
        public String mWallpaperBtnText;

        @SerializedName("client_enable_button_boost")
        public boolean mClientEnableButtonBoost;

        @SerializedName(("show_religion_btn"))
        public boolean mShowReligionBtn;

        public ShareView() {
        }

        /**
         * Reads the 23 values in declaration order, with booleans stored as single bytes where any
         * nonzero byte is true.
         */
        public ShareView(Parcel in) {
            mDesc = in.readString();
            mCategoryTagId = in.readInt();
            mCategoryTagName = in.readString();
            mShareReasonTranslateKey = in.readString();
            mShareReasonValue = in.readString();
            mAutoShareReasonTranslateKey = in.readString();
            mAutoShareReasonValue = in.readString();
            mShareReasonType = in.readString();
            mHighLevelShareReasonKey = in.readString();
            mHighLevelShareReasonValue = in.readString();
            mHighLevelAutoShareReasonKey = in.readString();
            mHighLevelAutoShareReasonValue = in.readString();
            mSharePanelTipKey = in.readString();
            mSharePanelTipValue = in.readString();
            mShareReasonExtraInfo = in.readString();
            mDisableGuide = in.readByte() != 0;
            mBottomButtonChannel = in.readString();
            mBottomButtonText = in.readString();
            mShowBottomButton = in.readByte() != 0;
            mShowWallpaperBtn = in.readByte() != 0;
            mWallpaperBtnText = in.readString();
            mClientEnableButtonBoost = in.readByte() != 0;
            mShowReligionBtn = in.readByte() != 0;
        }

        /**
         * Writes the same 23-value sequence as the constructor reads. A new field must be appended
         * at the same position on both sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mDesc);
            dest.writeInt(mCategoryTagId);
            dest.writeString(mCategoryTagName);
            dest.writeString(mShareReasonTranslateKey);
            dest.writeString(mShareReasonValue);
            dest.writeString(mAutoShareReasonTranslateKey);
            dest.writeString(mAutoShareReasonValue);
            dest.writeString(mShareReasonType);
            dest.writeString(mHighLevelShareReasonKey);
            dest.writeString(mHighLevelShareReasonValue);
            dest.writeString(mHighLevelAutoShareReasonKey);
            dest.writeString(mHighLevelAutoShareReasonValue);
            dest.writeString(mSharePanelTipKey);
            dest.writeString(mSharePanelTipValue);
            dest.writeString(mShareReasonExtraInfo);
            dest.writeByte((byte) (mDisableGuide ? 1 : 0));
            dest.writeString(mBottomButtonChannel);
            dest.writeString(mBottomButtonText);
            dest.writeByte((byte) (mShowBottomButton ? 1 : 0));
            dest.writeByte((byte) (mShowWallpaperBtn ? 1 : 0));
            dest.writeString(mWallpaperBtnText);
            dest.writeByte((byte) (mClientEnableButtonBoost ? 1 : 0));
            dest.writeByte((byte) (mShowReligionBtn ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ShareView> CREATOR = new Creator<ShareView>() {

            public ShareView createFromParcel(Parcel in) {
                return new ShareView(in);
            }

            public ShareView[] newArray(int size) {
                return new ShareView[size];
            }
        };
    }

    /**
     * Current favourite flag, favourite count and a remembered initial flag.
     */
    public static class FavoriteView implements Parcelable {
        @SerializedName("favor")
        public boolean isFavor;
        @SerializedName("favorCount")
        public long favorCount;
        public boolean isInitFavourite; // isFavor initial value

        /**
         * Runs before any field is filled, so isFavor is still false here and isInitFavourite
         * starts false on this path.
         */
        public FavoriteView() {
            isInitFavourite = isFavor;
        }

        /**
         * Unlike the no-arg path, this restores isInitFavourite from its own byte, so a round trip
         * keeps both the current flag and the initial flag.
         */
        public FavoriteView(Parcel in) {
            isFavor = in.readByte() != 0;
            favorCount = in.readLong();
            isInitFavourite = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isFavor ? 1 : 0));
            dest.writeLong(favorCount);
            dest.writeByte((byte) (isInitFavourite ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<FavoriteView> CREATOR = new Creator<FavoriteView>() {

            public FavoriteView createFromParcel(Parcel in) {
                return new FavoriteView(in);
            }

            public FavoriteView[] newArray(int size) {
                return new FavoriteView[size];
            }
        };
    }

    /**
     * Three label strings; the class is Serializable as well as Parcelable and is parcelled as
     * source, category, original type.
     */
    public static class NuoaDebugQPhotoAuthorLabelInfo implements Serializable, Parcelable {
        public NuoaDebugQPhotoAuthorLabelInfo() {
        }

        public NuoaDebugQPhotoAuthorLabelInfo(Parcel in) {
            mUserSource = in.readString();
            mUserCategory = in.readString();
            mUserOriginalType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mUserSource);
            dest.writeString(mUserCategory);
            dest.writeString(mUserOriginalType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @SerializedName("userSource")
        public String mUserSource;
        @SerializedName("userCategory")
        public String mUserCategory;
        @SerializedName("userOriginalType")
        public String mUserOriginalType;


        public static final Creator<NuoaDebugQPhotoAuthorLabelInfo> CREATOR = new Creator<NuoaDebugQPhotoAuthorLabelInfo>() {

            public NuoaDebugQPhotoAuthorLabelInfo createFromParcel(Parcel in) {
                return new NuoaDebugQPhotoAuthorLabelInfo(in);
            }

            public NuoaDebugQPhotoAuthorLabelInfo[] newArray(int size) {
                return new NuoaDebugQPhotoAuthorLabelInfo[size];
            }
        };
    }

    /**
     * A show-time int and a guide-info string, parcelled in that order; the class also implements
     * Serializable.
     */
    public static class QuickCmtGuideInfoView implements Serializable, Parcelable {
        @SerializedName("showTime")
        public int mShowTime;

        @SerializedName("guideInfo")
        public String mGuideInfo;

        public QuickCmtGuideInfoView() {
        }

        public QuickCmtGuideInfoView(Parcel in) {
            mShowTime = in.readInt();
            mGuideInfo = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mShowTime);
            dest.writeString(mGuideInfo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<QuickCmtGuideInfoView> CREATOR = new Creator<QuickCmtGuideInfoView>() {

            public QuickCmtGuideInfoView createFromParcel(Parcel in) {
                return new QuickCmtGuideInfoView(in);
            }

            public QuickCmtGuideInfoView[] newArray(int size) {
                return new QuickCmtGuideInfoView[size];
            }
        };
    }

    /**
     * A preload switch and a time ratio. The outer entity uses this type for both
     * mCommentPreloadConfig and mProfilePreloadConfig.
     */
    public static class SecondaryPagePreloadConfig implements Parcelable {
        @SerializedName("enablePreload")
        public boolean mEnablePreload;

        @SerializedName("timeRatio")
        public float mTimeRatio;

        public SecondaryPagePreloadConfig() {
        }

        /**
         * The flag travels as one byte and the ratio as a float.
         */
        public SecondaryPagePreloadConfig(Parcel in) {
            mEnablePreload = in.readByte() != 0;
            mTimeRatio = in.readFloat();
        }

        /**
         * Refills an existing instance using the constructor's byte-then-float layout.
         */
        public void readFromParcel(Parcel source) {
            mEnablePreload = source.readByte() != 0;
            mTimeRatio = source.readFloat();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(mEnablePreload ? (byte) 1 : (byte) 0);
            dest.writeFloat(mTimeRatio);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SecondaryPagePreloadConfig> CREATOR = new Creator<SecondaryPagePreloadConfig>() {

            public SecondaryPagePreloadConfig createFromParcel(Parcel in) {
                return new SecondaryPagePreloadConfig(in);
            }

            public SecondaryPagePreloadConfig[] newArray(int size) {
                return new SecondaryPagePreloadConfig[size];
            }
        };
    }

    /**
     * A content box inside a video frame, with the frame size, an aspect ratio and a cut
     * probability, plus a check for whether the box is usable.
     */
    public static class PhotoContentLocation implements Parcelable {
        /**
         * Thresholds used by isValid: the minimum cut probability and the inclusive range for the
         * width-to-height ratio.
         */
        private static final float VALID_CUT_PROP = 0.55F;
        private static final float VALID_RATIO_WH_MAX = 3.0F;
        private static final float VALID_RATIO_WH_MIN = 0.8F;

        /**
         * Neither parcelled nor read by isValid. It is false after unparcelling.
         */
        public boolean isMockedSds;

        @SerializedName("video_width")
        public int mVideoWidth;
        @SerializedName("video_height")
        public int mVideoHeight;
        @SerializedName("left_x")
        public int mLeftX;
        @SerializedName("top_y")
        public int mTopY;
        @SerializedName("right_x")
        public int mRightX;
        @SerializedName("bottom_y")
        public int mBottomY;
        /**
         * Taken from JSON as sent. isValid checks this value and does not recompute it from the
         * box corners.
         */
        @SerializedName("ratio_wh")
        public float mRatioWH;
        @SerializedName("cut_prob")
        public float mCutProb;

        public PhotoContentLocation() {
        }

        // Valid only for a non-empty box with an acceptable aspect ratio and cut probability
        public boolean isValid() {
            // Example: left 100, right 400, top 50, bottom 350 gives a 300 by 300 box. With
            // ratio_wh 1.0 and cut_prob 0.6 every check passes and the result is true, while
            // cut_prob 0.5 fails the 0.55 minimum and returns false. A box whose right equals its
            // left is rejected before the ratio is looked at.
            if (mRightX - mLeftX > 0 && mBottomY - mTopY > 0) {
                float ratioWH = mRatioWH;
                if (ratioWH >= VALID_RATIO_WH_MIN && ratioWH <= VALID_RATIO_WH_MAX && mCutProb >= VALID_CUT_PROP) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Same eight-value layout as the Parcel constructor: six ints for frame size and box
         * corners, then ratio and cut probability as floats.
         */
        public void readFromParcel(Parcel source) {
            mVideoWidth = source.readInt();
            mVideoHeight = source.readInt();
            mLeftX = source.readInt();
            mTopY = source.readInt();
            mRightX = source.readInt();
            mBottomY = source.readInt();
            mRatioWH = source.readFloat();
            mCutProb = source.readFloat();
        }

        public PhotoContentLocation(Parcel in) {
            mVideoWidth = in.readInt();
            mVideoHeight = in.readInt();
            mLeftX = in.readInt();
            mTopY = in.readInt();
            mRightX = in.readInt();
            mBottomY = in.readInt();
            mRatioWH = in.readFloat();
            mCutProb = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mVideoWidth);
            dest.writeInt(mVideoHeight);
            dest.writeInt(mLeftX);
            dest.writeInt(mTopY);
            dest.writeInt(mRightX);
            dest.writeInt(mBottomY);
            dest.writeFloat(mRatioWH);
            dest.writeFloat(mCutProb);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PhotoContentLocation> CREATOR = new Creator<PhotoContentLocation>() {

            public PhotoContentLocation createFromParcel(Parcel in) {
                return new PhotoContentLocation(in);
            }

            public PhotoContentLocation[] newArray(int size) {
                return new PhotoContentLocation[size];
            }
        };
    }

    /**
     * An id string, a name and an album count.
     */
    public static class IpTagView implements Parcelable {
        /**
         * Bound to the JSON key ids while stored as a single string.
         */
        @SerializedName("ids")
        public String mId;

        @SerializedName("name")
        public String mName;

        @SerializedName("albumCount")
        public int mAlbumCount;

        public IpTagView() {
        }

        public IpTagView(Parcel in) {
            mId = in.readString();
            mName = in.readString();
            mAlbumCount = in.readInt();
        }

        /**
         * Refills an existing instance with the constructor's string, string, int order.
         */
        public void readFromParcel(Parcel source) {
            mId = source.readString();
            mName = source.readString();
            mAlbumCount = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mId);
            dest.writeString(mName);
            dest.writeInt(mAlbumCount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<IpTagView> CREATOR = new Creator<IpTagView>() {

            public IpTagView createFromParcel(Parcel in) {
                return new IpTagView(in);
            }

            public IpTagView[] newArray(int size) {
                return new IpTagView[size];
            }
        };
    }

    /**
     * Comment topic id and content as two strings; the class is Parcelable and Serializable.
     */
    public static class CommentTopicInfo implements Parcelable, Serializable {

        public CommentTopicInfo() {
        }

        public CommentTopicInfo(Parcel in) {
            id = in.readString();
            content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CommentTopicInfo> CREATOR = new Creator<CommentTopicInfo>() {

            public CommentTopicInfo createFromParcel(Parcel in) {
                return new CommentTopicInfo(in);
            }

            public CommentTopicInfo[] newArray(int size) {
                return new CommentTopicInfo[size];
            }
        };

        @SerializedName("id")
        public String id;

        @SerializedName("content")
        public String content;
    }

    /**
     * Reward entry switches and text. The parcel order is showIcon, praiseAble, showPraiseEntry,
     * text, which differs from the field declaration order below.
     */
    public static class AuthorRewardInfo implements Serializable, Parcelable {

        public AuthorRewardInfo() {
        }

        /**
         * Reads the three flags as bytes in the order icon, praise-able, praise-entry, then the
         * text, matching writeToParcel.
         */
        public AuthorRewardInfo(Parcel in) {
            mShowIcon = in.readByte() != 0;
            mPraiseAble = in.readByte() != 0;
            mShowPraiseEntry = in.readByte() != 0;
            mPraiseEntryText = in.readString();
        }

        /**
         * Refills an existing instance with the constructor's layout. Swapping the middle two
         * reads would exchange the praise flags without any error.
         */
        public void readFromParcel(Parcel source) {
            mShowIcon = source.readByte() != 0;
            mPraiseAble = source.readByte() != 0;
            mShowPraiseEntry = source.readByte() != 0;
            mPraiseEntryText = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the flags as 1 or 0 bytes in the same order the constructor reads them.
            dest.writeByte(mShowIcon ? (byte)1 : (byte)0);
            dest.writeByte(mPraiseAble ? (byte)1 : (byte)0);
            dest.writeByte((byte) (mShowPraiseEntry ? 1 : 0));
            dest.writeString(mPraiseEntryText);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AuthorRewardInfo> CREATOR = new Creator<AuthorRewardInfo>() {
            @Override
            public AuthorRewardInfo createFromParcel(Parcel in) {
                return new AuthorRewardInfo(in);
            }

            @Override
            public AuthorRewardInfo[] newArray(int size) {
                return new AuthorRewardInfo[size];
            }
        };

        @SerializedName("showIcon")
        public boolean mShowIcon;
        /**
         * Bound to the JSON key canShowBar, not to a key matching its own name.
         */
        @SerializedName("canShowBar")
        public boolean mShowPraiseEntry;
        @SerializedName("praiseAble")
        public boolean mPraiseAble;
        @SerializedName("text")
        public String mPraiseEntryText;
    }

    /**
     * Set only from JSON. It is not in the parcel layout, so it is null after unparcelling.
     */
    @SerializedName("challenge_sticker")
    public String mChallengeItem;

    /**
     * Filled from JSON or the parcel. The QPhoto constructor passes the photo's user to the
     * supertype constructor and does not assign this field.
     */
    @SerializedName("user")
    public QUser mUser;
    @SerializedName("online_count")
    public int mOnlineCount;
    @SerializedName("type")
    public int mType;
    @SerializedName("view_count")
    public int mViewCount;
    @SerializedName("like_count")
    public int mLikeCount;
    @SerializedName("comment_count")
    public int mCommentCount;
    /**
     * String fields initialized to an empty string stay non-null when JSON omits them. The QPhoto
     * constructor and the parcel read can still assign null to them.
     */
    @SerializedName("caption")
    public String mCaption = "";

    @SerializedName("photo_id")
    public String mPhotoId = "";

    @SerializedName("photo_id_str")
    public String mPhotoIdStr = "";

    @SerializedName("liveStreamId")
    public String mLiveStreamId = "";

    /**
     * The seven CDN arrays from here through mVideoUrls are parcelled in declaration order with
     * CDNUrl.CREATOR.
     */
    @SerializedName("cover_thumbnail_urls")
    public CDNUrl[] mCoverThumbnailUrls;

    @SerializedName("cover_animate_urls")
    public CDNUrl[] mAnimateCoverUrls;

    @SerializedName("backup_cover_thumbnail_urls")
    public CDNUrl[] mBackupCoverThumbnailUrls;

    @SerializedName("override_cover_thumbnail_urls")
    public CDNUrl[] mOverrideCoverThumbnailUrls;

    @SerializedName("cover_first_frame_urls")
    public CDNUrl[] mFirstFrameUrls;

    @SerializedName("cover_urls")
    public CDNUrl[] mCoverUrls;

    @SerializedName("main_mv_urls")
    public CDNUrl[] mVideoUrls;

    /**
     * Set only from JSON. This array and mCoverWebpUrls are absent from the parcel layout, so they
     * are null after unparcelling.
     */
    @SerializedName("main_mv_urls_h265")
    public CDNUrl[] mH265Urls;

    @SerializedName("cover_webp_urls")
    public CDNUrl[] mCoverWebpUrls;

    @SerializedName("uniqueId")
    public String mAdId = "";

    /**
     * Created in advance so a response without ext_params still has an object. The QPhoto
     * constructor can replace it with the existing entity's instance, and the parcel read replaces
     * it with what was written, which may be null.
     */
    @SerializedName("ext_params")
    public ExtParams mExtParams = new ExtParams();

    /**
     * Created in advance like mExtParams. The QPhoto constructor does not touch it, and the parcel
     * read replaces it.
     */
    @SerializedName("ext_params2")
    public ExtParams2 mExtParamsV2 = new ExtParams2();

    @SerializedName("edgeScore")
    public double mEdgeScore;

    @SerializedName("timestamp")
    public long mTimestamp;

    @SerializedName("photo_status")
    public int mPhotoStatus;

    /**
     * Created in advance. The QPhoto constructor may replace it with the existing entity's
     * Distance object, which both entities then share.
     */
    @SerializedName("location")
    public Distance mDistance = new Distance();

    @SerializedName("source")
    public String mSource = "";

    @SerializedName("exp_tag")
    public String mExpTag = "";

    @SerializedName("reco_reason")
    public String mRecoReason = "";

    @SerializedName("us_d")
    public int mUsD;

    @SerializedName("us_c")
    public int mUsC;

    @SerializedName("llsid")
    public long mListLoadSequenceID;

    @SerializedName("photo_button")
    public PhotoButton mPhotoButton;

    @SerializedName("poi")
    public LocationResponse.Location mLocation;

    /**
     * Starts as an empty list. The QPhoto constructor assigns the photo's own list reference, so a
     * change made through either object shows in both.
     */
    @SerializedName("hosts")
    public List<String> mHosts = new ArrayList<>();

    @SerializedName("liked")
    public int mLiked;

    @SerializedName("tags")
    public List<TagItem> mTagItems;

    @SerializedName("hasMusicTag")
    public boolean mHasMusicTag;

    /**
     * 首页自动播放时长
     */
    @SerializedName("homePageAutoPlayDurationInMs")
    public long mHomePageAutoPlayDurationInMs;

    @SerializedName("hasMagicFaceTag")
    public boolean mHasMagicFaceTag;

    @SerializedName("tag_hash_type")
    public int mTagHashType;

    @SerializedName("hasFavoriteFollowingBtn")
    public boolean mHasFavoriteFollowingBtn;

    @SerializedName("position")
    public int mPosition;

    @SerializedName("music")
    public Music mMusic;

    @SerializedName(value = "magicFace")
    public MagicEmoji.MagicFace mMagicFace;

    @SerializedName(value = "magicFaces")
    public List<MagicEmoji.MagicFace> mMagicFaces;

    @SerializedName("coverCaption")
    public String mCoverCaption = "";

    /**
     * Starts as an empty map. The QPhoto constructor copies the photo's entries into a new
     * HashMap, so later edits here leave the source map unchanged.
     */
    @SerializedName("forward_stats_params")
    public HashMap<String, String> mForwardStatsParams = new HashMap<>();

    @SerializedName("toast")
    public NearbyBubbleToast mToast;

    /**
     * Defaults to true when JSON omits it. It is not in the parcel layout, so an unparcelled copy
     * is always true.
     */
    @SerializedName("requestComment")
    public boolean mRequestComment = true;

    @SerializedName("feedShowName")
    public boolean mShowTagName;

    /**
     * Raw Gson tree kept unparsed. It is not parcelled and comes back null.
     */
    @SerializedName("reco_params")
    public com.google.gson.JsonElement recoParams;

    @SerializedName("showVideoDuration")
    public boolean showVideoDuration;

    @SerializedName("snapShowDeadline")
    public long mSnapShowDeadline;

    @SerializedName("photoFeedAlbum")
    public PhotoAlbumInfo mFeedAlbumInfo;

    @SerializedName("likers")
    public List<QUser> mExtraLikers = new ArrayList<>();

    @SerializedName("violative")
    public boolean mViolative;

    @SerializedName("inappropriate")
    public boolean mInappropriate;

    @SerializedName("photoAppealUrl")
    public String mPhotoAppealUrl;

    /**
     * Defaults to true when JSON omits it. The QPhoto constructor and the parcel read overwrite
     * it.
     */
    @SerializedName("reviewed")
    public boolean mReviewed = true;

    /**
     * Read through QLivePlayConfigTypeAdapter instead of Gson's field-by-field binding. It is the
     * first value in the parcel layout.
     */
    @SerializedName("playInfo")
    @JsonAdapter(QLivePlayConfigTypeAdapter.class)
    public QLivePlayConfig mLivePlayConfig;

    @SerializedName("displayTime")
    public String mDisplayTime;

    @SerializedName("hated")
    public int mHated;

    @SerializedName("hasUgcSound")
    public boolean mHasUgcSound;

    @SerializedName("ugcSoundPhotoId")
    public String mUgcSoundPhotoId = "";;

    @SerializedName("ugcSoundAuthorName")
    public String mUgcSoundAuthorName = "";

    @SerializedName("profile_user_top")
    public boolean mIsTop;

    @SerializedName("share_info")
    public String mShareInfo = "";

    @SerializedName("profile_top_photo")
    public boolean mProfileTopPhoto;

    @SerializedName("duet")
    public DuetMessage mDuetMessage;

    @SerializedName("pollInfo")
    public PollInfo mPollInfo;

    @SerializedName("photoExtInfo")
    public PhotoExtInfo mPhotoExtInfo;

    @SerializedName("forward_count")
    public int mForwardCount;

    @SerializedName("photo_fam_info")
    public FamInfo mFamInfo;

    @SerializedName("activity_tag")
    public DetailBanner mDetailBanner;

    @SerializedName("hasHotComment")
    public boolean mHasHotComment;

    @SerializedName("hasAmazingComment")
    public boolean mHasAmazingComment;
    //是否拥有投票评论

    @SerializedName("hasVoteComment")
    public boolean mHasVoteComment;

    /**
     * 评论描述文案
     */
    @SerializedName("comment_guide")
    public String mCommentGuide = "";

    @SerializedName("verticalTagView")
    public VerticalTagInfo mVerticalTag;

    @SerializedName("detail_flag")
    public int mDetailFlag;

    @SerializedName("live_stream_id")
    public String mCheckLiveStreamId;

    @SerializedName("top_type")
    public int mTopType;

    @SerializedName("comment_request_delay")
    public int mCommentRequestDelay;

    @SerializedName("partner")
    public boolean mIsPartner;

    @SerializedName("master_photo")
    public boolean mMasterPhoto;

    @SerializedName("relationTag")
    public String mRelationTag = "";

    @SerializedName("questionnaire")
    public QuestionnaireConfig mQuestionnaire;

    @SerializedName("feedback_card")
    public CardEntity mFeedbackCardEntity;

    @SerializedName("effectInfo")
    public EffectInfo mEffectInfo;

    @SerializedName("server_show_timestamp")
    public long mServerShowTimestamp;

    @SerializedName("user_living")
    public boolean userLiving;

    @SerializedName("tips")
    public String mDangerTips = "";

    @SerializedName("rec_desc")
    public String mRecommendDes = "";

    @SerializedName("btn_text")
    public String mRecommendBtnTxt = "";

    @SerializedName("text_location")
    public PhotoTextLocationInfo mPhotoTextLocationInfo;

    @SerializedName("trending_topic")
    public HotTopic mHotTopic;

    @SerializedName("copaWebpage")
    public PhotoExtraLink mExtraLink;

    @SerializedName("feedPosition")
    public int mFeedPosition;

    @SerializedName("topics")
    public List<HotTopic> mSlideTopics;

    @SerializedName("sortFeatures")
    public List<SortFeature> mSortFeatures;

    @SerializedName("offline_extra_params")
    public HashMap<String, Float> mOfflineExtraParams;

    @SerializedName("commentPhotoInfoView")
    public CommentPhotoInfo mCommentPhotoInfo;

    @SerializedName("searchExplanation")
    public SearchExplanation mSearchExplanation;

    @SerializedName("author_views")
    public List<FeedLiveSquareEntranceInfo> mLiveCardEntranceExtra = new ArrayList<>();

    @SerializedName("actionUrl")
    public String mActionUrl = "";

    /**
     * Starts at -1, a value a tag-type QPhoto overwrites. The field is not parcelled, so an
     * unparcelled copy holds -1.
     */
    @SerializedName("actionType")
    public int mActionType = -1;

    @SerializedName("name")
    public String mName = "";

    @SerializedName("latestViewTimestamp")
    public long mLastWatchTime;

    @SerializedName("pymk_ext_params")
    public String mPymkExtParams;

    @SerializedName("recoPredict")
    public RecoPredict mRecoPredict;

    @SerializedName("plcFeatureInfo")
    public String mPlcFeatureInfo;

    @SerializedName("localVideoName")
    public String mLocalVideoName;

    @SerializedName("config_id")
    public String mConfigId = "";

    @SerializedName("gallery")
    public Gallery mGallery;

    @SerializedName("creatorLevel")
    public int creatorLevel;
    @SerializedName("isCreatorActive")
    public boolean isCreatorActive;
    @SerializedName("favoriteView")
    public FavoriteView mFavoriteView;
    @SerializedName("shareView")
    public ShareView mShareView;

    @SerializedName("liveRecoParams")
    public String mLiveRecoParams;

    @SerializedName("coverAutoPlay")
    public boolean mCoverAutoPlay;

    /**
     * Raw Gson tree. It is parcelled as its JSON text, and the reader rebuilds it only as a JSON
     * object.
     */
    @SerializedName("transcode_manifest_info")
    public com.google.gson.JsonElement mManifest;

    @SerializedName("scrollable")
    public boolean scrollable;


    @SerializedName("searchBarQuery")
    public String mSearchBarQuery;

    @SerializedName("searchCommentQuery")
    public String mSearchCommentQuery;

    @SerializedName("coverInfo")
    public CoverCutMeans mCoverCutMeans;

    @SerializedName("sds_location")
    public PhotoContentLocation mPhotoContentLocation;

    @SerializedName("cmtPreSt")
    public SecondaryPagePreloadConfig mCommentPreloadConfig;

    @SerializedName("profilePreSt")
    public SecondaryPagePreloadConfig mProfilePreloadConfig;

    @SerializedName("uniq_id")
    public String mUniqId = "";

    @SerializedName("commentContentGuide")
    public CommentContentGuideModel mCommentContentGuide;

    @SerializedName("cmtGuide")
    public CommentGuideText mCommentGuideText;

    @SerializedName("quickCmtGuideInfoView")
    public QuickCmtGuideInfoView mQuickCmtGuideInfoView;

    @SerializedName("hetuTag")
    public HetuTag mHetuTag;

    @SerializedName("video_author_label_info")
    public NuoaDebugQPhotoAuthorLabelInfo mVideoAuthorLabelInfo;

    @SerializedName("video_domestic_url")
    public String mVideoDomesticUrl;

    /**
     * Raw map type, so its keys and values are whatever Gson or the parcel produced. The parcel
     * read always allocates a fresh LinkedHashMap for it.
     */
    @SerializedName("video_xtr_info")
    public LinkedHashMap mVideoXtrInfo;

    @SerializedName("video_user_action_info")
    public List<NuoaDebugViewFilterSelectOption> mUserActionInfo;

    @SerializedName("rewardInfo")
    public AuthorRewardInfo mAuthorRewardInfo;

    /**
     * Defaults to true. It is not parcelled, so an unparcelled copy is true whatever JSON said.
     */
    @SerializedName("allowDownload")
    public boolean mAllowDownload = true;

    @SerializedName("story_view")
    public StoryViewModel mStoryView;

    @SerializedName("extraRerankFeed")
    public boolean isExtraRerankFeed = false;

    @SerializedName("popularity")
    public long mPopularity;

    @SerializedName("interactionType")
    public int mInteractionType;

    @SerializedName("attributionType")
    public int mAttributionType;

    @SerializedName("eoy2023AdType")
    public int eoy2023AdType;

    @SerializedName("attributionText")
    public String mAttributionText;

    @SerializedName("ipTagView")
    public IpTagView mIpTagView;

    @SerializedName("play_speed")
    public PlaySpeed mPlaySpeed;

    @SerializedName("icon_url")
    public CDNUrl[] mIconUrls;

    @SerializedName("photoCount")
    public int mPhotoCount;

    @SerializedName("deleted")
    public boolean mDeleted;

    @SerializedName("private")
    public boolean mPrivate;

    @SerializedName("relationTextType")
    public String mRelationTextTYPE;

    @SerializedName("relationText")
    public String mRelationText;

    @SerializedName("requestFinishTs")
    public long mRequestFinishTs;

    @SerializedName("startDownloadTs")
    public long mStartDownloadTs;

    @SerializedName("downloadFinishTs")
    public long mDownloadFinishTs;

    @SerializedName("partnerUser")
    public boolean mIsPartnerUser;

    @SerializedName("userFavoriteEnable")
    public boolean mUserFavoriteEnable;

    @SerializedName("enableShowHotComment")
    public boolean mEnableShowHotComment;

    @SerializedName("photoDescigHighlight")
    public String mPhotoDescigHighlight;

    @SerializedName("authorHighlight")
    public String mAuthorHighlight;

    @SerializedName("enable_repost")
    public boolean enableRepost;
    @SerializedName("show_repost_entrance")
    public boolean mShowRepostEntrance;

    @SerializedName("follow_request_ts")
    public long mFollowRequestTs;

    @SerializedName("comment_topic_info")
    public CommentTopicInfo mCommentTopicInfo;

    @SerializedName("extra_view")
    public LiveExtraView mLiveExtraInfo;

    @SerializedName("offline_watchlist")
    public OfflineWatchlist mOfflineWatchlist;

    @SerializedName("isClientBasicTranscode")
    public boolean mIsClientBasicTranscode;

    @SerializedName("reco_reason_show_tag")
    public RecoReasonShowTag mRecoReasonShowTag;

    @SerializedName("social_photo_show_tag")
    public SocialPhotoShowTag mSocialPhotoShowTag;

    @SerializedName("hotSpotTag")
    public HotSpotTag mHotSpotTag;

    @SerializedName("cover_lower_urls")
    public QPhotoLowerCover mLowerCover;

    /**
     * Builds an entity from a QPhoto in three passes: type-specific data, then fields from the
     * photo's existing entity when it has one, then values read directly from the photo. Later
     * passes overwrite earlier ones, so for fields set in more than one pass, such as
     * mOnlineCount, mManifest, mMasterPhoto and mPhotoId, the last assignment wins.
     */
    public QPhotoEntity(QPhoto photo) {
        // The user goes to the supertype constructor; mUser on this class is left unset.
        super(photo.getUser());
        mPhotoId = photo.getPhotoId();
        mLiveStreamId = photo.getLiveStreamId();
        // Maps visibility to a status code: a public photo gives 0 and any other gives 1.
        mPhotoStatus = photo.isPublic() ? 0 : 1;
        mVideoUrls = photo.getVideoUrls();
        mCoverUrls = photo.getCoverUrls();
        mCoverThumbnailUrls = photo.getCoverThumbnailUrls();
        mFirstFrameUrls = photo.getFirstFrameUrls();
        mCaption = photo.getCaption();
        mTimestamp = photo.created();
        mViewCount = photo.numberOfReview();
        mLikeCount = photo.numberOfLike();
        mCommentCount = photo.numberOfComments();
        // Tag-type photos copy their tag metadata, including the head URLs into the inherited
        // headurls field. The branch is skipped when the metadata is null even if the type
        // matches.
        if (photo.getType() == PhotoType.TAG.toInt() && photo.getTagMeta() != null) {
            final TagMeta tagMeta = photo.getTagMeta();
            mActionUrl = tagMeta.mActionUrl;
            mActionType = tagMeta.mActionType;
            mConfigId = tagMeta.mConfigId;
            mName = tagMeta.mName;
            mIconUrls = tagMeta.mIconUrls;
            headurls = tagMeta.mHeadUrls;
            mPhotoCount = tagMeta.mPhotoCount;
            mUniqId = tagMeta.mUniqId;
        } else if (photo.getType() == PhotoType.NEARBY_RECOMMEND.toInt() && photo.getLocalRecommend() != null) {
            LocalRecommend localRecommend = photo.getLocalRecommend();
            mRecommendDes = localRecommend.mRecommendDes;
            mRecommendBtnTxt = localRecommend.mRecommendBtnTxt;
            mActionUrl = localRecommend.mRecommendBtnAction;
        }

        // When the photo already carries an entity, its fields are copied as references, so nested
        // objects such as mExtParams, mShareView or mDistance are shared by both entities and a
        // change through one is seen through the other.
        final QPhotoEntity entity = photo.getEntity();
        if (entity != null) {
            mOnlineCount = entity.mOnlineCount;
            mLivePlayConfig = entity.mLivePlayConfig;
            mManifest = entity.mManifest;
            mOverrideCoverThumbnailUrls = entity.mOverrideCoverThumbnailUrls;
            mProfileTopPhoto = entity.mProfileTopPhoto;
            mFamInfo = entity.mFamInfo;
            mStoryView = entity.mStoryView;
            mPhotoDescigHighlight = entity.mPhotoDescigHighlight;
            mCheckLiveStreamId = entity.mCheckLiveStreamId;
            mAdId = entity.mAdId;
            mTopType = entity.mTopType;
            mMasterPhoto = entity.mMasterPhoto;
            mExtParams = entity.mExtParams;
            mAuthorHighlight = entity.mAuthorHighlight;
            mCoverCaption = entity.mCoverCaption;
            mPhotoTextLocationInfo = entity.mPhotoTextLocationInfo;
            mBackupCoverThumbnailUrls = entity.mBackupCoverThumbnailUrls;
            // Replaces the id set from the photo above. Together with mType from the entity, it is
            // used instead of the photo's own type in this branch.
            mPhotoId = entity.mPhotoId;
            mType = entity.mType;
            mQuestionnaire = entity.mQuestionnaire;
            mFeedbackCardEntity = entity.mFeedbackCardEntity;
            mEffectInfo = entity.mEffectInfo;
            mDistance = entity.mDistance;
            mLiveCardEntranceExtra = entity.mLiveCardEntranceExtra;
            mHotTopic = entity.mHotTopic;
            mExtraLink = entity.mExtraLink;
            mLiveExtraInfo = entity.mLiveExtraInfo;
            mLiveRecoParams = entity.mLiveRecoParams;
            mCoverAutoPlay = entity.mCoverAutoPlay;
            mCoverCutMeans = entity.mCoverCutMeans;
            mPhotoContentLocation = entity.mPhotoContentLocation;
            mCommentPreloadConfig = entity.mCommentPreloadConfig;
            mProfilePreloadConfig = entity.mProfilePreloadConfig;
            mFeedAlbumInfo = entity.mFeedAlbumInfo;
            mSlideTopics = entity.mSlideTopics;
            mSortFeatures = entity.mSortFeatures;
            mOfflineExtraParams = entity.mOfflineExtraParams;
            mSearchExplanation = entity.mSearchExplanation;
            mPymkExtParams = entity.mPymkExtParams;
            mHasHotComment = entity.mHasHotComment;
            mHasAmazingComment = entity.mHasAmazingComment;
            mHasVoteComment = entity.mHasVoteComment;
            mRecoPredict = entity.mRecoPredict;
            mGallery = entity.mGallery;
            mShareView = entity.mShareView;
            mIpTagView = entity.mIpTagView;
            mAttributionType = entity.mAttributionType;
            eoy2023AdType = entity.eoy2023AdType;
            mAttributionText = entity.mAttributionText;
            mRelationText = entity.mRelationText;
            mRelationTextTYPE = entity.mRelationTextTYPE;
            mEnableShowHotComment = entity.mEnableShowHotComment;
            enableRepost = entity.enableRepost;
            mShowRepostEntrance = entity.mShowRepostEntrance;
            mFollowRequestTs = entity.mFollowRequestTs;
            mCommentTopicInfo = entity.mCommentTopicInfo;
        } else {
            // Without an entity, the type comes from the photo and the photo id is assigned again
            // from the same getter.
            mType = photo.getType();
            mPhotoId = photo.getPhotoId();
        }

        mLocation = photo.getLocation();
        mScore = photo.getScore();
        mLiked = photo.isLiked() ? 1 : 0;
        mSource = photo.getSource();
        mExpTag = photo.getExpTag();
        mRecoReason = photo.getRecoReason();
        mUsD = photo.getUsD();
        mUsC = photo.getUsC();
        mTagHashType = photo.getTagHashType();
        mHasFavoriteFollowingBtn = photo.getHasFavoriteFollowingBtn();
        mHasMusicTag = photo.hasMusicTag();
        mHomePageAutoPlayDurationInMs = photo.getHomePageAutoPlayDurationInMs();
        mListLoadSequenceID = photo.getListLoadSequenceID();
        mHasMagicFaceTag = photo.hasMagicTag();
        mPosition = photo.getPosition();
        mSnapShowDeadline = photo.getSnapShowDeadline();
        mInappropriate = photo.isInappropriate();
        mViolative = photo.isViolative();
        mReviewed = photo.isReviewed();
        mDisplayTime = photo.getDisplayTime();
        // Overwrites the online count copied from the entity, so the photo's value is final.
        mOnlineCount = photo.getOnlineCount();
        mTagItems = photo.getTags();
        mMusic = photo.getMusic();
        mMagicFace = photo.getMagicFace();
        mMagicFaces = photo.getMagicFaces();
        // Copies the entries into a new map instead of keeping the photo's map, so the two can
        // diverge.
        mForwardStatsParams = new HashMap<>(photo.getForwardStatsParams());
        // Overwrites the manifest copied from the entity in the branch above.
        mManifest = photo.getManifest();
        // Keeps the photo's list reference rather than a copy.
        mHosts = photo.getHosts();
        // Wraps the likers in a new ArrayList, giving a resizable list separate from the photo's
        // storage.
        mExtraLikers = new ArrayList<>(Arrays.asList(photo.getExtraLikers()));
        // Stores the hate state as 1 or 0, the same encoding used for mLiked.
        mHated = photo.isHate() ? 1 : 0;
        mHasUgcSound = photo.hasUgcSound();
        mUgcSoundPhotoId = photo.getUgcSoundPhotoId();
        mUgcSoundAuthorName = photo.getUgcSoundAuthorName();
        mDangerTips = photo.getDangerTips();
        mShareInfo = photo.getShareInfo();
        mDuetMessage = photo.getDuetMessage();
        mPollInfo = photo.getPollInfo();
        mPhotoExtInfo = photo.getPhotoExtInfo();
        mForwardCount = photo.getForwardCount();
        mDetailBanner = photo.getDetailBanner();
        mCommentGuide = photo.getCommentGuide();
        mVerticalTag = photo.getVerticalTag();
        mDetailFlag = photo.getDetailFlag();
        mCommentRequestDelay = photo.getCommentRequestDelay();
        // Overwrites the value copied from the entity.
        mMasterPhoto = photo.isMasterPhoto();
        creatorLevel = photo.getCreatorLevel();
        isCreatorActive = photo.isCreatorActive();
        mCreatorView = photo.getCreatorView();
        scrollable = photo.isScrollable();
        mFeedPosition = photo.getFeedPosition();
        mSearchBarQuery = photo.getSearchBarQuery();
        mSearchCommentQuery = photo.getSearchCommentQuery();
        mCommentContentGuide = photo.getCommentContentGuideModel();
        mCommentGuideText = photo.getCommentGuideText();
        mQuickCmtGuideInfoView = photo.getQuickCmtGuideInfoView();
        mVideoAuthorLabelInfo = photo.getNuoaDebugQPhotoAuthorLabelInfo();
        mVideoDomesticUrl = photo.getNuoaDebugVideoDomesticUrl();
        mVideoXtrInfo = photo.getNuoaDebugVideoXtrInfo();
        mUserActionInfo = photo.getNuoaDebugUserActionInfo();
        mAuthorRewardInfo = photo.getAuthorRewardInfo();
        mPopularity = photo.getPopularity();
        mInteractionType = photo.getInteractionType();
        // The play speed comes only from an existing entity; without one it is set to null.
        mPlaySpeed = entity != null ? entity.mPlaySpeed : null;
        mDeleted = photo.isDeleted();
        mPrivate = photo.isPrivate();
        mRequestFinishTs = photo.getRequestFinishTs();
        mStartDownloadTs = photo.getDownloadStartTs();
        mDownloadFinishTs = photo.getDownloadFinishTs();
        mIsPartnerUser = photo.isPartnerUser();
        mPlcFeatureInfo = photo.getPlcFeatureInfo();
        mUserFavoriteEnable = photo.enableHanceFollow();
    }

    /**
     * Writes the top-level fields in a fixed sequence that the Parcel constructor reads back
     * position by position. Inserting, removing or reordering a write without the matching read
     * shifts every later value. Fields absent from this sequence, such as mH265Urls, recoParams
     * and mRequestComment, come back with their initializer values, null or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mLivePlayConfig goes first, so the reader's first call must stay the matching
        // readParcelable.
        dest.writeParcelable(mLivePlayConfig, flags);
        dest.writeParcelable(mUser, flags);
        dest.writeInt(mOnlineCount);
        // A string inherited from the supertype is placed between the online count and the type;
        // the reader reads it at the same position.
        dest.writeString(kwaiId);
        dest.writeInt(mType);
        dest.writeParcelable(mExtParams, flags);
        dest.writeParcelable(mExtParamsV2, flags);
        dest.writeInt(mViewCount);
        dest.writeInt(mLikeCount);
        dest.writeInt(mCommentCount);
        dest.writeString(mPhotoId);
        dest.writeString(mLiveStreamId);
        dest.writeString(mCaption);
        dest.writeString(mCoverCaption);
        dest.writeLong(mSnapShowDeadline);
        // Seven typed arrays are written back to back without class names. The reader rebuilds all
        // seven with CDNUrl.CREATOR in this exact order.
        dest.writeTypedArray(mCoverThumbnailUrls, flags);
        dest.writeTypedArray(mAnimateCoverUrls, flags);
        dest.writeTypedArray(mBackupCoverThumbnailUrls, flags);
        dest.writeTypedArray(mOverrideCoverThumbnailUrls, flags);
        dest.writeTypedArray(mFirstFrameUrls, flags);
        dest.writeTypedArray(mCoverUrls, flags);
        dest.writeTypedArray(mVideoUrls, flags);
        // mScore is inherited. It is written as a double next to mEdgeScore.
        dest.writeDouble(mScore);
        dest.writeDouble(mEdgeScore);
        dest.writeLong(mTimestamp);
        dest.writeInt(mPhotoStatus);
        dest.writeParcelable(mDistance, flags);
        dest.writeString(mSource);
        dest.writeString(mExpTag);
        dest.writeInt(mUsD);
        dest.writeInt(mUsC);
        dest.writeString(mRecoReason);
        dest.writeLong(mListLoadSequenceID);
        dest.writeParcelable(mLocation, flags);
        // Pairs with createStringArrayList on the read side; a null list is written so that it
        // reads back as null.
        dest.writeStringList(mHosts);
        dest.writeInt(mLiked);
        // writeTypedList writes no element class names, so the reader must use TagItem.CREATOR at
        // this position.
        dest.writeTypedList(mTagItems);
        dest.writeByte((byte) (mHasMusicTag ? 1 : 0));
        dest.writeLong(mHomePageAutoPlayDurationInMs);
        dest.writeByte((byte) (mHasMagicFaceTag ? 1 : 0));
        dest.writeInt(mTagHashType);
        dest.writeByte((byte) (mHasFavoriteFollowingBtn ? 1 : 0));
        dest.writeInt(mPosition);
        dest.writeParcelable(mMusic, flags);
        dest.writeParcelable(mMagicFace, flags);
        dest.writeTypedList(mMagicFaces);
        // writeMap tags each key and value with its type, and the reader restores them with
        // readHashMap.
        dest.writeMap(mForwardStatsParams);
        dest.writeParcelable(mFeedAlbumInfo, flags);
        dest.writeTypedList(mExtraLikers);
        dest.writeByte((byte) (mInappropriate ? 1 : 0));
        dest.writeByte((byte) (mViolative ? 1 : 0));
        dest.writeString(mPhotoAppealUrl);
        dest.writeByte((byte) (mReviewed ? 1 : 0));
        dest.writeString(mDisplayTime);
        dest.writeInt(mHated);
        dest.writeByte((byte) (mHasUgcSound ? 1 : 0));
        dest.writeString(mUgcSoundPhotoId);
        dest.writeString(mUgcSoundAuthorName);
        dest.writeString(mShareInfo);
        dest.writeByte((byte) (mProfileTopPhoto ? 1 : 0));
        dest.writeParcelable(mDuetMessage, flags);
        dest.writeParcelable(mPollInfo, flags);
        dest.writeParcelable(mPhotoExtInfo, flags);
        dest.writeInt(mForwardCount);
        dest.writeParcelable(mFamInfo, flags);
        dest.writeParcelable(mDetailBanner, flags);
        dest.writeByte((byte) (mHasHotComment ? 1 : 0));
        dest.writeByte((byte) (mHasAmazingComment ? 1 : 0));
        dest.writeByte((byte) (mHasVoteComment ? 1 : 0));
        dest.writeString(mCommentGuide);
        dest.writeParcelable(mVerticalTag, flags);
        dest.writeInt(mDetailFlag);
        dest.writeString(mCheckLiveStreamId);
        dest.writeString(mAdId);
        dest.writeInt(mTopType);
        dest.writeString(mDangerTips);
        dest.writeInt(mCommentRequestDelay);
        dest.writeString(mRecommendDes);
        dest.writeString(mRecommendBtnTxt);
        dest.writeByte((byte) (mMasterPhoto ? 1 : 0));
        dest.writeParcelable(mQuestionnaire, flags);
        dest.writeParcelable(mFeedbackCardEntity, flags);
        dest.writeParcelable(mEffectInfo, flags);
        dest.writeLong(mServerShowTimestamp);
        dest.writeParcelable(mPhotoTextLocationInfo, flags);
        dest.writeParcelable(mHotTopic, flags);
        dest.writeParcelable(mExtraLink, flags);
        dest.writeInt(mFeedPosition);
        dest.writeTypedList(mSlideTopics);
        dest.writeTypedList(mSortFeatures);
        dest.writeMap(mOfflineExtraParams);
        dest.writeParcelable(mCommentPhotoInfo, flags);
        dest.writeParcelable(mSearchExplanation, flags);
        dest.writeLong(mLastWatchTime);
        dest.writeString(mPymkExtParams);
        // The three comment flags are written a second time here. The reader consumes three more
        // bytes at the matching point, so both copies must stay for the layout to line up.
        dest.writeByte((byte) (mHasHotComment ? 1 : 0));
        dest.writeByte((byte) (mHasAmazingComment ? 1 : 0));
        dest.writeByte((byte) (mHasVoteComment ? 1 : 0));
        dest.writeParcelable(mRecoPredict, flags);
        dest.writeString(mPlcFeatureInfo);
        dest.writeString(mLocalVideoName);
        dest.writeParcelable(mGallery, flags);
        dest.writeParcelable(mCreatorView, flags);
        dest.writeParcelable(mFavoriteView, flags);
        dest.writeParcelable(mShareView, flags);
        dest.writeString(mLiveRecoParams);
        dest.writeByte((byte) (mCoverAutoPlay ? 1 : 0));
        // The manifest is parcelled as its JSON text
        dest.writeString(mManifest == null ? null : mManifest.toString());
        dest.writeString(mSearchBarQuery);
        dest.writeString(mSearchCommentQuery);
        dest.writeParcelable(mCoverCutMeans, flags);
        dest.writeParcelable(mPhotoContentLocation, flags);
        dest.writeParcelable(mCommentPreloadConfig, flags);
        dest.writeParcelable(mProfilePreloadConfig, flags);
        dest.writeParcelable(mCommentContentGuide, flags);
        dest.writeParcelable(mCommentGuideText, flags);
        dest.writeParcelable(mQuickCmtGuideInfoView, flags);
        dest.writeParcelable(mVideoAuthorLabelInfo, flags);
        dest.writeString(mVideoDomesticUrl);
        // A null map can be written here. The reader still ends up with a non-null empty
        // LinkedHashMap.
        dest.writeMap(mVideoXtrInfo);
        dest.writeTypedList(mUserActionInfo);
        dest.writeParcelable(mAuthorRewardInfo, flags);
        dest.writeParcelable(mStoryView, flags);
        dest.writeLong(mPopularity);
        dest.writeInt(mInteractionType);
        dest.writeInt(mAttributionType);
        dest.writeInt(eoy2023AdType);
        dest.writeString(mAttributionText);
        dest.writeParcelable(mIpTagView, flags);
        dest.writeParcelable(mPlaySpeed, flags);
        dest.writeByte((byte) (mDeleted ? 1 : 0));
        dest.writeByte((byte) (mPrivate ? 1 : 0));
        dest.writeString(mRelationTextTYPE);
        dest.writeString(mRelationText);
        dest.writeLong(mRequestFinishTs);
        dest.writeLong(mStartDownloadTs);
        dest.writeLong(mDownloadFinishTs);
        dest.writeByte((byte) (mIsPartnerUser ? 1 : 0));
        dest.writeByte((byte) (mEnableShowHotComment ? 1 : 0));
        dest.writeByte((byte) (mUserFavoriteEnable ? 1 : 0));
        dest.writeByte((byte) (enableRepost ? 1 : 0));
        dest.writeByte((byte) (mShowRepostEntrance ? 1 : 0));
        dest.writeLong(mFollowRequestTs);
        // The last value in the layout. New fields are safest appended after it on both sides.
        dest.writeParcelable(mCommentTopicInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No-arg constructor for Gson; field initializers provide the preset defaults.
     */
    public QPhotoEntity() {
    }

    /**
     * Reads exactly the sequence writeToParcel writes. Field initializers run first, so fields
     * outside the layout keep their defaults; for example, mRequestComment stays true and
     * mActionType stays -1.
     */
    public QPhotoEntity(Parcel in) {
        // Must remain the first read because mLivePlayConfig is the first value written.
        mLivePlayConfig = in.readParcelable(QLivePlayConfig.class.getClassLoader());
        mUser = in.readParcelable(QUser.class.getClassLoader());
        mOnlineCount = in.readInt();
        kwaiId = in.readString();
        mType = in.readInt();
        // readParcelable can return null here, replacing the ExtParams created by the field
        // initializer.
        mExtParams = in.readParcelable(ExtParams.class.getClassLoader());
        mExtParamsV2 = in.readParcelable(ExtParams2.class.getClassLoader());
        mViewCount = in.readInt();
        mLikeCount = in.readInt();
        mCommentCount = in.readInt();
        mPhotoId = in.readString();
        mLiveStreamId = in.readString();
        mCaption = in.readString();
        mCoverCaption = in.readString();
        mSnapShowDeadline = in.readLong();
        // The seven CDN arrays are read in the same order they were written. Each one is null when
        // a null array was written.
        mCoverThumbnailUrls = in.createTypedArray(CDNUrl.CREATOR);
        mAnimateCoverUrls = in.createTypedArray(CDNUrl.CREATOR);
        mBackupCoverThumbnailUrls = in.createTypedArray(CDNUrl.CREATOR);
        mOverrideCoverThumbnailUrls = in.createTypedArray(CDNUrl.CREATOR);
        mFirstFrameUrls = in.createTypedArray(CDNUrl.CREATOR);
        mCoverUrls = in.createTypedArray(CDNUrl.CREATOR);
        mVideoUrls = in.createTypedArray(CDNUrl.CREATOR);
        mScore = in.readDouble();
        mEdgeScore = in.readDouble();
        mTimestamp = in.readLong();
        mPhotoStatus = in.readInt();
        mDistance = in.readParcelable(Distance.class.getClassLoader());
        mSource = in.readString();
        mExpTag = in.readString();
        mUsD = in.readInt();
        mUsC = in.readInt();
        mRecoReason = in.readString();
        mListLoadSequenceID = in.readLong();
        mLocation = in.readParcelable(LocationResponse.Location.class.getClassLoader());
        // A null list written by writeStringList comes back as null, not as an empty list.
        mHosts = in.createStringArrayList();
        mLiked = in.readInt();
        mTagItems = in.createTypedArrayList(TagItem.CREATOR);
        mHasMusicTag = in.readByte() != 0;
        mHomePageAutoPlayDurationInMs = in.readLong();
        mHasMagicFaceTag = in.readByte() != 0;
        mTagHashType = in.readInt();
        mHasFavoriteFollowingBtn = in.readByte() != 0;
        mPosition = in.readInt();
        mMusic = in.readParcelable(Music.class.getClassLoader());
        mMagicFace = in.readParcelable(MagicEmoji.MagicFace.class.getClassLoader());
        mMagicFaces = in.createTypedArrayList(MagicEmoji.MagicFace.CREATOR);
        // readHashMap restores the entries with the types recorded by writeMap. The two maps read
        // this way are both assigned fresh instances.
        mForwardStatsParams = in.readHashMap(HashMap.class.getClassLoader());
        mFeedAlbumInfo = in.readParcelable(PhotoAlbumInfo.class.getClassLoader());
        mExtraLikers = in.createTypedArrayList(QUser.CREATOR);
        mInappropriate = in.readByte() != 0;
        mViolative = in.readByte() != 0;
        mPhotoAppealUrl = in.readString();
        mReviewed = in.readByte() != 0;
        mDisplayTime = in.readString();
        mHated = in.readInt();
        mHasUgcSound = in.readByte() != 0;
        mUgcSoundPhotoId = in.readString();
        mUgcSoundAuthorName = in.readString();
        mShareInfo = in.readString();
        mProfileTopPhoto = in.readByte() != 0;
        mDuetMessage = in.readParcelable(DuetMessage.class.getClassLoader());
        mPollInfo = in.readParcelable(PollInfo.class.getClassLoader());
        mPhotoExtInfo = in.readParcelable(PhotoExtInfo.class.getClassLoader());
        mForwardCount = in.readInt();
        mFamInfo = in.readParcelable(FamInfo.class.getClassLoader());
        mDetailBanner = in.readParcelable(DetailBanner.class.getClassLoader());
        mHasHotComment = in.readByte() != 0;
        mHasAmazingComment = in.readByte() != 0;
        mHasVoteComment = in.readByte() != 0;
        mCommentGuide = in.readString();
        mVerticalTag = in.readParcelable(VerticalTagInfo.class.getClassLoader());
        mDetailFlag = in.readInt();
        mCheckLiveStreamId = in.readString();
        mAdId = in.readString();
        mTopType = in.readInt();
        mDangerTips = in.readString();
        mCommentRequestDelay = in.readInt();
        mRecommendDes = in.readString();
        mRecommendBtnTxt = in.readString();
        mMasterPhoto = in.readByte() != 0;
        mQuestionnaire = in.readParcelable(QuestionnaireConfig.class.getClassLoader());
        mFeedbackCardEntity = in.readParcelable(CardEntity.class.getClassLoader());
        mEffectInfo = in.readParcelable(EffectInfo.class.getClassLoader());
        mServerShowTimestamp = in.readLong();
        mPhotoTextLocationInfo = in.readParcelable(PhotoTextLocationInfo.class.getClassLoader());
        mHotTopic = in.readParcelable(HotTopic.class.getClassLoader());
        mExtraLink = in.readParcelable(PhotoExtraLink.class.getClassLoader());
        mFeedPosition = in.readInt();
        mSlideTopics = in.createTypedArrayList(HotTopic.CREATOR);
        mSortFeatures = in.createTypedArrayList(SortFeature.CREATOR);
        mOfflineExtraParams = in.readHashMap(HashMap.class.getClassLoader());
        mCommentPhotoInfo = in.readParcelable(CommentPhotoInfo.class.getClassLoader());
        mSearchExplanation = in.readParcelable(SearchExplanation.class.getClassLoader());
        mLastWatchTime = in.readLong();
        mPymkExtParams = in.readString();
        // Second read of the three comment flags, matching the duplicate write. A parcel from
        // writeToParcel gives the same values both times.
        mHasHotComment = in.readByte() != 0;
        mHasAmazingComment = in.readByte() != 0;
        mHasVoteComment = in.readByte() != 0;
        mRecoPredict = in.readParcelable(RecoPredict.class.getClassLoader());
        mPlcFeatureInfo = in.readString();
        mLocalVideoName = in.readString();
        mGallery = in.readParcelable(Gallery.class.getClassLoader());
        mCreatorView = in.readParcelable(CreatorViewModel.class.getClassLoader());
        mFavoriteView = in.readParcelable(FavoriteView.class.getClassLoader());
        mShareView = in.readParcelable(ShareView.class.getClassLoader());
        mLiveRecoParams = in.readString();
        mCoverAutoPlay = in.readByte() != 0;
        // The manifest arrives as its JSON text
        final String manifestString = in.readString();
        // A null text leaves mManifest null. Otherwise the text must be a JSON object, because
        // getAsJsonObject throws for arrays and primitives and the exception propagates out of
        // this constructor.
        if (manifestString != null) {
            mManifest = JsonParser.parseString(manifestString).getAsJsonObject();
        }
        mSearchBarQuery = in.readString();
        mSearchCommentQuery = in.readString();
        mCoverCutMeans = in.readParcelable(CoverCutMeans.class.getClassLoader());
        mPhotoContentLocation = in.readParcelable(PhotoContentLocation.class.getClassLoader());
        mCommentPreloadConfig = in.readParcelable(SecondaryPagePreloadConfig.class.getClassLoader());
        mProfilePreloadConfig = in.readParcelable(SecondaryPagePreloadConfig.class.getClassLoader());
        mCommentContentGuide = in.readParcelable(CommentContentGuideModel.class.getClassLoader());
        mCommentGuideText = in.readParcelable(CommentGuideText.class.getClassLoader());
        mQuickCmtGuideInfoView = in.readParcelable(QuickCmtGuideInfoView.class.getClassLoader());
        mVideoAuthorLabelInfo = in.readParcelable(NuoaDebugQPhotoAuthorLabelInfo.class.getClassLoader());
        mVideoDomesticUrl = in.readString();
        // Allocated before readMap fills it, so mVideoXtrInfo is never null after unparcelling,
        // even when a null map was written.
        mVideoXtrInfo = new LinkedHashMap();
        in.readMap(mVideoXtrInfo, LinkedHashMap.class.getClassLoader());
        mUserActionInfo = in.createTypedArrayList(NuoaDebugViewFilterSelectOption.CREATOR);
        mAuthorRewardInfo = in.readParcelable(AuthorRewardInfo.class.getClassLoader());
        mStoryView = in.readParcelable(StoryViewModel.class.getClassLoader());
        mPopularity = in.readLong();
        mInteractionType = in.readInt();
        mAttributionType = in.readInt();
        eoy2023AdType = in.readInt();
        mAttributionText = in.readString();
        mIpTagView = in.readParcelable(IpTagView.class.getClassLoader());
        mPlaySpeed = in.readParcelable(PlaySpeed.class.getClassLoader());
        mDeleted = in.readByte() != 0;
        mPrivate = in.readByte() != 0;
        mRelationTextTYPE = in.readString();
        mRelationText = in.readString();
        mRequestFinishTs = in.readLong();
        mStartDownloadTs = in.readLong();
        mDownloadFinishTs = in.readLong();
        mIsPartnerUser = in.readByte() != 0;
        mEnableShowHotComment = in.readByte() != 0;
        mUserFavoriteEnable = in.readByte() != 0;
        enableRepost = in.readByte() != 0;
        mShowRepostEntrance = in.readByte() != 0;
        mFollowRequestTs = in.readLong();
        // The last read, matching the last write in writeToParcel.
        mCommentTopicInfo = in.readParcelable(CommentTopicInfo.class.getClassLoader());
    }

    /**
     * Static creator that Android looks up to rebuild QPhotoEntity objects from a Parcel, for
     * example inside Intents or Bundles.
     */
    public static final Creator<QPhotoEntity> CREATOR = new Creator<QPhotoEntity>() {

        public QPhotoEntity createFromParcel(Parcel in) {
            return new QPhotoEntity(in);
        }

        public QPhotoEntity[] newArray(int size) {
            return new QPhotoEntity[size];
        }
    };
}
