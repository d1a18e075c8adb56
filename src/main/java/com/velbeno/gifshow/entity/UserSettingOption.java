/*
 * Holds a user's settings as parsed from the server JSON and passes them between Android
 * components as a Parcelable. The outer object carries a Config of privacy and sync switches, an
 * OverseaPrivateSettings object and a list of AdSwitchEnter entries, each of which is also
 * Parcelable. The @SerializedName keys here match the names the generated adapters read and write,
 * so a rename has to be made in both places. Each Parcelable class writes its values in a fixed
 * sequence, and its Parcel constructor reads them back in the same sequence.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.adapters.StringBooleanTypeAdapter;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

public class UserSettingOption implements Parcelable
{
    @SerializedName("config")
    public Config mConfig;

    @SerializedName("overseaPrivateSettings")
    public OverseaPrivateSettings mOverseaPrivateSettings;

    @SerializedName("adSwitchEnters")
    public List<AdSwitchEnter> mAdSwitchEnters;

    public UserSettingOption(){
        
    }

    /**
     * Reads in the order writeToParcel wrote: OverseaPrivateSettings, then Config, then the list.
     * A Parcel has no keys, so swapping two reads would hand one type's data to another.
     */
    public UserSettingOption(Parcel parcel){
        mOverseaPrivateSettings = parcel.readParcelable(OverseaPrivateSettings.class.getClassLoader());
		mConfig = parcel.readParcelable(Config.class.getClassLoader());
		// readArrayList builds an ArrayList with the given class loader, which is needed to find
		// AdSwitchEnter's CREATOR; a list written as null comes back null.
		mAdSwitchEnters = parcel.readArrayList(AdSwitchEnter.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR by reflection when unparcelling, for example
     * through readParcelable.
     */
    public static final Parcelable.Creator<UserSettingOption> CREATOR = new Parcelable.Creator<UserSettingOption>() {
        @Override
        public UserSettingOption createFromParcel(Parcel parcel){
            return new UserSettingOption(parcel);
        }

        @Override
        public UserSettingOption[] newArray(int size){
            return new UserSettingOption[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags){
        // A null nested object is written as a null marker, and readParcelable returns null for
        // it, so null fields survive the round trip.
        dest.writeParcelable(mOverseaPrivateSettings, flags);
		dest.writeParcelable(mConfig, flags);
		dest.writeList(mAdSwitchEnters);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Config implements Parcelable {

        public Config(){
            
        }

        public Config(Parcel parcel){
            // Booleans travel as single bytes: true is written as 1, and any nonzero byte reads
            // back as true, so 1 gives true and 0 gives false.
            isPrivacyUser = parcel.readByte() != 0;
			isLocationHidden = parcel.readByte() != 0;
			isMessageDenied = parcel.readByte() != 0;
			isCommentDenied = parcel.readByte() != 0;
			isDownloadDenied = parcel.readByte() != 0;
			notRecommendToContacts = parcel.readByte() != 0;
			// The ints sit between the boolean bytes. This interleaving must match writeToParcel
			// exactly, or every later field reads the wrong value.
			mMessagePrivacy = parcel.readInt();
			mOnlinePrivacy = parcel.readInt();
			isShowWallet = parcel.readByte() != 0;
			mPymkHide = parcel.readInt();
			isVisitorAllowed = parcel.readByte() != 0;
			// readString gives back null when null was written.
			mKeepFollowersAndFollowingPrivate = parcel.readString();
        }

        public static final Parcelable.Creator<Config> CREATOR = new Parcelable.Creator<Config>() {
                @Override
                public Config createFromParcel(Parcel parcel){
                    return new Config(parcel);
                }

                @Override
                public Config[] newArray(int size){
                    return new Config[size];
                }
            };


        @Override
        public void writeToParcel(Parcel dest, int flags){
            dest.writeByte((byte) (isPrivacyUser ? 1 : 0));
			dest.writeByte((byte) (isLocationHidden ? 1 : 0));
			dest.writeByte((byte) (isMessageDenied ? 1 : 0));
			dest.writeByte((byte) (isCommentDenied ? 1 : 0));
			dest.writeByte((byte) (isDownloadDenied ? 1 : 0));
			dest.writeByte((byte) (notRecommendToContacts ? 1 : 0));
			dest.writeInt(mMessagePrivacy);
			dest.writeInt(mOnlinePrivacy);
			dest.writeByte((byte) (isShowWallet ? 1 : 0));
			dest.writeInt(mPymkHide);
			dest.writeByte((byte) (isVisitorAllowed ? 1 : 0));
			dest.writeString(mKeepFollowersAndFollowingPrivate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @SerializedName("privacy_user")
        @JsonAdapter(StringBooleanTypeAdapter.class)
        public boolean isPrivacyUser;

        @SerializedName("privacy_location")
        @JsonAdapter(StringBooleanTypeAdapter.class)
        public boolean isLocationHidden;

        @SerializedName("message_deny")
        @JsonAdapter(StringBooleanTypeAdapter.class)
        public boolean isMessageDenied;

        @SerializedName("comment_deny")
        @JsonAdapter(StringBooleanTypeAdapter.class)
        public boolean isCommentDenied;

        @SerializedName("download_deny")
        @JsonAdapter(StringBooleanTypeAdapter.class)
        public boolean isDownloadDenied;

        @SerializedName("not_recommend_to_contacts")
        @JsonAdapter(StringBooleanTypeAdapter.class)
        public boolean notRecommendToContacts;

        @SerializedName("message_privacy")
        public int mMessagePrivacy;

        @SerializedName("online_privacy")
        public int mOnlinePrivacy;

        @SerializedName("mobile_password_required")
        public boolean mRequiredPassword;

        @SerializedName("mobile_bind")
        public boolean mBindedMobile;

        @SerializedName("show_wallet")
        public boolean isShowWallet;

        @SerializedName("pymk_hide")
        public int mPymkHide;

        @SerializedName("not_show_browsing_records")
        public int mNotActiveBrowseRecord;

        @JsonAdapter(StringBooleanTypeAdapter.class)
        @SerializedName("sync_contacts")
        public boolean isSyncContactsEnable;

        @JsonAdapter(StringBooleanTypeAdapter.class)
        @SerializedName("sync_facebook_friends")
        public boolean isSyncFacebookEnable;

        @SerializedName("sync_twitter_friends")
        @JsonAdapter(StringBooleanTypeAdapter.class)
        public boolean isSyncTwitterEnable;

        @SerializedName("frame_upload_switch")
        @JsonAdapter(StringBooleanTypeAdapter.class)
        public boolean frameUploadSwitch;

        // Serialized under the key "visitorAllow" by the generated type adapter.
        @JsonAdapter(StringBooleanTypeAdapter.class)
        public boolean isVisitorAllowed;

        /**
         * This is the only reference-typed field in Config, so it alone can be null after parsing
         * or unparcelling.
         */
        @SerializedName("keep_followers_and_following_private")
        public String mKeepFollowersAndFollowingPrivate;
    }

    public static class AdSwitchEnter implements Parcelable {

        public AdSwitchEnter(){
            
        }

        /**
         * Reads url, title and desc in that order to match writeToParcel; any of them may be null.
         */
        public AdSwitchEnter(Parcel parcel){
            mUrl = parcel.readString();
			mTitle = parcel.readString();
			mDesc = parcel.readString();
        }

        public static final Parcelable.Creator<AdSwitchEnter> CREATOR = new Parcelable.Creator<AdSwitchEnter>() {
                @Override
                public AdSwitchEnter createFromParcel(Parcel parcel){
                    return new AdSwitchEnter(parcel);
                }

                @Override
                public AdSwitchEnter[] newArray(int size){
                    return new AdSwitchEnter[size];
                }
            };


        @Override
        public void writeToParcel(Parcel dest, int flags){
            dest.writeString(mUrl);
			dest.writeString(mTitle);
			dest.writeString(mDesc);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @SerializedName("url")
        public String mUrl;

        @SerializedName("title")
        public String mTitle;

        @SerializedName("desc")
        public String mDesc;
    }
}
