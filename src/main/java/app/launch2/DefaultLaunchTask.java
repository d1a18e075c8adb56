/*
 * Single DefaultLaunchTask that adds nothing to BaseLaunchTask; instance and INSTANCE refer to the
 * same object.
 */
package app.launch2;

import launch.BaseLaunchTask;

public final class DefaultLaunchTask extends BaseLaunchTask {
    public static final DefaultLaunchTask instance = new DefaultLaunchTask();
    public static final DefaultLaunchTask INSTANCE = instance;
}
