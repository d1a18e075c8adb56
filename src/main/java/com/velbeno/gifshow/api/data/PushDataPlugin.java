package com.velbeno.gifshow.api.data;

import com.velbeno.utility.plugin.Plugin;

/**
 * The push-data plugin: sets up its clean timer and cleans pushed data on request.
 */
public interface PushDataPlugin extends Plugin {
    void init();

    void cleanData(int cleanType);
}
