/*
 * Pairs a lite-mode cache clear in onStart() with a dependency graph whose shape depends on three
 * runtime checks: isLiteStartup(), ProcessMode.isRestricted() and DeviceInfo2.serviceReady. One
 * line of tasks runs from CoreInitTask through splash, A/B test and account. A longer line runs
 * from LoggingInitTask through activity context, SD card state, config, image and player, and then
 * to sharing and the native catcher. The process-mode and service checks change which tasks are in
 * the graph, not only the order they run in.
 */
package app.startup2;

import app.device.DeviceInfo2;
import channel.GameReadyChecker;
import channel.ProtoModel;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.CacheCleaner;
import com.velbeno.gifshow.init.tasks.DFPPreInitTask;
import com.velbeno.gifshow.init.tasks.AbTestInitTask;
import com.velbeno.gifshow.init.tasks.AccountInitTask;
import com.velbeno.gifshow.init.tasks.ActivityContextInitTask;
import com.velbeno.gifshow.init.tasks.AdInitTask;
import com.velbeno.gifshow.init.tasks.AliveInitTask;
import com.velbeno.gifshow.init.tasks.AppDirInitTask;
import com.velbeno.gifshow.init.tasks.ApmInitTask;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import com.velbeno.gifshow.init.tasks.ChannelInitTask;
import com.velbeno.gifshow.init.tasks.ConfigInitTask;
import com.velbeno.gifshow.init.tasks.CoreInitTask;
import com.velbeno.gifshow.init.tasks.CrashReporterInitTask;
import com.velbeno.gifshow.init.tasks.DensityAdapterInitTask;
import com.velbeno.gifshow.init.tasks.EventBusInitTask;
import com.velbeno.gifshow.init.tasks.FoundationInfoInitTask;
import com.velbeno.gifshow.init.tasks.IdleInitTask;
import com.velbeno.gifshow.init.tasks.ImageInitTask;
import com.velbeno.gifshow.init.tasks.LazyInitTask;
import com.velbeno.gifshow.init.tasks.LocationInitTask;
import com.velbeno.gifshow.init.tasks.LoggingInitTask;
import com.velbeno.gifshow.init.tasks.NativeCatcherInitTask;
import com.velbeno.gifshow.init.tasks.NetworkInitTask;
import com.velbeno.gifshow.init.tasks.NetworkPreInitTask;
import com.velbeno.gifshow.init.tasks.ObiwanLogInitTask;
import com.velbeno.gifshow.init.tasks.PlayerInitTask;
import com.velbeno.gifshow.init.tasks.PreloadInitTask;
import com.velbeno.gifshow.init.tasks.PushInitTask;
import com.velbeno.gifshow.init.tasks.ResourceInitTask;
import com.velbeno.gifshow.init.tasks.SdCardStateInitTask;
import com.velbeno.gifshow.init.tasks.SettingsInitTask;
import com.velbeno.gifshow.init.tasks.ShareInitTask;
import com.velbeno.gifshow.init.tasks.SplashInitTask;
import com.velbeno.gifshow.init.tasks.SwitchInitTask;
import com.velbeno.gifshow.init.tasks.UploadInitTask;
import com.velbeno.gifshow.init.tasks.WebViewInitTask;

import java.util.ArrayList;
import java.util.List;

import prestart.PreStartTask;
import processmode.ProcessMode;
import app.startup6.TaskNode;

/**
 * Startup task graph built on top of the entries from DynamicTabsConfig. Each TaskNode pairs a
 * task with the tasks it must wait for. List order here is not the run order; the dependency
 * arrays decide that.
 */
public final class StartupTaskGraph extends DynamicTabsConfig {

    public StartupTaskGraph() {
        super(DeviceInfo2.appVersion);
    }

    /**
     * Calls CacheCleaner.clearCaches() only when isLiteStartup() is true; in full startup this
     * hook does nothing.
     */
    @Override
    public void onStart() {
        if (isLiteStartup()) {
            CacheCleaner.clearCaches();
        }
    }

    /**
     * Returns a new list on each call, with the superclass's nodes first; isLiteStartup() is
     * evaluated here separately from onStart().
     */
    @Override
    public List<TaskNode<BaseInitTask>> buildTaskList() {
        List<TaskNode<BaseInitTask>> tasks = new ArrayList<>();

        tasks.addAll(super.buildTaskList());

        // Lite mode adds IdleInitTask and EventBusInitTask with no prerequisites and leaves out
        // CrashReporterInitTask and NetworkInitTask.
        if (isLiteStartup()) {
            tasks.add(new TaskNode(IdleInitTask.INSTANCE, new DependencyTask[0]));
            tasks.add(new TaskNode(EventBusInitTask.INSTANCE, new DependencyTask[0]));
        } else {
            tasks.add(new TaskNode(CrashReporterInitTask.INSTANCE, new DependencyTask[]{AccountInitTask.INSTANCE, PreStartTask.INSTANCE}));
            tasks.add(new TaskNode(NetworkInitTask.INSTANCE, new DependencyTask[]{NetworkPreInitTask.INSTANCE, ProtoModel.Holder.instance}));
        }

        // SplashInitTask waits only on CoreInitTask here, so AbTest, Switch, Account and the tasks
        // below them do not depend on LoggingInitTask through this chain.
        tasks.add(new TaskNode(SplashInitTask.INSTANCE, new DependencyTask[]{CoreInitTask.INSTANCE}));
        tasks.add(new TaskNode(LoggingInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(GameReadyChecker.Holder.instance, new DependencyTask[]{CoreInitTask.INSTANCE}));
        tasks.add(new TaskNode(FoundationInfoInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(AbTestInitTask.INSTANCE, new DependencyTask[]{SplashInitTask.INSTANCE}));
        tasks.add(new TaskNode(SwitchInitTask.INSTANCE, new DependencyTask[]{AbTestInitTask.INSTANCE}));
        tasks.add(new TaskNode(ResourceInitTask.INSTANCE, new DependencyTask[]{SwitchInitTask.INSTANCE}));
        tasks.add(new TaskNode(AccountInitTask.INSTANCE, new DependencyTask[]{AbTestInitTask.INSTANCE}));
        tasks.add(new TaskNode(ProtoModel.Holder.instance, new DependencyTask[]{AccountInitTask.INSTANCE}));
        tasks.add(new TaskNode(NetworkPreInitTask.INSTANCE, new DependencyTask[]{CoreInitTask.INSTANCE, AccountInitTask.INSTANCE}));
        tasks.add(new TaskNode(ChannelInitTask.INSTANCE, new DependencyTask[]{CoreInitTask.INSTANCE, NetworkPreInitTask.INSTANCE}));
        tasks.add(new TaskNode(SettingsInitTask.INSTANCE, new DependencyTask[]{CoreInitTask.INSTANCE}));
        // AppDirInitTask joins the settings branch and the channel branch. Through ChannelInitTask
        // it waits on Core, Splash, AbTest, Account, NetworkPre and Channel in turn.
        tasks.add(new TaskNode(AppDirInitTask.INSTANCE, new DependencyTask[]{SettingsInitTask.INSTANCE, ChannelInitTask.INSTANCE}));
        // Second line, rooted at LoggingInitTask: ActivityContext leads to SdCardState, and then
        // to Config. Config fans out to Upload, Ad and Image, Image leads to Player, and Player
        // fans out to Apm, Lazy and Share.
        tasks.add(new TaskNode(ActivityContextInitTask.INSTANCE, new DependencyTask[]{LoggingInitTask.INSTANCE}));
        tasks.add(new TaskNode(AliveInitTask.INSTANCE, new DependencyTask[]{ActivityContextInitTask.INSTANCE}));
        tasks.add(new TaskNode(SdCardStateInitTask.INSTANCE, new DependencyTask[]{ActivityContextInitTask.INSTANCE}));
        tasks.add(new TaskNode(ConfigInitTask.INSTANCE, new DependencyTask[]{SdCardStateInitTask.INSTANCE}));
        tasks.add(new TaskNode(UploadInitTask.INSTANCE, new DependencyTask[]{ConfigInitTask.INSTANCE}));
        tasks.add(new TaskNode(AdInitTask.INSTANCE, new DependencyTask[]{ConfigInitTask.INSTANCE}));
        tasks.add(new TaskNode(ImageInitTask.INSTANCE, new DependencyTask[]{ConfigInitTask.INSTANCE}));
        tasks.add(new TaskNode(PlayerInitTask.INSTANCE, new DependencyTask[]{ImageInitTask.INSTANCE}));
        tasks.add(new TaskNode(ApmInitTask.INSTANCE, new DependencyTask[]{PlayerInitTask.INSTANCE}));
        tasks.add(new TaskNode(LazyInitTask.INSTANCE, new DependencyTask[]{PlayerInitTask.INSTANCE}));
        // The branches are checked in order and only one runs. A restricted process gets only
        // ObiwanLogInitTask, and otherwise four nodes are added when serviceReady is true. When
        // neither holds, ObiwanLog, DensityAdapter, Push and WebView are all absent from the
        // graph.
        if (ProcessMode.isRestricted()) {
            tasks.add(new TaskNode(ObiwanLogInitTask.INSTANCE, new DependencyTask[]{CoreInitTask.INSTANCE, SdCardStateInitTask.INSTANCE}));
        } else if (DeviceInfo2.serviceReady) {
            // DensityAdapterInitTask lists no prerequisites, so it is ready as soon as scheduling
            // begins.
            tasks.add(new TaskNode(DensityAdapterInitTask.INSTANCE, new DependencyTask[0]));
            tasks.add(new TaskNode(ObiwanLogInitTask.INSTANCE, new DependencyTask[]{CoreInitTask.INSTANCE, SdCardStateInitTask.INSTANCE}));
            // PushInitTask exists only on this branch, so it is registered only when the process
            // is not restricted and serviceReady is true.
            tasks.add(new TaskNode(PushInitTask.INSTANCE, new DependencyTask[]{ProtoModel.Holder.instance, NetworkPreInitTask.INSTANCE, PreStartTask.INSTANCE}));
            // WebView's start-up config request needs the network config that NetworkPreInitTask sets.
            tasks.add(new TaskNode(WebViewInitTask.INSTANCE, new DependencyTask[]{FoundationInfoInitTask.INSTANCE, NetworkPreInitTask.INSTANCE}));
        }
        tasks.add(new TaskNode(LocationInitTask.INSTANCE, new DependencyTask[]{LoggingInitTask.INSTANCE}));
        // ShareInitTask needs both LocationInitTask and PlayerInitTask, so it waits for the whole
        // config, image and player chain. For example, NativeCatcherInitTask cannot start until
        // Logging, ActivityContext, SdCardState, Config, Image, Player and Share have all
        // finished.
        tasks.add(new TaskNode(ShareInitTask.INSTANCE, new DependencyTask[]{LocationInitTask.INSTANCE, PlayerInitTask.INSTANCE}));
        tasks.add(new TaskNode(NativeCatcherInitTask.INSTANCE, new DependencyTask[]{CoreInitTask.INSTANCE, ShareInitTask.INSTANCE}));

        tasks.add(new TaskNode(PreloadInitTask.INSTANCE, new DependencyTask[]{SwitchInitTask.INSTANCE}));
        // DFPPreInitTask is added last, but no node added in this method lists it as a
        // prerequisite; it needs both CoreInitTask and LoggingInitTask.
        tasks.add(new TaskNode(DFPPreInitTask.INSTANCE, new DependencyTask[]{CoreInitTask.INSTANCE, LoggingInitTask.INSTANCE}));

        return tasks;
    }
}
