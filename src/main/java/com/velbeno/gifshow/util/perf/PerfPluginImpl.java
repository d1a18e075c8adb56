package com.velbeno.gifshow.util.perf;

/**
 * The performance plugin that app.launch2.IndexedPluginFactory builds for its second index. No file
 * names its interface or calls a member of it, so it holds none.
 */
public final class PerfPluginImpl {
}
