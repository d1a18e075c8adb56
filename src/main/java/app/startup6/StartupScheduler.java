/*
 * Startup scheduler contract: start takes a context and a StartupConfig, and pause and resume
 * follow it.
 */
package app.startup6;

import android.content.Context;

public interface StartupScheduler {

    void start(Context context, StartupConfig config);
    void pause();
    void resume();
}
