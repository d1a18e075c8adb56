/*
 * Animator listener that passes only the end callback on to a wrapped PathLoadingEndListener and
 * leaves every other callback to its base class.
 */
package ui.animation;

import android.animation.Animator;

import com.kwai.library.widget.refresh.utils.PathLoadingEndListener;
import com.velbeno.utility.AnimationUtils;

public final class AnimatorEndForwarder extends AnimationUtils.SimpleAnimatorListener {

    public final PathLoadingEndListener listener;

    public AnimatorEndForwarder(PathLoadingEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The wrapped listener receives the same Animator instance and must be non-null when the
        // animation ends.
        listener.onAnimationEnd(animation);
    }
}
