/*
 * Runs the low-storage flow on Robolectric. Files are placed in temporary cache and files folders
 * and in CacheManager's response folder. p_2 is run with the activity to post the dialog, and a
 * click on its confirm button starts the clean-up. The clean-up runs through AsyncTask, whose
 * executor is swapped for one background thread; the test waits for that thread, then drains the
 * main looper for what it posted back. At the end the static dialog reference must be null, the
 * targeted files gone and the journal copy kept.
 */
package app.lowstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.device.DeviceInfo2;
import app.storage2.StoragePaths;

import com.dalrario.oversea.game.MiniGamePlugin;
import com.google.firebase.messaging.p_2;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.core.CacheManager;
import com.velbeno.utility.plugin.PluginManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The disk check's low-storage post shows the dialog; confirming it clears the caches by their rules. */
@RunWith(RobolectricTestRunner.class)
public class LowStorageDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The clean-up asks for the mini-game plugin; forget it so later tests can bind their own. */
    @After
    public void forgetPlugins() throws Exception {
        // sPlugins is a private static field, so it is reached by reflection, and get(null) reads
        // the static map.
        Field plugins = PluginManager.class.getDeclaredField("sPlugins");
        plugins.setAccessible(true);
        ((Map<?, ?>) plugins.get(null)).remove(MiniGamePlugin.class);
    }

    /**
     * Creates the folder if needed and writes a 100-byte file, so each target is a real, non-empty
     * file.
     */
    private static File write(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[100]);
        }
        return file;
    }

    /**
     * Runs every task queued on the paused main looper, such as the dialog post and the callbacks
     * sent after the clean-up.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmClearsCachesAndKeepsJournal() throws Exception {
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        StoragePaths.cacheDir = tmp.newFolder("cache");
        StoragePaths.filesDir = tmp.newFolder("files");
        File cached = write(StoragePaths.cacheDir, "img.cache");
        File nested = write(new File(StoragePaths.filesDir, "sub"), "a.bin");
        File responseDir = CacheManager.INSTANCE.getResponseDir();
        File entry = write(responseDir, "stale.0");
        File journal = write(responseDir, "my-journal-copy");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ExecutorService background = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(background);

        // p_2 posts to the main looper, so the dialog only appears after the idle() below.
        new p_2(activity, 5).run();
        idle();
        Dialog shown = LowStorageDialog.dialog.getDialog();
        assertTrue(shown.isShowing());
        // The click starts the clean-up on the single-thread executor installed above.
        shown.findViewById(R.id.design_dialog_confirm).performClick();
        // shutdown followed by awaitTermination waits up to 10 seconds for the clean-up task; the
        // next idle() then runs what that task posted back to the main thread.
        background.shutdown();
        assertTrue(background.awaitTermination(10, TimeUnit.SECONDS));
        idle();

        assertNull(LowStorageDialog.dialog);
        assertFalse(cached.exists());
        assertFalse(entry.exists());
        assertFalse(nested.exists());
        // Both the nested file and its sub folder are gone, so the files folder is cleared
        // recursively.
        assertFalse(nested.getParentFile().exists());
        // The file named with "journal" survives in the response folder, while stale.0 beside it
        // is removed.
        assertTrue(journal.exists());
        // No pending work may remain queued once the clean-up has finished.
        assertEquals(0, pendingwork.PendingWorkFlusher.pendingCount);
    }
}
