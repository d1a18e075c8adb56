/*
 * Empty event type with no fields or methods, identified only by its class.
 */
package com.velbeno.gifshow.minigame.plugin;

public class HomePanelEvent {
}
