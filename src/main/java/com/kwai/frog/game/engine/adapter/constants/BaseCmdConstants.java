/*
 * Empty constants holder: the class declares no fields or methods.
 */
package com.kwai.frog.game.engine.adapter.constants;

public class BaseCmdConstants {
}
