/*
 * Holds one shared, mutable, static list of DependencyTask startup tasks; the instance field is
 * null.
 */
package com.velbeno.gifshow;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.ArrayList;

public final class StartupTaskRegistry {
    public static final StartupTaskRegistry instance = null;

    public static final ArrayList<DependencyTask> startupTasks = new ArrayList<>();
}
