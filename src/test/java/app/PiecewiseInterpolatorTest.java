/*
 * Tests that the interpolator spreads its table evenly over the range from 0 to 1, interpolates
 * linearly between table points, and returns 0 below the range and 1 above it, whatever the
 * table's end values are.
 */
package app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import animation.PiecewiseInterpolator;

public class PiecewiseInterpolatorTest {
    @Test
    public void interpolatesBetweenTheTableValuesAndClampsTheEnds() {
        // Four values give three equal segments, with table points at 0, 1/3, 2/3 and 1.
        PiecewiseInterpolator interpolator = new PiecewiseInterpolator(new float[]{0f, 0.5f, 0.6f, 0.2f}) {
        };
        assertEquals(0f, interpolator.getInterpolation(-0.5f), 0f);
        assertEquals(1f, interpolator.getInterpolation(1.5f), 0f);
        // An input of 1/3 falls exactly on the second table point.
        assertEquals(0.5f, interpolator.getInterpolation(1 / 3f), 1e-5f);
        // An input of 0.5 is halfway between 0.5 at 1/3 and 0.6 at 2/3, so the result is 0.55.
        assertEquals(0.55f, interpolator.getInterpolation(0.5f), 1e-5f);
        // The last segment runs from 0.6 down to 0.2.
        assertEquals(0.4f, interpolator.getInterpolation(5 / 6f), 1e-5f);
    }
}
