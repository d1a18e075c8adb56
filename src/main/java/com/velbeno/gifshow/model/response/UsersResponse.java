/*
 * Holds one page of users from a cursor-paged list response, together with extra counts, flags and
 * secondary user lists carried in the same payload. register puts a custom deserializer for this
 * class into a shared registry, and paging goes through the pcursor field inherited from
 * SimpleCursorResponse.
 */
package com.velbeno.gifshow.model.response;

import app.response.UserListPageEntrance;

import app.util7.TypeAdapterRegistry;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.deserializer.UserResponseDeserializer;
import com.velbeno.gifshow.model.QUser;
import com.velbeno.gifshow.response.SimpleCursorResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsersResponse extends SimpleCursorResponse<QUser> implements Serializable {

    /**
     * Fixed so that Java-serialized instances stay readable; changing it makes previously stored
     * copies fail to load.
     */
    private static final long serialVersionUID = -3467331090557395647L;

    /**
     * The cast requires the registry map to be a HashMap at runtime; calling this again replaces
     * the earlier deserializer stored under the same class key.
     */
    public static void register() {
        Map typeAdapters = TypeAdapterRegistry.deserializers;
        UserResponseDeserializer deserializer = new UserResponseDeserializer();
        ((HashMap) typeAdapters).put(UsersResponse.class, deserializer);
    }

    @SerializedName("newFans")
    public List<QUser> mNewFans;

    /**
     * Any of these eight keys fills mUsers, so one field serves several differently named user
     * lists.
     */
    @SerializedName(value = "users", alternate = {"fols", "likers", "friends", "his_at", "guest_list", "browsers", "suggested"})
    public List<QUser> mUsers;

    @SerializedName("count")
    public int mApplyCount;

    @SerializedName("latest_insert_time")
    public long mLastInsertTime;

    @SerializedName("guest_enable")
    public boolean mVisitorEnabled;

    @SerializedName("entrance")
    public UserListPageEntrance mUserListPageEntranceModel;

    @SerializedName("relationContext")
    public String relationContext;

    @SerializedName("lessInteractionUsers")
    public List<String> mLessInteractionUsers;

    @SerializedName("newFansCount")
    public String mNewFansCount;

    @SerializedName("newFansCursor")
    public long mNewFansCursor;

    @SerializedName("lowFols")
    public List<QUser> mLowFols;

    @SerializedName("followingRedDot")
    public boolean mFollowingRedDot;

    @SerializedName("qqFriendsCount")
    public int mQQFriendsCount;

    @SerializedName("contactsFriendsCount")
    public int mContactsFriendsCount;

    @SerializedName("qqFriendsUploaded")
    public boolean mQQFriendsUploaded;

    @SerializedName("contactsUploaded")
    public boolean mContactsUploaded;


    @SerializedName("llsid")
    public String mLlsid;

    @SerializedName("totalNewUploads")
    public int mTotalNewUploads;
    @SerializedName("totalNewLives")
    public int mTotalNewLives;
    @SerializedName("prsid")
    public String mPrsid;

    /**
     * Being transient, this flag is left out of Java serialization and, under Gson's defaults, out
     * of JSON, so it is set only in memory.
     */
    public transient boolean isFromCache;

    @Override
    public String getCursor() {
        return this.pcursor;
    }

    @Override
    public List<QUser> getItems() {
        // Only mUsers is paged; mNewFans and mLowFols are not included in the items.
        return this.mUsers;
    }

    @Override
    public boolean hasMore() {
        return androidx.navigation.fragment.b_2.hasMore(this.pcursor);
    }
}
