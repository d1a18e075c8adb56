package com.kwai.frog.game.ztminigame.component.vconsole;

/**
 * Takes one line for the game's debug console.
 */
public interface VConsoleLogger {
    void log(String message);
}
