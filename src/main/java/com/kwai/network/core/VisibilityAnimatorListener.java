package com.kwai.network.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows or hides a view when its visibility animation ends: a positive value shows it.
 */
public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    private final View mView;
    private final float[] mValues;

    public VisibilityAnimatorListener(View view, float[] values) {
        mView = view;
        mValues = values;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        mView.setVisibility(mValues[0] > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
