/*
 * Copies a ColdStartFTCommonConfig's menu order, jump URLs, booster switch, QR domain and
 * JSON-encoded sub-configs into the cold-start helper's preferences. It then registers the
 * helper's key set with the cold-start config manager. The binding is created with a null key.
 */
package app.config3;

import android.content.SharedPreferences;

import app.coldstart.ColdStartConfigManager;
import app.coldstart.ConfigRegistry;
import abtest.ColdStartFTCommonHelper;
import com.velbeno.gifshow.config.consumer.ColdStartFTCommonConfig;
import config.ConfigBinding;

import java.util.Set;

public final class DesktopMenuConfigConsumer extends ConfigBinding {
    public final static DesktopMenuConfigConsumer INSTANCE = new DesktopMenuConfigConsumer();

    public DesktopMenuConfigConsumer() {
        super(null, DesktopMenuConfigSupplier.INSTANCE, ColdStartFTCommonConfig.class);
    }

    @Override
    public void consume(Object o) {
        ColdStartFTCommonConfig menuConfig = (ColdStartFTCommonConfig) o;
        // On null input nothing is written and no key set is registered.
        if (menuConfig != null) {
            SharedPreferences.Editor editor = ColdStartFTCommonHelper.preferences.edit();
            editor.putString("desktop_menu_order", menuConfig.desktopMenuOrder);
            editor.putString("adBoosterEntranceJumpUrl", menuConfig.mAdBoosterEntranceJumpUrl);
            editor.putString("bigFansJumpUrl", menuConfig.mBigFansJumpUrl);
            // Nested config objects are kept as JSON strings, using the same serializer that
            // stores the client domain config.
            editor.putString("overseasCommerce", aegon.chrome.base.i_2.toJson(menuConfig.mOverseasCommerce));
            editor.putBoolean("showAdBoosterEntranceSwitch", menuConfig.mShowAdBoosterEntranceSwitch);
            editor.putString("vote_comment", aegon.chrome.base.i_2.toJson(menuConfig.mVoteCommentConfig));
            editor.putString("qrDomain", menuConfig.qrDomain);
            // One apply commits all seven values together, before the key set is registered.
            editor.apply();
            ConfigRegistry registry = ColdStartConfigManager.INSTANCE;
            Set<String> keys = ColdStartFTCommonHelper.keys;
            // The whole key set is added as a single element of the registry's keySets.
            registry.keySets.add(keys);
        }

    }
}
