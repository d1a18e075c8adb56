/*
 * Bundles several unrelated posted jobs into one Runnable that picks its work from type and casts
 * payload to whatever that job needs. Types 0 to 5 show a toast, pause a game canvas, animate a
 * refresh layout, send a report, run a disk-space check and dismiss a game loading view. Any other
 * type refreshes a search layout's state. Each case returns after its work, so none falls into the
 * next. A payload of the wrong class fails with ClassCastException when run.
 */
package app.reflect;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.ralnetra.engine.FrogCanvasHandler;
import com.google.firebase.messaging.p_2;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;
import com.kwai.library.widget.refresh.RefreshLayout;
import com.velbeno.gifshow.api.home.HomePlugin;
import com.velbeno.gifshow.core.CacheManager;
import com.velbeno.gifshow.widget.search.SearchLayout;
import com.velbeno.utility.plugin.PluginManager;

import diskclean.DiskCleanConfigHolder;
import diskclean.LowDiskDetector;
import app.download2.ResourceDownloadCallback;
import fileutil.FileUtils2;
import app.game3.FrogCanvasAdapter;
import zt.game.activityui.GameTipComponent;
import obiwan.upload.ObiwanReporter;
import abtest.DefaultPreferenceHelper;
import app.storage2.StoragePaths;

import java.io.File;
import java.util.HashMap;

public final class TaskRunnable implements Runnable {
    /**
     * type selects the branch in run. payload is not read by case 4, which uses only singletons.
     */
    public final int type; public final Object payload;

    @Override
    public final void run() {
        // Only case 4 sets this to 1, once enough space is found or the cache directory is
        // missing.
        int hasEnoughSpace = 0;
        switch (this.type) {
            case 0: {
                // Payload must be a Context.
                Toast.makeText(((Context) this.payload).getApplicationContext(),
                        "This is a crash report for the TooLargeException, Please check the log for details", Toast.LENGTH_LONG).show();
            }
            return;
            case 1: {
                // A null canvasHandler is skipped, so running this before the handler exists does
                // nothing.
                FrogCanvasHandler canvasHandler = ((FrogCanvasAdapter) this.payload).canvasHandler;
                if (canvasHandler != null) {
                    canvasHandler.onPause();
                }
            }
            return;
            case 2: {
                RefreshLayout refreshLayout = (RefreshLayout) this.payload;
                // refreshTargetOffset is cast to int, dropping any fraction, before it becomes the
                // animation target.
                refreshLayout.animateOffsetTo((int) refreshLayout.refreshTargetOffset, refreshLayout.resetAnimationListener);
            }
            return;
            case 3: {
                ObiwanReporter reporter = (ObiwanReporter) this.payload;
                reporter.reportMap("obiwan_prepare_task_failed", new HashMap<>());
            }
            return;
            case 4: {
                // Disk check posted by CheckDiskInitModule
                DiskCleanConfigHolder manager = DiskCleanConfigHolder.InstanceHolder.INSTANCE;
                CacheManager cacheManager = CacheManager.INSTANCE;
                cacheManager.flushCache();
                LowDiskDetector detector = LowDiskDetector.INSTANCE;
                int clearDue;
                // A clear is due only when the disk is low and more than diskClearInterval seconds
                // have passed since the stored timestamp. Example: an interval of 3600 gives
                // 3,600,000 ms. With no stored value, the default 0 makes the gap the whole
                // current time, so the first low-disk check is due.
                if (detector.isLowDisk()) {
                    long currentTimeMillis = System.currentTimeMillis();
                    DefaultPreferenceHelper.accessedKeys.add("LastLowDiskModeClearTs");
                    if (currentTimeMillis - DefaultPreferenceHelper.preferences.getLong("LastLowDiskModeClearTs", 0L)
                            > manager.getConfig().diskClearInterval * 1000L) {
                        clearDue = 1;
                    } else {
                        clearDue = 0;
                    }
                } else {
                    clearDue = 0;
                }
                if (clearDue != 0) {
                    // Marks the clear as pending and stores the current time, which restarts the
                    // interval.
                    DiskCleanConfigHolder.lowDiskClearPending = true;
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences.Editor editor = DefaultPreferenceHelper.preferences.edit();
                    editor.putLong("LastLowDiskModeClearTs", currentTimeMillis);
                    editor.apply();
                }
                // Any failure in the home-activity lookup or in sizing is dropped silently, after
                // the timestamp has already been saved.
                try {
                    Activity activity = PluginManager.get(HomePlugin.class).obtainHomeActivityInstance();
                    if (activity != null) {
                        File cacheDir = StoragePaths.cacheDir;
                        // A missing cache directory counts as enough space, so nothing is posted.
                        if (cacheDir.exists()) {
                            // A negative result from getAvailableSpace is clamped to 0 before the
                            // cache size is added.
                            long available = Math.max(0L, FileUtils2.getAvailableSpace(cacheDir.getAbsolutePath()));
                            long cacheSize;
                            // Sizing happens while holding the lock of the same CacheManager
                            // instance that was flushed above.
                            synchronized (cacheManager) {
                                cacheSize = FileUtils2.getDirectorySize(StoragePaths.cacheDir);
                            }
                            // Less than 20 MB in total counts as low disk space
                            if (available + cacheSize >= 20971520L) {
                                hasEnoughSpace = 1;
                            }
                        } else {
                            hasEnoughSpace = 1;
                        }
                        if (hasEnoughSpace == 0) {
                            activity.runOnUiThread(new p_2(activity, 5));
                        }
                    }
                } catch (Throwable ignored) {}
            }
            return;
            case 5: {
                GameTipComponent component = (GameTipComponent) this.payload;
                // loadingView must be non-null here, because it is nulled below.
                component.loadingView.setVisibility(View.GONE);
                component.mContainerView.removeView(component.loadingView);
                component.loadingView = null;
                GameProcessMessageHandler mHost = component.mHost;
                if (mHost != null) {
                    // Sent only when mHost is set, with the current time as a decimal string.
                    mHost.sendMessageToGame("KwaiGame.OnLoadingDismiss", "",
                            String.valueOf(System.currentTimeMillis()), false);
                }
            }
            return;
            default: {
                SearchLayout searchLayout = (SearchLayout) this.payload;
                int mode = SearchLayout.DEFAULT_MODE;
                searchLayout.updateSearchState();
            }
        }
    }

    /**
     * The arguments come payload first, then type, the reverse of the field order.
     */
    public TaskRunnable(final Object payload, final int type) {
        this.type = type;
        this.payload = payload;
    }
}
