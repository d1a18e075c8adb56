package com.velbeno.utility;

import android.animation.Animator;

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
}
