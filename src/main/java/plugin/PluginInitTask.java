package plugin;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import com.velbeno.gifshow.init.tasks.ImageInitTask;
import com.velbeno.gifshow.minigame.MiniGamePluginImpl;
import com.velbeno.utility.AppContextHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The scheduler's plugin entry, registered in the launcher's process. That process launches the
 * games and answers their commands (KRTService), so the game SDK starts here, as a game slot's
 * start (AdSdkInitTask) starts it with the mini-game plug-in.
 */
public final class PluginInitTask extends BaseInitTask {

    public static final PluginInitTask INSTANCE = new PluginInitTask();

    @Override
    public List<DependencyTask> provideDependencies() {
        // The SDK sets up Fresco itself when the app's image pipeline is not set up yet.
        return CollectionsKt.listOf(new DependencyTask[]{ImageInitTask.INSTANCE});
    }

    @Override
    public void execute() {
        MiniGamePluginImpl.startGameSdk(AppContextHolder.appContext);
        super.execute();
    }

    @Override
    public String getTaskName() {
        return "PluginInitTask";
    }
}
