/*
 * Receives the boolean outcome of a permission request, plus a separate signal to close the game.
 */
package com.kwai.frog.game.service;

public interface FrogPermissionResultCallback {

  void callResult(boolean result);

  void closeGame();
}
