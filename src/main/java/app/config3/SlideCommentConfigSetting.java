/*
 * Writes each delivered SlideCommentConfig's demo string and slideCommentType into
 * HotStartFTCommonHelper.preferences in one apply(). It then adds HotStartFTCommonHelper.keys to
 * the keySets of the hot-start registry.
 */
package app.config3;

import android.content.SharedPreferences;

import abtest.HotStartFTCommonHelper;
import app.coldstart.ConfigRegistry;
import app.coldstart.HotStartConfigManager;
import config.ConfigBinding;

import java.util.Set;

public final class SlideCommentConfigSetting extends ConfigBinding {
    public final static SlideCommentConfigSetting INSTANCE = new SlideCommentConfigSetting();

    public SlideCommentConfigSetting() {
        super(null, SlideCommentSettingSupplier.INSTANCE, SlideCommentConfig.class);
    }

    @Override
    public void consume(Object o) {
        SlideCommentConfig slideCommentConfig = (SlideCommentConfig) o;
        // A null config throws NullPointerException at the first field read, after edit() but
        // before anything is applied.
        SharedPreferences.Editor editor = HotStartFTCommonHelper.preferences.edit();
        editor.putString("demo", slideCommentConfig.demo);
        editor.putInt("slideCommentType", slideCommentConfig.mSlideCommentType);
        editor.apply();
        ConfigRegistry registry = HotStartConfigManager.registry;
        Set<String> keys = HotStartFTCommonHelper.keys;
        // The whole key set is added as one entry on every consume.
        registry.keySets.add(keys);
    }
}
