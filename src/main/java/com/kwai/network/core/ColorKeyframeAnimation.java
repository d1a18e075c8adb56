/*
 * Color animation over integer keyframes; createAnimation wraps the same keyframe list in a new
 * ColorAnimation each time it is called.
 */
package com.kwai.network.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ColorKeyframeAnimation extends ValueKeyframeAnimation<Integer, Integer> {
    public ColorKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<Integer, Integer> 
     createAnimation 
    () {
        return new ColorAnimation(keyframes);
    }
}
