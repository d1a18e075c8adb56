package com.velbeno.gifshow.zygote.share.misc;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * One app of the system "more" share list: the activity that takes a SEND intent, its label and
 * icon. Recent picks are kept as JSON without the icon, and a kept entry equals a freshly listed
 * one when package and activity match.
 */
public class ShareAppInfo {
    public String mPackageName;
    public String mClassName;
    public String mApplicationName;
    public transient Drawable mApplicationIcon;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareAppInfo)) {
            return false;
        }
        ShareAppInfo info = (ShareAppInfo) other;
        return Objects.equals(mPackageName, info.mPackageName) && Objects.equals(mClassName, info.mClassName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mPackageName, mClassName);
    }
}
