package com.kwai.library.widget.refresh.utils;

import android.animation.Animator;

/**
 * Told when a path loading animation ends.
 */
public interface PathLoadingEndListener {
    void onAnimationEnd(Animator animation);
}
