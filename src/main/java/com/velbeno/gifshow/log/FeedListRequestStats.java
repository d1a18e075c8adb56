/*
 * Keeps a process-wide counter of feed list requests, seeded at class load from the stored
 * preference value, or 0 when nothing is stored.
 */
package com.velbeno.gifshow.log;

import java.util.concurrent.atomic.AtomicLong;

import abtest.DefaultPreferenceHelper;

public class FeedListRequestStats {
    public final static AtomicLong feedListRequestTimes;
    static {
        DefaultPreferenceHelper.keys.add("FeedListRequestTimes");
        feedListRequestTimes = new AtomicLong(DefaultPreferenceHelper.preferences.getLong("feed_list_request_times", 0L));
    }
}
