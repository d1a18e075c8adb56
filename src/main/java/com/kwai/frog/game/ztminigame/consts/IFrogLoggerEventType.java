/*
 * Declares an empty public class with no fields or methods.
 */
package com.kwai.frog.game.ztminigame.consts;

public class IFrogLoggerEventType {
}
