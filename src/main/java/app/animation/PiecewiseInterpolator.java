package app.animation;

import aegon.chrome.base.g_2;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1) {
            return 1;
        }
        if (input <= 0) {
            return 0;
        }

        final float[] values = this.values;
        final int index = Math.min((int) ((values.length - 1) * input), values.length - 2);
        final float step = this.step;

        float start = values[index];
        float end = values[index + 1];
        return g_2.lerp(end, start, (input - (index * step)) / step, start);
    }
}
