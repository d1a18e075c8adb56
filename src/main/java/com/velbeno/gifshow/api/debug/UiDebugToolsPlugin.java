package com.velbeno.gifshow.api.debug;

import com.velbeno.utility.plugin.Plugin;

/**
 * The debug tools: whether test servers replace the IDC hosts, and whether they are reached over
 * HTTPS.
 */
public interface UiDebugToolsPlugin extends Plugin {
    boolean enableReplaceIdc();

    boolean isForceHttpsUseTestApi();
}
