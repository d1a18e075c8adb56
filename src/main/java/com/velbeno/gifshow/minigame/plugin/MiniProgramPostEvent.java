/*
 * Immutable event carrying a single appId, set once in the constructor.
 */
package com.velbeno.gifshow.minigame.plugin;

public class MiniProgramPostEvent {
    public final String appId;

    public MiniProgramPostEvent(String appId) {
        this.appId = appId;
    }
}
