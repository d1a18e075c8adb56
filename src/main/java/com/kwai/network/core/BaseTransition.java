/*
 * Base for view transitions that play a batch of animators together and stop them when playback
 * stops. playAnimators cancels any current AnimatorSet before starting a new one, so each
 * transition has at most one set running from this class. onStop cancels whichever set is current.
 */
package com.kwai.network.core;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.List;
import java.util.Map;

public abstract class BaseTransition implements PlaybackListener {
    public final Map<Integer, ViewHolder> viewHolders;
    public AnimatorSet animatorSet;
    public final TransitionHost host;

    public void playAnimators(List<Animator> list) {
        // An empty list returns at once and leaves any running set untouched.
        if (list.size() > 0) {
            AnimatorSet animatorSet = this.animatorSet;
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            this.animatorSet = new AnimatorSet();
            this.animatorSet.playTogether(list);
            // A failed start is logged instead of rethrown, so the caller still returns normally
            // and the new set stays stored.
            try {
                this.animatorSet.start();
            } catch (IllegalStateException e) {
                AdLogger.logException("ADBaseTransition", "playAnimator: ", e);
            }
        }
    }

    public BaseTransition(TransitionHost host, Map<Integer, ViewHolder> map) {
        this.host = host;
        this.viewHolders = map;
    }

    @Override
    public void onStop() {
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
