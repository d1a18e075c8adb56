/*
 * Carries the unread notification counts the server sends, one int per kind plus the id string of
 * a new follow feed, each bound to its JSON key.
 */
package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by NotifyCount$TypeAdapter.
 */
public class NotifyCount {
    @SerializedName("friend_coming")
    public int mFriendComing;
    @SerializedName("new_followfeed")
    public int mNewFollowFeed;
    @SerializedName("at_comment")
    public int mAtComment;
    @SerializedName("new_bulldog_search_banner")
    public int mSearchUpdate;
    @SerializedName("new_fans_count")
    public int mNewFansCount;
    @SerializedName("new_mayfriend")
    public int mNewMayFriend;
    @SerializedName("first_create_ugc_music")
    public int mFirstCreateUgcMusic;
    @SerializedName("new_add_friends")
    public int mNewAddFriends;
    @SerializedName("active_center")
    public int mActiveCenter;
    @SerializedName("poll_choose")
    public int mPollChoose;
    @SerializedName("new_add_friends_tab")
    public int mNewAddFriendsTab;
    /**
     * The only String field; every other count is an int.
     */
    @SerializedName("new_followfeed_id")
    public String mNewFollowFeedId;
    /**
     * Key "photo_commented" fills mNewComment, and "photo_like" below fills mNewLike.
     */
    @SerializedName("photo_commented")
    public int mNewComment;
    @SerializedName("photo_like")
    public int mNewLike;
    @SerializedName("pokee_update")
    public int mPokeUpdate;
    @SerializedName("dute_by_users")
    public int mDuteByUsers;
    /**
     * Key "new_message" fills mNewPrivateMessage.
     */
    @SerializedName("new_message")
    public int mNewPrivateMessage;
    @SerializedName("user_poke")
    public int mUserPoke;
    /**
     * Key "follow_mention" fills mNewFollow, while "follow_request" below fills mNewFollowRequest.
     */
    @SerializedName("follow_mention")
    public int mNewFollow;
    @SerializedName("hope_more")
    public int mHopeMore;
    @SerializedName("follow_agreed")
    public int mFollowAgreed;
    @SerializedName("follow_request")
    public int mNewFollowRequest;
    @SerializedName("comment_like")
    public int mCommentLike;
    /**
     * Key "follow_living" fills mLiveUpdate.
     */
    @SerializedName("follow_living")
    public int mLiveUpdate;
    @SerializedName("at_publish")
    public int mAtPublish;
    @SerializedName("ugc_used_by_users")
    public int mUgcUsedByUsers;
    @SerializedName("incentive_notify_count")
    public int mIncentiveNotifyCount;
    @SerializedName("new_koin")
    public int mNewKoins;
    /**
     * Key "new_news" fills mNewGossips.
     */
    @SerializedName("new_news")
    public int mNewGossips;
    @SerializedName("photo_share")
    public int mPhotoShare;
    /**
     * Key "reply_commented" fills mNewReplay.
     */
    @SerializedName("reply_commented")
    public int mNewReplay;
    /**
     * Key "notify_count" fills mNewNoticeCount.
     */
    @SerializedName("notify_count")
    public int mNewNoticeCount;
    @SerializedName("duet_invitation")
    public int mDuetInvitation;
}
