package com.velbeno.utility.plugin;

/**
 * Marker for the interfaces that PluginManager hands out.
 */
public interface Plugin {
}
