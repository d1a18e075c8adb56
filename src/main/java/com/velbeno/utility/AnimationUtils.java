package com.velbeno.utility;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Animation helpers.
 */
public final class AnimationUtils {

    /**
     * An animator listener with empty callbacks, for listeners that need only some of them.
     */
    public static class SimpleAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * Brings a bottom panel in: the panel slides up from below the screen (from above when
     * fromTop) while its bottom bar fades in from fromAlpha. The listener, if any, hears the
     * animation; a null bar only slides the panel.
     */
    public static Animator startEnterAnimation(View panel, View bar, float fromAlpha, boolean fromTop, long duration,
                                               Animator.AnimatorListener listener) {
        float distance = panel.getHeight() > 0 ? panel.getHeight() : panel.getResources().getDisplayMetrics().heightPixels;
        AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder builder = set.play(ObjectAnimator.ofFloat(panel, View.TRANSLATION_Y, fromTop ? -distance : distance, 0f));
        if (bar != null) {
            builder.with(ObjectAnimator.ofFloat(bar, View.ALPHA, fromAlpha, 1f));
        }
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
        return set;
    }

    /** The same enter animation, under the name the more-apps sheet uses. */
    public static Animator animateIn(View panel, View bar, float fromAlpha, boolean fromTop, long duration,
                                     Animator.AnimatorListener listener) {
        return startEnterAnimation(panel, bar, fromAlpha, fromTop, duration, listener);
    }
}
