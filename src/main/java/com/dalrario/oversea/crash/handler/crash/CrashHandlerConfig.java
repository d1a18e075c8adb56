package com.dalrario.oversea.crash.handler.crash;

/**
 * Settings of the crash handler. The ViewRootImpl hook is off until the handler's setup turns it
 * on; ReflectionFields only looks up the window fields while it is on.
 */
public final class CrashHandlerConfig {
    public static volatile boolean viewRootHookEnabled;

    private CrashHandlerConfig() {
    }

    public static boolean isViewRootHookEnabled() {
        return viewRootHookEnabled;
    }
}
