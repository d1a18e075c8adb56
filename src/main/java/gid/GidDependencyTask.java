package gid;

import launch.BaseLaunchTask;

/**
 * Launch gate for the device id (gid) step; tasks that need the id name it as a config.
 */
public final class GidDependencyTask extends BaseLaunchTask {
    public static final GidDependencyTask INSTANCE = new GidDependencyTask();
}
