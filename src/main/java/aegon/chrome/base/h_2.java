package aegon.chrome.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.kwai.library.widget.popup.common.PopupInterface;

/**
 * Shared helper that the shrinker moved here: the toast fade-out animation.
 */
public final class h_2 {

    /**
     * The default toast out animation: fades a view out over 200 ms.
     */
    public static final PopupInterface.AnimatorCallback toastOutAnimator = new PopupInterface.AnimatorCallback() {
        @Override
        public void startAnimator(View view, Animator.AnimatorListener listener) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f).setDuration(200L);
            animator.addListener(listener);
            animator.start();
        }
    };

    private h_2() {
    }
}
