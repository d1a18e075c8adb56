/*
 * Implements the "more" share option, which lets the user pick any other app in a
 * SystemMoreFragment grid and then sends through the IntentSharePlatform parent. share and
 * shareLinkText each create a ForwardDialogHandler subclass. That handler's click listener stores
 * the chosen ShareAppInfo in selectedTarget before calling onForwardTarget, so getPackageName,
 * getKey and applyIntentFlags reflect the picked app only after a click. When the listing-method
 * switch equals 2, each click also updates a persisted recent-click list whose length is capped by
 * cold-start config.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;

import abtest.ColdStartShareHelper;
import abtest.FTCommonHelper;
import androidx.collection.ArrayMap;
import app.hardware.DeviceUtils;
import app.share2.ShareEventLogger;
import app.share2.ShareStatsReporter;
import app.switches2.FeatureSwitches;
import app.util7.ActivityContentHelper;

import com.google.gson.reflect.TypeToken;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.config.ColdStartShareConfig;
import com.velbeno.gifshow.zygote.share.fragment.ForwardClickHelper;
import com.velbeno.gifshow.zygote.share.fragment.SystemMoreFragment;
import com.velbeno.gifshow.zygote.share.fragment.SystemMoreGridFragment;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;
import com.velbeno.gifshow.zygote.share.misc.ShareAppInfo;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SystemMoreSharePlatform extends IntentSharePlatform {

    /**
     * Null until the user picks an app in the grid, and kept across later dialogs until another
     * pick replaces it.
     */
    public ShareAppInfo selectedTarget;

    public SystemMoreSharePlatform(KwaiActivity activity) {
        super(activity);
    }

    @Override
    public String getDisplayName(Resources resources) {
        return ActivityContentHelper.getString(resources, R.string.d6c);
    }

    @Override
    public String getPackageName() {
        return selectedTarget != null ? selectedTarget.mPackageName : null;
    }

    @Override
    public void applyIntentFlags(Intent shareIntent) {
        // Uses the package of selectedTarget, so it relies on a target having been chosen in the
        // dialog before the parent send runs.
        if (getPackageName().equals("com.bbm")) {
            shareIntent.removeExtra(Intent.EXTRA_SUBJECT);
        }
    }

    @Override
    public String getKey() {
        // Example: an application named "My App" gives "more_My%20App" through Uri.encode, an
        // empty name gives "more_", and no selection gives plain "more".
        return selectedTarget != null
                ? "more_" + (TextUtils.isEmpty(selectedTarget.mApplicationName) ? "" : Uri.encode(selectedTarget.mApplicationName))
                : "more";
    }

    @Override
    public void share(ShareModel shareModel, ShareListener shareListener) {
        // The two entry points differ only after a target is picked: this one calls the parent
        // share, while shareLinkText logs an event first and then calls the parent shareLinkText.
        new DefaultSendStrategy().showForwardDialog(shareModel, shareListener);
    }

    @Override
    public void shareLinkText(ShareModel shareModel, ShareListener shareListener) {
        new LoggingSendStrategy().showForwardDialog(shareModel, shareListener);
    }

    @SuppressWarnings("unchecked")
    public void recordRecentClick(ShareAppInfo target) {
        ColdStartShareConfig.ShareConfig shareConfig = ColdStartShareHelper.getShareConfig(ColdStartShareConfig.ShareConfig.class);
        // Falls back to a cap of 4 when there is no share config or no more-config section.
        int recentClickSize = shareConfig != null && shareConfig.mMoreConfig != null ? shareConfig.mMoreConfig.mRecentClickSize : 4;
        // Reads the stored JSON list from the named preferences. A null or empty result goes to
        // the else branch, which starts a one-element list.
        List<ShareAppInfo> clickList = (List<ShareAppInfo>) aegon.chrome.base.i_2.fromJson(
                ((SharedPreferences) aegon.chrome.base.i_2.preferences("FTCommonPreferenceHelper"))
                        .getString("share_more_click_list", ""),
                new TypeToken<List<ShareAppInfo>>() {}.getType());
        List<ShareAppInfo> newList = new ArrayList<>();
        if (clickList != null && clickList.size() != 0) {
            boolean inClickList = false;
            for (ShareAppInfo clickTarget : clickList) {
                // Matching uses ShareAppInfo.equals. A target already in the list only moves to
                // the front and the size stays the same.
                if (clickTarget.equals(target)) {
                    newList.add(0, clickTarget);
                    inClickList = true;
                } else {
                    newList.add(clickTarget);
                }
            }

            // Example with cap 4 and stored [A,B,C,D]: clicking E gives [E,A,B,C,D], then index 4
            // (D) is removed, leaving [E,A,B,C]. The cap is applied only when a new target is
            // added.
            if (!inClickList) {
                newList.add(0, target);
                if (newList.size() > recentClickSize) {
                    newList.remove(recentClickSize);
                }
            }
        } else {
            newList.add(target);
        }
        FTCommonHelper.setShareMoreClickList(new ArrayList<Object>(newList));
    }

    /**
     * Inner rather than static, so the listener can write selectedTarget and call
     * recordRecentClick on the enclosing platform.
     */
    public abstract class ForwardDialogHandler {

        public void showForwardDialog(final ShareModel shareModel, final ShareListener shareListener) {
            final SystemMoreFragment fragment = new SystemMoreFragment();
            fragment.forwardItemClickListener = new SystemMoreGridFragment.OnForwardItemClickListener() {
                @Override
                public void onForwardItemClick(ShareAppInfo target, int position) {
                    // Any Throwable from recording, grid positioning or sending goes to
                    // shareListener.onError with an empty params map. With no listener it is
                    // dropped.
                    try {
                        if (FeatureSwitches.getMoreChannelListingMethod() == 2) {
                            recordRecentClick(target);
                        }
                        // Must be set before onForwardTarget, because the parent send reads
                        // getPackageName and getKey.
                        selectedTarget = target;
                        fragment.calcGridPosition(target);
                        onForwardTarget(shareModel, shareListener);
                    } catch (Throwable e) {
                        if (shareListener != null) {
                            Map<String, Object> params = new ArrayMap<>();
                            shareListener.onError(e, params);
                        }
                    }
                }

                @Override
                public void onCancelClick() {
                    ForwardClickHelper.notifyCancel(this);
                }
            };
            // The report runs right after the dialog is shown and before any choice, so getKey
            // here yields the previous selection's key or "more".
            fragment.show(activity.getSupportFragmentManager(), "More");
            // 分享到第三方应用打点
            ShareStatsReporter.reportShareToApp(shareModel, getKey());
        }

        public abstract void onForwardTarget(ShareModel shareModel, ShareListener shareListener);
    }

    public class DefaultSendStrategy extends ForwardDialogHandler {

        @Override
        public void onForwardTarget(ShareModel shareModel, ShareListener shareListener) {
            // SystemMoreSharePlatform.super reaches the IntentSharePlatform implementation,
            // skipping this class's share override, which would open the dialog again.
            SystemMoreSharePlatform.super.share(shareModel, shareListener);
        }
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_more;
    }

    public class LoggingSendStrategy extends ForwardDialogHandler {

        @Override
        public void onForwardTarget(ShareModel shareModel, ShareListener shareListener) {
            ShareResponseConfig config = new ShareResponseConfig();
            // Referral params are filled only when a model exists, but the chosen package is
            // always put in message.
            if (shareModel != null) {
                DeviceUtils.fillReferParams(shareModel, config);
            }
            config.message = getPackageName();
            ShareEventLogger.logShare(1, "more", shareModel, config);

            // Calls the parent shareLinkText, skipping this class's override, which would reopen
            // the picker.
            SystemMoreSharePlatform.super.shareLinkText(shareModel, shareListener);
        }
    }
}
