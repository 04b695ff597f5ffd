/*
 * Maps an input in [0, 1] onto a table of samples spaced interval apart; inputs at or beyond
 * either end return exactly 0 or 1.
 */
package animation;

import android.view.animation.Interpolator;

import util.MathUtils;

/**
 * Interpolates linearly between evenly spaced values of a lookup table.
 */
public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;

    public final float interval;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        interval = 1 / (float) (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1) {
            return 1;
        }
        if (input <= 0) {
            return 0;
        }

        // Five values give interval 0.25; input 0.6 picks index 2 and progress 0.4. The min keeps
        // index+1 inside the array, which needs at least two values.
        int index = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float progress = (input - (interval * index)) / interval;
        return MathUtils.lerp(values[index + 1], values[index], progress, values[index]);
    }
}
