/*
 * Runnable with two uses chosen by mode. Mode 0 sets the gravity of a laid-out text view, while
 * other modes report a failure to a shared upload callback. The int argument serves as gravity in
 * mode 0 and as a failure code otherwise.
 */
package dialog;

import android.view.Gravity;
import android.widget.TextView;

import com.kwai.logger.upload.internal.UploadCallbackHolder;

public final class TextTask implements Runnable {
    public final int mode;

    public final Object payload;

    @Override
    public final void run() {
        // Mode 0 adjusts the content text gravity; any other mode reports an upload failure.
        switch (mode) {
            case 0:

                int titlePaddingTop = gravity;

                TextView contentTv = (TextView) payload;

                // Runs after layout so the line count is valid. For example, with gravity 0 and
                // five lines, the text becomes left-aligned and vertically centred; with two lines
                // it is left unchanged.
                if (titlePaddingTop != 0) {
                    contentTv.setGravity(titlePaddingTop);
                } else if (contentTv.getLineCount() > 3) {
                    contentTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }

                break;
            default:
                int whichButton = gravity;
                String whichText = (String) payload;
                UploadCallbackHolder.callback.onFailure(whichButton, whichText);
                // Clearing the callback means it receives at most one failure report.
                UploadCallbackHolder.callback = null;
        }
    }

    public TextTask(int gravity, Object payload, int mode) {
        this.mode = mode;
        this.gravity = gravity;
        this.payload = payload;
    }

    public final int gravity;
}
