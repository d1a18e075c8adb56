package com.dalrario.oversea.game.listeners;

/**
 * Hears how saving a game's home-screen shortcut ended: 1 saved, 2 already there, -1 failed.
 */
public interface ShortcutCallbackToH5Listener {
    void onShortcutCallbackToH5(int code);
}
