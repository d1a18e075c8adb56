/*
 * Click handler for the wallet's coins entry: it opens the configured wallet coins URL in a web
 * page and logs a MY_WALLET "coin" event. It shares the lazily loaded ConfigCache.coinGameUrls
 * with the cash and withdraw listeners, loading it only when none of them has done so yet.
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

public final class CoinsClickListener implements View.OnClickListener {
    public final ProfileFragment profileFragment;

    public CoinsClickListener(ProfileFragment profileFragment) {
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
        String walletCoinsUrl = urls.walletCoinsUrl;
        // getContext() is null when the fragment is not attached; the launch is then skipped, but
        // the click is still logged.
        if (context != null) {
            LaunchParams param = new LaunchParams(context, walletCoinsUrl);
            // The key is set before the web intent is created from these params.
            param.key = "prirobex://coins";
            context.startActivity(PluginManager.get(WebViewPlugin.class).createKwaiWebIntent(param));
        }
        this.profileFragment.logEventWithButton("MY_WALLET", "coin");
    }
}
