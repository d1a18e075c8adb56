/*
 * Queues a BackgroundTask one minute after the app goes to the background, and cancels it when the
 * app returns, through the shared handler in Dex2OatInitData.
 */
package com.velbeno.gifshow.init.module;

import app.launch2.BaseInitModule;

import java.util.concurrent.TimeUnit;

import app.game3.BackgroundTask;

public class Dex2OatInitModule extends BaseInitModule {

    @Override
    public void onBackground() {
        // Nothing is posted before handlerLazy is set or while the thread is marked running.
        if (Dex2OatInitData.handlerLazy != null && !Dex2OatInitData.threadRunning) {
            Dex2OatInitData.handlerLazy.getValue().postDelayed(new BackgroundTask(this, 3), TimeUnit.MINUTES.toMillis(1L));
        }
    }

    @Override
    public void onForeground() {
        if (Dex2OatInitData.handlerLazy != null) {
            // A null token removes every pending callback and message on that handler, including a
            // delayed BackgroundTask that has not yet run.
            Dex2OatInitData.handlerLazy.getValue().removeCallbacksAndMessages(null);
            if (Dex2OatInitData.threadRunning) {
                // quitSafely lets messages already due finish, drops the delayed ones, and then
                // stops the looper.
                Dex2OatInitData.handlerThread.quitSafely();
            }
        }
    }
}
