package util;

public class MathUtils {
    /**
     * base + t * (a - b): with b as base, the point a fraction t of the way from b to a.
     */
    public static float lerp(float a, float b, float t, float base) {
        return base + t * (a - b);
    }
}
