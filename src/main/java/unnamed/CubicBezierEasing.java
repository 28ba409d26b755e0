/*
 * At class load it fills a table from a cubic curve whose horizontal controls are 0.175 and 0.35
 * and whose vertical controls are 0.5 and 1.0. For each input it bisects for the curve parameter.
 * lookupCurve then clamps a fraction, finds its table interval, and returns the interpolated value
 * together with that interval's slope.
 */
package unnamed;

/**
 * Table of curve values sampled at 101 evenly spaced points in [0, 1], with a lookup that
 * interpolates linearly between neighbouring points.
 */
public abstract class CubicBezierEasing {
    /**
     * Entry i holds the curve output at input i/100; entry 100 is set to 1 directly because the
     * loop stops at 99.
     */
    public static final float[] arcLengthTable = new float[101];

    static {
        float[] secondTable = new float[101];
        // firstStart is not reset between targets. The targets rise and the horizontal coordinate
        // rises with t, so each search can start from the previous solution.
        float firstStart = 0.0F;
        float secondStart = 0.0F;
        for (int i = 0; i < 100; i++) {
            float target = i / 100.0F;
            float firstEnd = 1.0F;
            float t;
            float oneMinusT;
            float weight;
            float cube;
            // Bisect until the first curve hits the target
            while (true) {
                t = (firstEnd - firstStart) / 2.0F + firstStart;
                oneMinusT = 1.0F - t;
                weight = t * 3.0F * oneMinusT;
                cube = t * t * t;
                float curve = (t * 0.35000002F + oneMinusT * 0.175F) * weight + cube;
                if (Math.abs(curve - target) < 1e-05) {
                    break;
                }
                // A curve value above the target moves the upper end down and one below moves the
                // lower end up, until the gap is under 1e-5.
                if (curve > target) {
                    firstEnd = t;
                    continue;
                }
                firstStart = t;
            }
            // The vertical coordinate is evaluated at the t just found, using controls 0.5 and
            // 1.0.
            arcLengthTable[i] = (oneMinusT * 0.5F + t) * weight + cube;
            float secondEnd = 1.0F;
            float u;
            float oneMinusU;
            float weight2;
            float cube2;
            // Bisect until the second curve hits the target
            while (true) {
                u = (secondEnd - secondStart) / 2.0F + secondStart;
                oneMinusU = 1.0F - u;
                weight2 = u * 3.0F * oneMinusU;
                cube2 = u * u * u;
                float curve = (oneMinusU * 0.5F + u) * weight2 + cube2;
                if (Math.abs(curve - target) < 1e-05) {
                    break;
                }
                if (curve > target) {
                    secondEnd = u;
                    continue;
                }
                secondStart = u;
            }
            secondTable[i] = (u * 0.35000002F + oneMinusU * 0.175F) * weight2 + cube2;
        }
        secondTable[100] = 1.0F;
        arcLengthTable[100] = 1.0F;
    }

    /**
     * For 0.257 the index is 25, the slope is (table[26] - table[25]) / 0.01 and the value is
     * table[25] + 0.007 * slope. Inputs at or above 1 give value 1 and slope 0, and inputs below 0
     * are clamped to index 0.
     */
    public static CurvePoint lookupCurve(float fraction) {
        float slope = 0.0F;
        float value = 1.0F;
        float clamped = kotlin.ranges.RangesKt.coerceIn(fraction, 0.0F, 1.0F);
        int index = (int) (100.0F * clamped);
        if (index < 100) {
            float start = index / 100.0F;
            int next = index + 1;
            float[] table = arcLengthTable;
            float startValue = table[index];
            slope = (table[next] - startValue) / (next / 100.0F - start);
            value = (clamped - start) * slope + startValue;
        }
        return new CurvePoint(value, slope);
    }
}
