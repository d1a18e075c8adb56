/*
 * Builds single-keyframe animations that run from frame 0 to 1 with a linear interpolator, and
 * checks that the value at a progress is the straight blend of the start and end values.
 */
package com.kwai.network.core;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyframeValueTest {

    @Test
    public void animationsBlendTheirKeyframeAtTheProgress() {
        BaseKeyframeAnimation2<Float, Float> radius = new AdElement(Collections.singletonList(
                new Keyframe<>(null, 0f, 10f, new LinearInterpolator(), 0f, 1f))).createAnimation();
        radius.setProgress(0.25f);
        // With a start of 0 and an end of 10 at progress 0.25, the value is 0 + 0.25 × 10 = 2.5.
        assertEquals(2.5f, radius.getCurrentValue(), 1e-4f);

        BaseKeyframeAnimation2<PointF, PointF> position = new PointKeyframeAnimation(Collections.singletonList(
                new Keyframe<>(null, new PointF(0f, 0f), new PointF(10f, 20f), new LinearInterpolator(), 0f, 1f)))
                .createAnimation();
        position.setProgress(0.5f);
        // At progress 0.5, (0,0) to (10,20) gives (5,10); PointF equality compares the
        // coordinates.
        assertEquals(new PointF(5f, 10f), position.getCurrentValue());
    }
}
