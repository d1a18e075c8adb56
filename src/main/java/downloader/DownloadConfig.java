package downloader;

import android.app.Application;
import android.content.Context;
import android.util.Pair;

import com.velbeno.utility.AppContextHolder;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.state2.StateListener;

/**
 * Settings of the download manager: the context, the folders, the listener of task states for
 * notifications, and the pre-download priorities (url patterns first, then biz types).
 */
public class DownloadConfig {
    /** Without a context given, the application's. */
    public Context context;
    public Application application;
    /** The app's cache folder. */
    public File cacheDir;
    /** Where a request without a folder saves; null leaves it to the download engine. */
    public File defaultDir;
    public StateListener notifier;
    /** Whole-url patterns and their pre-download priority, first match wins. */
    public final List<Pair<String, Integer>> urlPriorities = new CopyOnWriteArrayList<>();
    /** Pre-download priority by biz type (with its "_Resource_Download" suffix). */
    public final Map<String, Integer> bizPriorities = new ConcurrentHashMap<>();

    public DownloadConfig(Context context) {
        this.context = context != null ? context : AppContextHolder.appContext;
    }
}
