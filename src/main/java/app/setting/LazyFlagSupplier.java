/*
 * Two suppliers selected by kind. Kind 0 returns the ROM name, running ROM detection only while
 * the cached name is null. Any other kind returns true only when both the challenge-entrance
 * experiment and the enablePostChallengeActivity switch are on.
 */
package app.setting;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.utility.RomUtils;

import kotlin.jvm.functions.Function0;
import app.switches2.ExperimentClient;
import app.switches2.FeatureSwitches;

public final class LazyFlagSupplier implements Function0 {
    public static final LazyFlagSupplier FIRST = new LazyFlagSupplier(0);
    public static final LazyFlagSupplier SECOND = new LazyFlagSupplier(1);

    public final int kind;

    public LazyFlagSupplier(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MmapCache tmp = MmapCache.INSTANCE;
                if (RomUtils.romName == null) {
                    RomUtils.checkRom();
                }
                return RomUtils.romName;
            }
            default: {
                FeatureSwitches tmp = FeatureSwitches.instance;
                // Each flag defaults to false when missing. Because of &&, the switch manager is
                // skipped when the experiment flag is off.
                return ExperimentClient.getInstance().getBoolean(
                        FeatureSwitches.MusicSwitchKey.CHALLENGE_ENTRANCE_ENABLE.getKey(),
                        false)
                        && SwitchManager.instance.getBoolean(
                                "enablePostChallengeActivity", false);
            }
        }
    }
}
