/*
 * Both floats are final and set only in the constructor, so a point never changes after it is
 * created.
 */
package unnamed;

/** One looked-up point of the easing table: the curve's value and its slope there. */
public final class CurvePoint {
    public final float value;
    public final float slope;

    public CurvePoint(float value, float slope) {
        this.value = value;
        this.slope = slope;
    }
}
