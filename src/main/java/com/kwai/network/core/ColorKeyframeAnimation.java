package com.kwai.network.core;

import java.util.List;

/**
 * Color animation over integer keyframes; createAnimation builds a ColorAnimation from the same
 * keyframes.
 */
public class ColorKeyframeAnimation extends ValueKeyframeAnimation<Integer, Integer> {
    public ColorKeyframeAnimation(List<AnimationKeyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<Integer, Integer> 
     createAnimation 
    () {
        return new ColorAnimation(keyframes);
    }
}
