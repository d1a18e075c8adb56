/*
 * Parses a JSON string straight into ZtGameContent, so the string's top-level fields, not a
 * "content" wrapper, fill in the whitelist domains and the status.
 */
package com.velbeno.gifshow.minigame.tellefen.core.data;

import android.text.TextUtils;

import com.google.gson.internal.Primitives;

import com.velbeno.gifshow.Gsons;

import com.google.gson.annotations.SerializedName;

public class ZtGameGlobalConfig {

    @SerializedName("content")
    public ZtGameContent content;

    public static class ZtGameContent {
        @SerializedName("globalWhitelistDomains")
        public String[] globalWhitelistDomains;
        @SerializedName("hostWhitelistStatus")
        public String hostWhitelistStatus;
    }

    public ZtGameGlobalConfig(String configStr) {
        // A null or empty string, or any parse failure, leaves content null.
        if (!TextUtils.isEmpty(configStr)) {
            try {
                Object obj = Gsons.GSON.fromJson(configStr, ZtGameContent.class);
                // Primitives.wrap returns a non-primitive class unchanged, so this is a plain cast
                // to ZtGameContent.
                this.content = Primitives.wrap(ZtGameContent.class).cast(obj);
            } catch (Exception e) {

            }
        }

    }
}
