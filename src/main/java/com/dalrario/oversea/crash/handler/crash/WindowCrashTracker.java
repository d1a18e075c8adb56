package com.dalrario.oversea.crash.handler.crash;

import android.app.Application;

import app.reflect.ReflectionFields;
import app.runtime.IpcLogSink;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the windows (view roots) the process shows now, so that a crash report names them under
 * "windows".
 */
public final class WindowCrashTracker {
    public Application application;
    public final List<String> windows = new ArrayList<>();

    /** The view root list can be tracked where the window manager's fields were found. */
    public static boolean isSupported() {
        return ReflectionFields.windowManagerGlobalField != null && ReflectionFields.viewRootsField != null;
    }

    public synchronized void onWindowAdded(Object root) {
        windows.add(String.valueOf(root));
        IpcLogSink.putRuntimeValue("windows", windows.toString());
    }

    public synchronized void onWindowRemoved(Object root) {
        windows.remove(String.valueOf(root));
        IpcLogSink.putRuntimeValue("windows", windows.toString());
    }
}
