package app.feed;

import abtest.HotStartConfigHelper;
import app.config4.DowngradeConfig;
import com.velbeno.gifshow.Gsons;
import com.velbeno.utility.TextUtils;

/**
 * The feed downgrade config kept from the last hot start answer.
 */
public final class FeedDowngrade {

    private FeedDowngrade() {
    }

    /** The stored downgrade config; null when none is kept or it does not parse. */
    public static DowngradeConfig getLocalConfig() {
        String json = HotStartConfigHelper.preferences.getString("feed_downgrade_config", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return Gsons.defaultGson.fromJson(json, DowngradeConfig.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
