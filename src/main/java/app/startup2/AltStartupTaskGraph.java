/*
 * Assembles a startup dependency graph: it takes the superclass's task nodes, then appends nodes
 * that each pair one init task with the tasks it must wait for. Two checks change which tasks
 * exist. isLiteStartup() swaps the crash-reporter and network nodes for an idle node.
 * StartupSwitches.shareInitEnabled decides whether the location and share nodes are added and
 * whether NativeCatcherInitTask waits on sharing.
 */
package app.startup2;

import app.device.DeviceInfo2;
import channel.GameReadyChecker;
import channel.ProtoModel;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.tasks.AbTestInitTask;
import com.velbeno.gifshow.init.tasks.AccountInitTask;
import com.velbeno.gifshow.init.tasks.AdInitTask;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import com.velbeno.gifshow.init.tasks.ChannelInitTask;
import com.velbeno.gifshow.init.tasks.ConfigInitTask;
import com.velbeno.gifshow.init.tasks.CoreInitTask;
import com.velbeno.gifshow.init.tasks.CrashReporterInitTask;
import com.velbeno.gifshow.init.tasks.DFPInitTask;
import com.velbeno.gifshow.init.tasks.DFPPreInitTask;
import com.velbeno.gifshow.init.tasks.FoundationInfoInitTask;
import com.velbeno.gifshow.init.tasks.IdleInitTask;
import com.velbeno.gifshow.init.tasks.LocationInitTask;
import com.velbeno.gifshow.init.tasks.LoggingInitTask;
import com.velbeno.gifshow.init.tasks.NativeCatcherInitTask;
import com.velbeno.gifshow.init.tasks.NetworkInitTask;
import com.velbeno.gifshow.init.tasks.NetworkPreInitTask;
import com.velbeno.gifshow.init.tasks.ObiwanLogInitTask;
import com.velbeno.gifshow.init.tasks.PreloadInitTask;
import com.velbeno.gifshow.init.tasks.PushInitTask;
import com.velbeno.gifshow.init.tasks.ResourceInitTask;
import com.velbeno.gifshow.init.tasks.SettingsInitTask;
import com.velbeno.gifshow.init.tasks.ShareInitTask;
import com.velbeno.gifshow.init.tasks.SplashInitTask;
import com.velbeno.gifshow.init.tasks.StorageInitTask;
import com.velbeno.gifshow.init.tasks.SwitchInitTask;

import java.util.ArrayList;
import java.util.List;

import prestart.PreStartTask;
import startupswitch.StartupSwitches;
import app.startup6.TaskNode;

public final class AltStartupTaskGraph extends DynamicTabsConfig {

    public AltStartupTaskGraph() {
        super(DeviceInfo2.appVersion);
    }

    /**
     * Builds a new list on each call, with the superclass's nodes first and then this graph's
     * nodes.
     */
    @Override
    public List<TaskNode<BaseInitTask>> buildTaskList() {
        List<TaskNode<BaseInitTask>> tasks = new ArrayList<>();

        tasks.addAll(super.buildTaskList());

        // In lite mode the only extra node is IdleInitTask, which has no prerequisites, and
        // CrashReporterInitTask and NetworkInitTask are left out of the graph entirely.
        if (isLiteStartup()) {
            tasks.add(new TaskNode(IdleInitTask.INSTANCE, new DependencyTask[0]));
        } else {
            tasks.add(new TaskNode(CrashReporterInitTask.INSTANCE, new DependencyTask[]{AccountInitTask.INSTANCE, PreStartTask.INSTANCE}));
            // NetworkPreInitTask and the ProtoModel holder both sit below AccountInitTask, so
            // NetworkInitTask cannot start until the DFPPre, Splash, AbTest and Account chain has
            // finished.
            tasks.add(new TaskNode(NetworkInitTask.INSTANCE, new DependencyTask[]{NetworkPreInitTask.INSTANCE, ProtoModel.Holder.instance}));
        }
        tasks.add(new TaskNode(GameReadyChecker.Holder.instance, new DependencyTask[]{CoreInitTask.INSTANCE}));
        tasks.add(new TaskNode(FoundationInfoInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(LoggingInitTask.INSTANCE, new DependencyTask[0]));
        // DFPPreInitTask heads the main chain here, and each link waits on the one before. For
        // example, ResourceInitTask waits on DFPPre, then Splash, then AbTest, then Switch.
        tasks.add(new TaskNode(DFPPreInitTask.INSTANCE, new DependencyTask[]{CoreInitTask.INSTANCE, LoggingInitTask.INSTANCE}));
        tasks.add(new TaskNode(DFPInitTask.INSTANCE, new DependencyTask[]{DFPPreInitTask.INSTANCE}));
        tasks.add(new TaskNode(SplashInitTask.INSTANCE, new DependencyTask[]{DFPPreInitTask.INSTANCE}));
        tasks.add(new TaskNode(AbTestInitTask.INSTANCE, new DependencyTask[]{SplashInitTask.INSTANCE}));
        tasks.add(new TaskNode(SwitchInitTask.INSTANCE, new DependencyTask[]{AbTestInitTask.INSTANCE}));
        tasks.add(new TaskNode(ResourceInitTask.INSTANCE, new DependencyTask[]{SwitchInitTask.INSTANCE}));
        tasks.add(new TaskNode(AccountInitTask.INSTANCE, new DependencyTask[]{AbTestInitTask.INSTANCE}));
        tasks.add(new TaskNode(ProtoModel.Holder.instance, new DependencyTask[]{AccountInitTask.INSTANCE}));
        tasks.add(new TaskNode(NetworkPreInitTask.INSTANCE, new DependencyTask[]{CoreInitTask.INSTANCE, AccountInitTask.INSTANCE}));
        // PushInitTask is added in both lite and full modes, and it waits on PreStartTask as well
        // as the two account-derived nodes.
        tasks.add(new TaskNode(PushInitTask.INSTANCE, new DependencyTask[]{ProtoModel.Holder.instance, NetworkPreInitTask.INSTANCE, PreStartTask.INSTANCE}));
        tasks.add(new TaskNode(ChannelInitTask.INSTANCE, new DependencyTask[]{NetworkPreInitTask.INSTANCE}));
        tasks.add(new TaskNode(ConfigInitTask.INSTANCE, new DependencyTask[]{LoggingInitTask.INSTANCE}));
        tasks.add(new TaskNode(AdInitTask.INSTANCE, new DependencyTask[]{ConfigInitTask.INSTANCE}));
        tasks.add(new TaskNode(ObiwanLogInitTask.INSTANCE, new DependencyTask[]{CoreInitTask.INSTANCE}));
        // The switch is read once per call. Turning it on adds LocationInitTask and ShareInitTask
        // and makes NativeCatcherInitTask also wait on the Logging, Location and Share chain.
        if (StartupSwitches.shareInitEnabled.getValue()) {
            tasks.add(new TaskNode(LocationInitTask.INSTANCE, new DependencyTask[]{LoggingInitTask.INSTANCE}));
            tasks.add(new TaskNode(ShareInitTask.INSTANCE, new DependencyTask[]{LocationInitTask.INSTANCE}));
            tasks.add(new TaskNode(NativeCatcherInitTask.INSTANCE, new DependencyTask[]{CoreInitTask.INSTANCE, ShareInitTask.INSTANCE}));
        } else {
            // With sharing off, NativeCatcherInitTask still appears exactly once but needs only
            // CoreInitTask, and neither LocationInitTask nor ShareInitTask is in the graph.
            tasks.add(new TaskNode(NativeCatcherInitTask.INSTANCE, new DependencyTask[]{CoreInitTask.INSTANCE}));
        }
        tasks.add(new TaskNode(SettingsInitTask.INSTANCE, new DependencyTask[]{CoreInitTask.INSTANCE}));
        // StorageInitTask joins two branches, so it starts only after both the splash chain and
        // SettingsInitTask are done.
        tasks.add(new TaskNode(StorageInitTask.INSTANCE, new DependencyTask[]{SplashInitTask.INSTANCE, SettingsInitTask.INSTANCE}));

        tasks.add(new TaskNode(PreloadInitTask.INSTANCE, new DependencyTask[]{SwitchInitTask.INSTANCE}));

        return tasks;
    }

}
