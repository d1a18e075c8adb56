/*
 * Click handler for the profile wallet's cash entry: it opens the configured wallet cash URL in a
 * web page and logs a MY_WALLET "balance" event. The URL set is read lazily into the static
 * ConfigCache.coinGameUrls. The coins and withdraw listeners fill and reuse that field the same
 * way, so whichever is clicked first loads it.
 */
package app.profile;

import android.content.Context;
import android.view.View;

import com.torrotra.prirobex.pages.profile.ProfileFragment;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.utility.plugin.PluginManager;

import app.config.ConfigCache;
import app.links.CoinGameUrls;
import switchconfig.SwitchConfigItem;
import switchconfig.SwitchConfigManager;
import pagestack.LaunchParams;

public final class CashClickListener implements View.OnClickListener {
    public final ProfileFragment profileFragment;

    public CashClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        Context context = this.profileFragment.getContext();
        // Load the global config once, falling back to defaults when the switch is missing
        if (ConfigCache.coinGameUrls == null) {
            SwitchConfigManager manager = SwitchConfigManager.Holder.INSTANCE;
            Object defaultUrls = new CoinGameUrls();
            SwitchConfigItem item = manager.getItem("prirobex_global_config");
            // The config item's value is cast to CoinGameUrls; with no item, the fresh default
            // instance is cached instead, so later clicks skip the lookup.
            ConfigCache.coinGameUrls = (CoinGameUrls) (item != null ? item.getValue(CoinGameUrls.class, defaultUrls) : defaultUrls);
        }
        CoinGameUrls urls = ConfigCache.coinGameUrls;
        String walletCashUrl = urls.walletCashUrl;
        // Without a context no page opens, but the click is still logged below.
        if (context != null) {
            LaunchParams param = new LaunchParams(context, walletCashUrl);
            // The key is set on the params before the web intent is built from them.
            param.key = "prirobex://cash";
            context.startActivity(PluginManager.get(WebViewPlugin.class).createKwaiWebIntent(param));
        }
        this.profileFragment.logEventWithButton("MY_WALLET", "balance");
    }
}
