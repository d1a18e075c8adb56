/*
 * Click handler for the wallet withdraw entry: it opens the configured withdraw URL in a web page
 * and logs a MY_WALLET "withdraw" event. Like the cash and coins listeners, it relies on
 * ConfigCache.coinGameUrls and loads it from the prirobex_global_config switch only while that
 * field is still null.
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

public final class WithdrawClickListener implements View.OnClickListener {
    public final ProfileFragment profileFragment;

    public WithdrawClickListener(ProfileFragment profileFragment) {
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
            // Whatever is cached here, the config value or the default instance, is reused by
            // later clicks on all three wallet listeners.
            ConfigCache.coinGameUrls = (CoinGameUrls) (item != null ? item.getValue(CoinGameUrls.class, defaultUrls) : defaultUrls);
        }
        CoinGameUrls urls = ConfigCache.coinGameUrls;
        String walletWithdrawUrl = urls.walletWithdrawUrl;
        // No context means no page opens, though the withdraw event below is still sent.
        if (context != null) {
            LaunchParams param = new LaunchParams(context, walletWithdrawUrl);
            // The withdraw key is set on the params before the web intent is created from them.
            param.key = "prirobex://withdraw";
            context.startActivity(PluginManager.get(WebViewPlugin.class).createKwaiWebIntent(param));
        }
        this.profileFragment.logEventWithButton("MY_WALLET", "withdraw");
    }
}
