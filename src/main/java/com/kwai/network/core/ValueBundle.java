/*
 * Holder whose four final fields pair start and end color keyframe animations with start and end
 * ad elements. All four are set once, in the constructor.
 */
package com.kwai.network.core;

public class ValueBundle {
    public final ColorKeyframeAnimation startValue;
    public final ColorKeyframeAnimation endValue;
    public final AdElement startPoint;
    public final AdElement endPoint;

    public ValueBundle(ColorKeyframeAnimation startValue, ColorKeyframeAnimation endValue, AdElement startPoint, AdElement endPoint) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }
}
