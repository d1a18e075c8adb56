package app.scheduler;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.os.Looper;

import com.dalrario.oversea.game.PreferenceHelper;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Tasks posted to the start-up scheduler (as the init tasks and LastStartupTask reach it through
 * Singleton): the new-device stage is released at once on a first launch; after a stored launch it
 * holds its tasks until the stage runs.
 */
@RunWith(RobolectricTestRunner.class)
public class StageSchedulerTest {

    @Test
    public void newDeviceStageRunsAtOnceFirstAndWaitsAfterAStoredLaunch() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = (SharedPreferences) PreferenceHelper.getPreferences(
                "DefaultPreferenceHelper", "PreferenceContext.get(name)");
        prefs.edit().clear().commit();
        List<String> ran = new ArrayList<>();
        TaskScheduler scheduler = Singleton.get(TaskScheduler.class);

        // First launch: the stage is released by reset, so a posted task runs straight away (also
        // after the stage's strategy was started with nothing queued).
        scheduler.reset();
        scheduler.postUiTask(() -> ran.add("first"), "first", InitStage.NEW_DEVICE_IMMEDIATELY_RUN);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first"), ran);

        // A later launch: the task waits for the stage.
        prefs.edit().putInt("ColdLaunchCountVersionCode", 1).commit();
        scheduler.reset();
        scheduler.postUiTask(() -> ran.add("second"), "second", InitStage.NEW_DEVICE_IMMEDIATELY_RUN);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first"), ran);
        InitStage.NEW_DEVICE_IMMEDIATELY_RUN.scheduleNow();
        assertEquals(List.of("first", "second"), ran);
    }
}
