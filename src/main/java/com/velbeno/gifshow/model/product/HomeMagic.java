/*
 * Extends MagicEmoji.MagicFace with two long timestamps, a daily show limit and a LocalizedCdnUrls
 * icon, and after deserialization backfills mImage and mResource from the first entry of their CDN
 * arrays.
 */
package com.velbeno.gifshow.model.product;

import android.text.TextUtils;

import com.velbeno.gifshow.DeserializeValidatable;
import com.velbeno.gifshow.model.MagicEmoji;

import com.google.gson.annotations.SerializedName;

import garsabex.LocalizedCdnUrls;

public class HomeMagic extends MagicEmoji.MagicFace implements DeserializeValidatable {
    @SerializedName("startTime")
    public long mStartTime;
    @SerializedName("endTime")
    public long mEndTime;
    @SerializedName("toastIcon")
    public LocalizedCdnUrls mHomeMagicImg;
    @SerializedName("showLimitPerDay")
    public int mShowLimitPerDay;

    @Override
    public void doAfterDeserialize() {
        // Example: an empty mImage with two entries in mImages becomes mImages[0].mUrl; a
        // non-empty mImage is kept, and a null or empty array leaves it unchanged.
        if (TextUtils.isEmpty(mImage) && !aegon.chrome.net.ArrayUtil.isEmpty(mImages)) {
            mImage = mImages[0].mUrl;
        }
        if (TextUtils.isEmpty(mResource) && !aegon.chrome.net.ArrayUtil.isEmpty(mResources)) {
            mResource = mResources[0].mUrl;
        }
    }

    @Override
    public boolean checkValid() {
        return true;
    }


}
