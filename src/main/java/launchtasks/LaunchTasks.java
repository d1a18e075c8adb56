package launchtasks;

import launch.BaseLaunchTask;
import launch.StartupAnchors;

/**
 * The launch tasks that init tasks name as their anchors; the base one is the start-up's main
 * anchor.
 */
public final class LaunchTasks {
    public static final BaseLaunchTask BASE_TASK = StartupAnchors.MAIN;

    private LaunchTasks() {
    }
}
