/*
 * Maps three counters from snake_case JSON keys into longs; absent keys leave 0.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class NoticeCollapseConfig implements Serializable {

    // 好友关注人数
    @SerializedName("friends_count")
    public long mFriendsCount;

    /**
     * Long is used so large counts from JSON do not overflow an int.
     */
    @SerializedName("notice_count_1")
    public long mNoticeCount1;

    @SerializedName("notice_count_2")
    public long mNoticeCount2;

}
