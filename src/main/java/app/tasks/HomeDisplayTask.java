/*
 * Runs one of two deferred actions chosen by type. For 0 it posts a home-displayed event on the
 * default EventBus unless the activity is finishing. For any other value it saves the recorded
 * experiment keys. target must match the chosen action, an Activity or an ABTestInitModule, or the
 * cast fails.
 */
package app.tasks;

import aegon.chrome.base.i_2;

import android.app.Activity;
import android.content.SharedPreferences;

import com.velbeno.experiment.ABTestManager;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.events.HomeActivityDisplayedEvent;
import com.velbeno.gifshow.init.module.ABTestInitModule;

import org.greenrobot.eventbus.EventBus;

public final class HomeDisplayTask implements Runnable {
    public final int type;
    public final Object target;

    public final void run() {
        int i = this.type;
        if (i == 0) {
            Activity activity = (Activity) this.target;
            if (!activity.isFinishing()) {
                EventBus.getDefault().post(new HomeActivityDisplayedEvent());
            }
        } else {
            ABTestInitModule abTestInitModule = (ABTestInitModule) this.target;
            if (ABTestInitModule.enabledSupplier.get().booleanValue()) {
                // The preferences are fetched once and cached on the module.
                if (abTestInitModule.preferences == null) {
                    abTestInitModule.preferences = (SharedPreferences) i_2.preferences("usedABTestKeys");
                }
                // Stores the used keys as a JSON array string; apply writes asynchronously.
                abTestInitModule.preferences.edit().putString("usedABTestKeys", Gsons.gson.toJson(ABTestManager.Holder.INSTANCE.usedKeys.toArray())).apply();
            }
        }
    }

    public HomeDisplayTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
