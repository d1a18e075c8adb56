package dismiss;

import com.kwai.library.widget.popup.common.Popup;

/**
 * While auto dismiss is on, checks every 500 ms that the screen still has the popup's
 * orientation, and dismisses the popup when it does not.
 */
public class AutoDismissRunnable implements Runnable {
    public final Popup mPopup;
    public final int mKind;

    public AutoDismissRunnable(Popup popup, int kind) {
        mPopup = popup;
        mKind = kind;
    }

    @Override
    public void run() {
        if (!mPopup.isAutoDismissing || !mPopup.isShowing) {
            return;
        }
        if (!mPopup.isOrientationMatch()) {
            mPopup.tryDismiss(0);
            return;
        }
        mPopup.contentView.postDelayed(this, 500L);
    }
}
