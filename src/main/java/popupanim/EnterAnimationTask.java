package popupanim;

import android.view.View;

import com.kwai.library.widget.popup.common.Popup;

/**
 * Starts a shown popup's enter animation once its content is laid out (case 1 of the shrinker's
 * merged RetentionPopUpTask, which Popup posts).
 */
public final class EnterAnimationTask implements Runnable {
    public final Popup mPopup;

    public EnterAnimationTask(Popup popup) {
        mPopup = popup;
    }

    @Override
    public void run() {
        Popup popup = mPopup;
        // Without an enter-animation callback the popup is left untouched, and
        // auto-dismiss stays as it was.
        if (popup.builder.inAnimatorCallback != null) {
            popup.setAutoDismiss(true);
            // -1 means no animation view id. An unset id or a view that is not found falls
            // back to contentView.
            View animView = popup.builder.popupAnimViewId != -1 ? popup.findView(popup.builder.popupAnimViewId) : null;
            if (animView == null) {
                animView = popup.contentView;
            }
            popup.builder.inAnimatorCallback.start(animView, new DismissAnimationListener(popup));
        }
    }
}
