package com.kwai.network.core;

import android.animation.Animator;

import ad.sdk.AdAnimationListener;

/**
 * Animator listener of the ad views; start and end go to AdAnimationListener unless overridden.
 */
public interface AdAnimation extends Animator.AnimatorListener {
    @Override
    default void onAnimationStart(Animator animator) {
        AdAnimationListener.onAnimationStart(this, animator);
    }

    @Override
    default void onAnimationEnd(Animator animator) {
        AdAnimationListener.onAnimationEnd(this, animator);
    }
}
