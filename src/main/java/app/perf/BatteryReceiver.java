/*
 * Copies battery readings from ACTION_BATTERY_CHANGED broadcasts into the shared ApiStatsHolder
 * stats, only while stats.enabled is true; null intents and other actions are ignored.
 */
package app.perf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.utility.IntentUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AutoLogHelper.logComponentOnReceive(this, context, intent);
        if (ApiStatsHolder.stats.enabled) {
            if (intent != null && Intrinsics.areEqual("android.intent.action.BATTERY_CHANGED", intent.getAction())) {
                ApiStatsHolder.stats.batteryLevel = IntentUtils.getIntExtra(intent, "level", 0);
                int status = IntentUtils.getIntExtra(intent, "status", -1);
                boolean z = false;
                // Android reports 2 for charging and 5 for full; for any other status the plugged
                // source is stored as 0, so status 3 records 0 whatever plugged says.
                if (status == 2 || status == 5) {
                    z = true;
                }
                ApiStatsHolder.PerfStats perfStats = ApiStatsHolder.stats;
                int plugged = IntentUtils.getIntExtra(intent, "plugged", 0);
                perfStats.batteryPlugged = !z ? 0 : plugged;
                // Android reports tenths of a degree Celsius, so 315 means 31.5 degrees.
                ApiStatsHolder.stats.batteryTemperature = IntentUtils.getIntExtra(intent, "temperature", 0);
            }
        }
    }
}
