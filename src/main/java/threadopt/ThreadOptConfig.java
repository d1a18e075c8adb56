package threadopt;

import android.content.Context;

import java.io.File;

import scheduler.AppContextHolder;

/**
 * Whether the thread-count optimization is on for this process: the marker file
 * "opt_thread_HOOK/on" under the app's files, which the A/B task keeps in step with its switch,
 * read once when the config is first used.
 */
public final class ThreadOptConfig {
    public static final ThreadOptConfig INSTANCE = new ThreadOptConfig();

    public final boolean enabled;

    private ThreadOptConfig() {
        Context context = AppContextHolder.context;
        enabled = context != null && new File(new File(context.getFilesDir(), "opt_thread_HOOK"), "on").exists();
    }
}
