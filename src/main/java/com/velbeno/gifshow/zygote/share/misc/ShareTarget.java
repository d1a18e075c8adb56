/*
 * Describes one entry of a share panel, either a platform (icon, text, platform id and name) or a
 * user. It is Serializable, but the adapter field is transient. After deserialization that field
 * is null, and getShareAdapter rebuilds it from mPlatformId on first call. getLogName chooses the
 * name used when reporting.
 */
package com.velbeno.gifshow.zygote.share.misc;

import android.text.TextUtils;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.model.QUser;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;

import java.io.Serializable;

import app.share.model.ShareErrorCode;
import app.core.AppServices;
import app.util7.ActivityContentHelper;

public class ShareTarget implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * True only for instances built from a QUser; getLogName then uses the user id instead of the
     * platform name.
     */
    public boolean isUser;

    public String mColor = "";
    public int mIconId;//android icon;
    public CharSequence mText;
    public int mPlatformId;//PlatformId
    public boolean mLightPlatformShow;

    public QUser mUser;
    public String mPlatformName; //公共平台名称

    public transient BaseSharePlatform shareAdapter;
    public ShareModel.Tips tips;
    private boolean mShowRedDot;
    public boolean mEnabled;
    /**
     * 埋点上报的名称，如果不设置默认使用mPlatformName
     */
    private String mLogName;

    /**
     * 此方法从序列化时，由于transient 跳过赋值，在上报时，记得调用此方法
     */
    public BaseSharePlatform getShareAdapter(GifshowActivity gifshowActivity) {
        // The adapter is created once and cached, so a later call with a different activity still
        // returns the first adapter.
        if (shareAdapter == null) {
            shareAdapter = ShareAdapterFactory.createPlatform(mPlatformId, gifshowActivity);
        }
        return shareAdapter;
    }

    public boolean isShowRedDot() {
        return mShowRedDot;
    }

    public String getLogName() {
        // Precedence is an explicit mLogName, then the user id for user targets, then
        // mPlatformName. When neither a user nor a platform name is present, the problem is
        // reported and an empty string is returned rather than null.
        if (TextUtils.isEmpty(mLogName)) {
            if (isUser) {
                if (mUser == null) {
                    AppServices.reportShareError("mPlatformName cant be empty", ShareErrorCode.EMPTY_CODE);
                    return "";
                }
                return mUser.getId();
            }
            if (TextUtils.isEmpty(mPlatformName)) {
                AppServices.reportShareError("mPlatformName cant be empty", ShareErrorCode.EMPTY_CODE);
                return "";
            }
            return mPlatformName;
        }
        return mLogName;
    }

    public void setLogName(String logName) {
        this.mLogName = logName;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.mShowRedDot = showRedDot;
    }

    /**
     * User targets set no platform id, icon or name; those fields keep their defaults of 0, null
     * and an empty color.
     */
    public ShareTarget(QUser user) {
        mUser = user;
        this.isUser = true;
        mEnabled = true;
    }

    /**
     * @param iconId 图标
     * @param text   文案
     * @param split  本地分享出去的对应type
     */
    public ShareTarget(int iconId, Object text, int split, String platformName) {
        this(iconId, iconId, false, text, split, platformName);
    }


    /**
     * When lightPlatformShow is true, the light icon replaces iconId. text may be a string
     * resource id (an Integer, resolved through ActivityContentHelper) or a String. Any other
     * type, including null, leaves mText null.
     */
    public ShareTarget(int iconId, int lightIconId, boolean lightPlatformShow, Object text, int split, String platformName) {
        mLightPlatformShow = lightPlatformShow;
        mIconId = iconId;
        if (lightPlatformShow) {
            mIconId = lightIconId;
        }
        mPlatformId = split;
        mPlatformName = platformName;
        if (text instanceof Integer) {
            mText = ActivityContentHelper.getString((Integer) text);
        } else if (text instanceof String) {
            mText = (String) text;
        }
        mEnabled = true;
    }
}
