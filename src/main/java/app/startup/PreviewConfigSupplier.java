/*
 * Returns one of three startup values, chosen by the index fixed at construction: a preview-info
 * cache instance, a boolean experiment switch, or a preferences object looked up by name. invoke
 * keeps no result, so each call repeats its lookup.
 */
package app.startup;

import aegon.chrome.base.i_2;

import android.content.SharedPreferences;

import com.kwai.frog.game.ztminigame.cache.FrogPreviewInfoCache;

import crash.CrashGuard;

import hotstart.HotStartConfigPreferenceHelper;

import app.switches2.ExperimentClient;
import app.switches2.FeatureSwitches;

import checks.NullChecks;

import kotlin.jvm.functions.Function0;

public final class PreviewConfigSupplier implements Function0 {
    public static final PreviewConfigSupplier FROG_PREVIEW_INFO = new PreviewConfigSupplier(0);
    public static final PreviewConfigSupplier LOGIN_CONFIG = new PreviewConfigSupplier(1);
    public static final PreviewConfigSupplier PREVIEW_PREFERENCES = new PreviewConfigSupplier(2);

    /**
     * Only 0 and 1 have their own cases; any other value, not just 2, reaches the preferences
     * branch.
     */
    public final int index;

    public PreviewConfigSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        FeatureSwitches experiments;
        HotStartConfigPreferenceHelper instance;
        switch (index) {
            case 0:  // FROG_PREVIEW_INFO
                return FrogPreviewInfoCache.createInstance();
            case 1:  // LOGIN_CONFIG
                experiments = FeatureSwitches.INSTANCE;
                // False is the default passed with this key.
                return ExperimentClient.getInstance().getBoolean(FeatureSwitches.GeneralSwitchKey.LOGIN_NO_LIMIT_FAIL_BACK.getKey(), false);
            default:  // PREVIEW_PREFERENCES
                instance = HotStartConfigPreferenceHelper.INSTANCE;
                // Called before the lookup; the object is then null-checked and cast, so a wrong
                // type throws ClassCastException here rather than in the caller.
                CrashGuard.ensureInitialized();
                Object obj = i_2.preferences("HotStartConfigPreferenceHelper");
                NullChecks.checkExpressionNotNull(obj, "PreferenceContext.get(name)");
                return (SharedPreferences) obj;
        }
    }
}
