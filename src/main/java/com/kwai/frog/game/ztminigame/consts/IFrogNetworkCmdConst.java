/*
 * Declares an empty public interface with no constants or methods.
 */
package com.kwai.frog.game.ztminigame.consts;

public interface IFrogNetworkCmdConst {
}
