/*
 * Runs one of four deferred actions chosen by the int type given at construction, casting the
 * stored payload to the class that action needs. Types 0 to 3 each act once and return, and any
 * other type does nothing. A payload of the wrong class for its type fails with a
 * ClassCastException only when run is called, not when the object is built.
 */
package app.reflect;

import com.ralnetra.engine.FrogCanvasHandler;
import com.google.firebase.messaging.q_2;
import com.kwai.library.widget.popup.bubble.Bubble;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.WidgetUtils;

import app.download2.ResourceDownloadCallback;
import app.game3.FrogCanvasAdapter;


/**
 * Same type/payload dispatch as TaskRunnable (the temp file cleanup of types from 4 up is split out to
 * ClearUnDeletedTempFileModule's ClearTempFilesRunnable).
 */
public final class CleanupRunnable implements Runnable {
    public final int type;
    public final Object payload;
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                new FinalizerRemoveTask((Class) this.payload).run();
                return;
            case 1:
                FrogCanvasAdapter adapter = (FrogCanvasAdapter) this.payload;
                FrogCanvasHandler canvasHandler = adapter.canvasHandler;
                // A null handler is skipped, so running this before the adapter has a handler does
                // not fail.
                if (canvasHandler != null) {
                    canvasHandler.onDestroy();
                }
                return;
            case 2:
                Popup popup = (Bubble) this.payload;
                int style = Bubble.DEFAULT_STYLE;
                // The work is not done on the spot; q_2 with code 2 is posted to the popup's
                // content view through WidgetUtils.postOnView.
                WidgetUtils.postOnView(popup.contentView, new q_2(popup, 2));
                return;
            case 3:
                ((ResourceDownloadCallback) this.payload).listener.onStarted();
                return;
        }
    }

    public CleanupRunnable(final Object payload, final int type) {
        this.type = type;
        this.payload = payload;
    }
}
