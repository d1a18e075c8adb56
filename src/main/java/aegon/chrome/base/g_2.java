package aegon.chrome.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.kwai.library.widget.popup.common.PopupInterface;

/**
 * Shared helpers that the shrinker moved here: the toast fade-in animation and linear interpolation.
 */
public final class g_2 {

    /**
     * The default toast in animation: fades a view in over 200 ms.
     */
    public static final PopupInterface.AnimatorCallback toastInAnimator = new PopupInterface.AnimatorCallback() {
        @Override
        public void startAnimator(View view, Animator.AnimatorListener listener) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f).setDuration(200L);
            animator.addListener(listener);
            animator.start();
        }
    };

    private g_2() {
    }

    /**
     * Interpolates from start toward end by fraction: (end - start) * fraction + base.
     */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
