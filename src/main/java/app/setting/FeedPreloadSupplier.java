/*
 * Three suppliers selected by kind. Kind 0 returns DeviceInfo2.deviceStatus as it is. Kind 1
 * returns the FEED_PRELOAD_SWITCH integer from the remote switch manager, with 0 when it is unset.
 * Any other kind returns the AppPlugin's optional application task.
 */
package app.setting;

import app.device.DeviceInfo2;
import app.switches2.FeatureSwitches;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.app.AppPlugin;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import com.velbeno.utility.plugin.PluginManager;
import kotlin.jvm.functions.Function0;

public final class FeedPreloadSupplier implements Function0 {
    public static final FeedPreloadSupplier FIRST = new FeedPreloadSupplier(0);
    public static final FeedPreloadSupplier SECOND = new FeedPreloadSupplier(1);
    public static final FeedPreloadSupplier THIRD = new FeedPreloadSupplier(2);

    public final int kind;

    public FeedPreloadSupplier(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MmapCache tmp = MmapCache.INSTANCE;
                return DeviceInfo2.deviceStatus;
            }
            case 1: {
                FeatureSwitches tmp = FeatureSwitches.instance;
                // Unlike the boolean experiment flags in the other suppliers, this value comes
                // from SwitchManager and is an integer, with 0 as its default.
                return SwitchManager.instance.getInt(
                        FeatureSwitches.GeneralSwitchKey.FEED_PRELOAD_SWITCH.getKey(),
                        0);
            }
            default: {
                BaseInitTask tmp = BaseInitTask.Companion;
                // The plugin's result, null included, goes to the caller unchanged.
                return PluginManager.get(AppPlugin.class).optApplicationTask();
            }
        }
    }
}
