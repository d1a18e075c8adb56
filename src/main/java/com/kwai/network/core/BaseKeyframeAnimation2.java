/*
 * Keeps a progress value over a list of keyframes and turns it into a value of type A. setProgress
 * clamps the value to the span of the keyframes and notifies listeners only when it changes.
 * getCurrentValue finds the keyframe holding that progress through findKeyframe, eases the linear
 * progress within it through the keyframe's interpolator, and passes both to the subclass's
 * getValue. findKeyframe caches its last answer in cachedKeyframe, so steady playback avoids a
 * search.
 */
package com.kwai.network.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation2<K, A> {

    /**
     * The last keyframe found; it is reused while progress stays within its [start, end) range.
     */
    public Keyframe<K> cachedKeyframe;

    public final List<? extends Keyframe<K>> keyframes;

    public ValueCallback2<A> valueCallback;

    public final List<AnimationListener> listeners = new ArrayList<>();
    public boolean isDiscrete = false;
    public float progress = 0f;

    public BaseKeyframeAnimation2(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void 
     setValueCallback 
    ( 
        ValueCallback2<A> valueCallback
    ) {
        this.valueCallback = valueCallback;
    }

    public float 
     getProgress 
    () {
        return progress;
    }

    /**
     * Returns the progress into the current keyframe between 0 and 1. This does not take into account
     * any interpolation that the keyframe may have.
     */
    public float 
     getLinearCurrentKeyframeProgress 
    () {
        // Discrete animations always report the start of the keyframe.
        if (isDiscrete) {
            return 0f;
        }
        Keyframe<K> keyframe = findKeyframe
        ();
        if (keyframe.isStatic
        ()) {
            return 0f;
        }
        // This is the linear fraction through the keyframe: start 0.2, end 0.6 and progress 0.3
        // give 0.1 / 0.4 = 0.25.
        return (progress - keyframe.getStartProgress
        ()) / (keyframe.getEndProgress
        () - keyframe.getStartProgress
        ());
    }

    public final float 
     getStartProgress 
    () {
        // With no keyframes the span defaults to 0 through 1.
        return keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress
        ();
    }

    public float 
     getEndProgress 
    () {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress
        ();
    }

    /**
     * @param progress value between 0 and 1
     */
    public void 
     setProgress 
    (float progress) {
        // Clamping: with keyframes spanning 0.1 to 0.9, an input of 1.2 is stored as 0.9.
        if (progress < getStartProgress
        ()) {
            progress = getStartProgress
            ();
        } else if (progress > getEndProgress
        ()) {
            progress = getEndProgress
            ();
        }

        // An unchanged progress returns early, so listeners fire once per real change.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners
        ();
    }

    public void 
     notifyListeners 
    () {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged
            ();
        }
    }

    public abstract A 
     getValue 
    (Keyframe<K> keyframe, float keyframeProgress);

    public A 
     getCurrentValue 
    () {
        final Keyframe<K> keyframe = findKeyframe
        ();
        final Keyframe<K> currentKeyframe = findKeyframe
        ();
        // Static keyframes skip the interpolator and use 0.
        final float currentProgress = currentKeyframe.isStatic
        () ? 0f : currentKeyframe.interpolator.getInterpolation
        (getLinearCurrentKeyframeProgress
        ());
        return getValue
        (keyframe, currentProgress);
    }

    public final Keyframe<K> 
     findKeyframe 
    () {
        if (cachedKeyframe != null && progress >= cachedKeyframe.getStartProgress
        () && progress < cachedKeyframe.getEndProgress
        ()) {
            return cachedKeyframe;
        }

        // The search starts from the last keyframe, so a progress at or past its start, including
        // the clamped end value, resolves there without a scan; an empty list throws here.
        Keyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
        if (progress < keyframe.getStartProgress
        ()) {
            // Scans backwards for the keyframe whose [start, end) holds progress; if none does,
            // keyframe is left at index 0.
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (progress >= keyframe.getStartProgress
                () && progress < keyframe.getEndProgress
                ()) {
                    break;
                }
            }
        }
        cachedKeyframe = keyframe;
        return keyframe;
    }

    public interface AnimationListener {
        void 
         onValueChanged 
        ();
    }
}
