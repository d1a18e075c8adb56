package app.reflect;

import com.ralnetra.engine.FrogCanvasHandler;
import com.google.firebase.messaging.q_2;
import com.kwai.library.widget.popup.bubble.Bubble;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.WidgetUtils;
import com.velbeno.gifshow.init.module.ClearUnDeletedTempFileModule;
import com.velbeno.gifshow.init.utils.TTIGapHelper;

import app.download2.ResourceDownloadCallback;
import fileutil.FileUtils2;
import app.game3.FrogCanvasAdapter;
import app.storage2.StoragePaths;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Same type/payload dispatch as TaskRunnable. Every type from 4 up runs the temp file cleanup.
 */
public final class CleanupRunnable implements Runnable {
    public final int type;
    public final Object payload;
    @Override
    public final void run() {
        int index = 0;
        switch (this.type) {
            case 0:
                new FinalizerRemoveTask((Class) this.payload).run();
                return;
            case 1:
                FrogCanvasAdapter adapter = (FrogCanvasAdapter) this.payload;
                FrogCanvasHandler canvasHandler = adapter.canvasHandler;
                if (canvasHandler != null) {
                    canvasHandler.onDestroy();
                }
                return;
            case 2:
                Popup popup = (Bubble) this.payload;
                int style = Bubble.DEFAULT_STYLE;
                // q_2 is posted on the bubble's popupView.
                WidgetUtils.postOnView(popup.popupView, new q_2(popup, 2));
                return;
            case 3:
                ((ResourceDownloadCallback) this.payload).listener.onStarted();
                return;
            default:
                // Temp file cleanup posted by ClearUnDeletedTempFileModule
                if (TTIGapHelper.delTempFile.needRun()) {
                    // audio.mp4 is deleted before the age scan, whatever its age.
                    FileUtils2.deleteFile(new File(StoragePaths.tempDir, "audio.mp4"));
                    File[] files = StoragePaths.tempDir.listFiles();
                    // listFiles returns null when tempDir is missing or unreadable, and then the
                    // scan is skipped.
                    if (files != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        int length = files.length;
                        for (; index < length; index++) {
                            // 1200000 ms is 20 × 60 × 1000.
                            File file = files[index];
                            // Only files older than 20 minutes
                            if (currentTimeMillis - file.lastModified() > 1200000L) {
                                String name = file.getName();
                                // The pattern is compiled once and shared through the static
                                // field. Flag 2 is Pattern.CASE_INSENSITIVE, and matches()
                                // requires the whole name to end in a listed extension.
                                if (ClearUnDeletedTempFileModule.tempFilePattern == null) {
                                    ClearUnDeletedTempFileModule.tempFilePattern = Pattern.compile(".*\\.(bfr|fast|audio|tmp|apk|mp4|jpg)$",
                                            2);
                                }
                                if (ClearUnDeletedTempFileModule.tempFilePattern.matcher(name).matches()) {
                                    FileUtils2.deleteFile(file);
                                }
                            }
                        }
                    }
                }
        }
    }

    public CleanupRunnable(final Object payload, final int type) {
        this.type = type;
        this.payload = payload;
    }
}
