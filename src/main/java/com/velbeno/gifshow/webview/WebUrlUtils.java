/*
 * Appends a userid query parameter holding the current account's user id to a url, using
 * DefaultUrls.DEFAULT_URL for an empty url; an existing userid is not replaced.
 */
package com.velbeno.gifshow.webview;

import android.net.Uri;

import com.velbeno.utility.TextUtils;

import account.AccountHolder;

import url.DefaultUrls;

public final class WebUrlUtils {
    public static String appendUserId(String str) {
        boolean empty = TextUtils.isEmpty(str);
        String url = str;
        if (empty) {
            url = DefaultUrls.DEFAULT_URL;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("userid", TextUtils.emptyIfNull(AccountHolder.account.getUserId())).build().toString();
    }
}
