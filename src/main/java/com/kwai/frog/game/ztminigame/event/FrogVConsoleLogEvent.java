/*
 * Empty marker event with no fields, so its type alone is the signal.
 */
package com.kwai.frog.game.ztminigame.event;

public final class FrogVConsoleLogEvent {
}
