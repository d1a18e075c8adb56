/*
 * Base callback set for a launcher: each hook does nothing, interceptStartGame returns false, and
 * frogGameLauncher is filled in by setLauncherDelegate.
 */
package com.kwai.frog.game;

public class KSFrogGameLauncherDelegate {
    public KSFrogGameLauncher frogGameLauncher;

    public boolean interceptStartGame() {
        return false;
    }

    public void gameLauncherDidStart() {
    }

    public void gameLauncherDidError() {
    }

    public void gameLauncherDidPause() {
    }

    public void gameLauncherDidResume() {
    }

    public void gameLauncherDidStop() {
    }

    /**
     * 上报事件到服务器
     */
    public void reportGameEventToServer(int stage, long time) {
    }

}
