package com.kwai.oversea.split.plugin;

import com.velbeno.utility.plugin.Plugin;

/**
 * What the split (dynamic feature) downloads ask of the app: toasts for their failures, and
 * whether the app is really in the background before a download goes on quietly.
 */
public interface ISplitPlugin extends Plugin {
    void showDebugToast(String message);

    void showErrorToast(int errorCode);

    boolean isAppTrulyOnBackground();
}
