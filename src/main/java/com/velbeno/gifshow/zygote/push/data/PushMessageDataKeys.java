/*
 * Holds a fixed set of JSON payload key names, exposed through a single shared instance.
 */
package com.velbeno.gifshow.zygote.push.data;

import java.util.Set;

import collections.SetFactory;

public final class PushMessageDataKeys {
    public static final PushMessageDataKeys INSTANCE = new PushMessageDataKeys();
    /**
     * "inappBiz" appears twice in the array, and a set keeps each key once, so the set holds one
     * entry fewer than the array lists.
     */
    private static final Set<String> parseKeysSet = SetFactory.setOf(new String[]{"id", "server_key", "provider", "uri", "title", "body", "sound", "default_picture", "small_picture", "image", "style", "show_type", "heads_up", "badge", "priority", "createTime", "offlineExpireMillis", "push_photo", "google.original_priority", "google.delivered_priority", "pull_source", "offline_push_type", "shown_time", "button", "message_badge", "skip_frequency_control", "click_payload", "show_ita", "show_mdd", "cache_msg", "group_key", "inapp_interval", "inappBiz", "inapp_biz_show_interval", "inapp_biz_maxCount", "inapp_biz_blacklist", "inapp_biz_whitelist", "inapp_biz_delayTime", "small_picture_list", "inappPushStyle", "inappPushDowngrade", "inappBiz", "tag", "styleButton", "msgImg", "pull_live_main_process", "preload", "reco_pctr", "device_value", "preload_duration", "landingPageReturnTo"});

    private PushMessageDataKeys() {
    }

    /**
     * Returns the same static set on every call.
     */
    public final Set<String> getParseKeysSet() {
        return parseKeysSet;
    }
}
