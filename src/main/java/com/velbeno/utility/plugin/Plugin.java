package com.velbeno.utility.plugin;

/**
 * An interface that PluginManager hands out; isAvailable says whether the implementation can be
 * used in this build.
 */
public interface Plugin {
    boolean isAvailable();
}
