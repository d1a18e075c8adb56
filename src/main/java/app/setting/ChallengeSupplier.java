/*
 * Returns one of three values on demand, picked by the kind fixed at construction; the shared
 * instances cover kinds 0, 1 and 2, and any kind other than 0 or 1 takes the last branch.
 */
package app.setting;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.config.api.IConfigApiService;
import com.velbeno.utility.RomUtils;

import app.config2.ConfigApiHolder;
import app.splitinstall.AppUtils2;
import app.switches2.ExperimentClient;
import app.switches2.FeatureSwitches;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ChallengeSupplier implements Function0 {
    public static final ChallengeSupplier FIRST = new ChallengeSupplier(0);
    public static final ChallengeSupplier SECOND = new ChallengeSupplier(1);
    public static final ChallengeSupplier THIRD = new ChallengeSupplier(2);

    public final int kind;

    public ChallengeSupplier(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Reading this static field makes sure MmapCache is loaded and initialized before
                // the lookup runs.
                MmapCache tmp = MmapCache.INSTANCE;
                // The check runs only while the field is null, so a value it stores is reused by
                // later calls without checking again.
                if (RomUtils.romVersion == null) {
                    RomUtils.checkRom();
                }
                return RomUtils.romVersion;
            }
            case 1: {
                Lazy tmp = ConfigApiHolder.lazyConfigApi;
                return AppUtils2.createService(
                        IConfigApiService.class, null, null, 6);
            }
            default: {
                FeatureSwitches tmp = FeatureSwitches.instance;
                // The && short-circuits, so the switch manager is read only when the experiment
                // flag is true; each lookup passes false as its fallback.
                return ExperimentClient.getInstance().getBoolean(
                        FeatureSwitches.MusicSwitchKey.CHALLENGE_PUSH_ENABLE.getKey(),
                        false)
                        && SwitchManager.instance.getBoolean(
                                "enablePostChallengeActivity", false);
            }
        }
    }
}
