package task;

import com.kwai.library.widget.popup.common.Popup;

/**
 * Posted on the content view to end a popup after its show time; type 0 marks a timed dismiss.
 */
public class DismissTask implements Runnable {
    public final Popup mPopup;
    public final int mKind;

    public DismissTask(Popup popup, int kind) {
        mPopup = popup;
        mKind = kind;
    }

    @Override
    public void run() {
        mPopup.tryDismiss(0);
    }
}
