/*
 * Stateless helper with two identical shared instances that serves as a component factory, a popup
 * dismiss animator and a small string-formatting utility. The dismiss animation runs four property
 * animations together and reports completion to the caller's listener.
 */
package app.remoteconfig;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.util3.ComponentContainer;
import app.util3.ComponentFactory;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.kwai.library.widget.popup.common.PopupInterface;

public final class ShrinkFadeAnimationHelper implements ComponentFactory, PopupInterface.AnimatorCallback {
    public static final ShrinkFadeAnimationHelper SHRINK_FADE = new ShrinkFadeAnimationHelper();
    public static final ShrinkFadeAnimationHelper SHRINK_FADE_SECONDARY = new ShrinkFadeAnimationHelper();

    @Override
    public Object create(ComponentContainer container) {
        // Delegates creation entirely to the registrar, passing the given container.
        return RemoteConfigRegistrar.a(container);
    }

    // Fades the view and its parent out while shrinking the view to 80%.
    @Override
    public void animateDismiss(View view, Animator.AnimatorListener animatorListener) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.8f);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.8f);
        // The view's parent must be a View, or this cast throws ClassCastException.
        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat((View) view.getParent(), View.ALPHA, 1.0f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3, ofFloat4);
        animatorSet.setDuration(240L);
        // A factor of 1.5 eases out more sharply than the default 1.0, so most of the motion
        // happens early in the 240 ms.
        animatorSet.setInterpolator(new DecelerateInterpolator(1.5f));
        animatorSet.addListener(animatorListener);
        animatorSet.start();
    }

    /**
     * Appends first, separator, second and suffix in that order; for example 3, "x", 4, "" gives
     * "3x4".
     */
    public static void appendValues(StringBuilder builder, int first, String separator, int second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }
}
