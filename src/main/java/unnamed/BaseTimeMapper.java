/*
 * Converts packed colours between two colour spaces through XYZ. convert unpacks red, green, blue
 * and alpha, maps the colour into XYZ with the transform space, optionally scales each component,
 * and rebuilds it in the destination space. The first constructor derives these spaces and the
 * scale from a pair of spaces and a mode; the second takes them ready-made. map delegates to
 * convert.
 */
package unnamed;

public class BaseTimeMapper {

    public final ColorSpace destination;

    public final float[] componentScale;

    public final ColorSpace source;

    public final ColorSpace transform;

    public BaseTimeMapper(ColorSpace colorSpace, ColorSpace colorSpace2, int i) {
        // A space whose id equals this marker value is first replaced through
        // SettingsLoader.convertToSrgb; any other space is used as given.
        ColorSpace convertedSource = MathFunctions.equalsId(colorSpace.id, 12884901888L) ? SettingsLoader.convertToSrgb(colorSpace) : colorSpace;
        ColorSpace convertedDestination = MathFunctions.equalsId(colorSpace2.id, 12884901888L) ? SettingsLoader.convertToSrgb(colorSpace2) : colorSpace2;
        float[] whitePoint = RetryPolicyFactory.DEFAULT_WHITE;
        float[] scale = null;
        if (i == 3) {
            boolean sourceMatches = MathFunctions.equalsId(colorSpace.id, 12884901888L);
            boolean destinationMatches = MathFunctions.equalsId(colorSpace2.id, 12884901888L);
            // Scale only when exactly one of the two spaces matches
            if (sourceMatches != destinationMatches) {
                // The matching space must be an RgbColorSpace, or this cast throws. Its white
                // point drives the scale.
                ColorTransform colorTransform = ((RgbColorSpace) (!sourceMatches ? colorSpace2 : colorSpace)).transform;
                float[] sourceWhitePoint = sourceMatches ? colorTransform.whitePoint() : whitePoint;
                if (destinationMatches) {
                    whitePoint = colorTransform.whitePoint();
                }
                // If the source matches, each factor is its white point over the default white. If
                // the destination matches, each factor is the default white over its white point.
                // With a mode other than 3, or with both or neither space matching, the scale
                // stays null and convert skips scaling.
                scale = new float[]{sourceWhitePoint[0] / whitePoint[0], sourceWhitePoint[1] / whitePoint[1], sourceWhitePoint[2] / whitePoint[2]};
            }
        }
        // source holds the original second space, not the converted one, and it goes to fromXyz as
        // the last argument.
        this.source = colorSpace2;
        this.transform = convertedSource;
        this.destination = convertedDestination;
        this.componentScale = scale;
    }

    public long convert(long j) {
        float red = TimeValue.red(j);
        float green = TimeValue.green(j);
        float blue = TimeValue.blue(j);
        float alpha = TimeValue.alpha(j);
        ColorSpace colorSpace = this.transform;
        long xyPacked = colorSpace.toXyPacked(red, green, blue);
        // x and y share one long as float bits, so 0x3F80000040000000 unpacks to x = 1.0 and y =
        // 2.0.
        float x = Float.intBitsToFloat((int) (xyPacked >> 32));
        float y = Float.intBitsToFloat((int) (xyPacked & 4294967295L));
        float z = colorSpace.toZ(red, green, blue);
        float[] scale = this.componentScale;
        if (scale != null) {
            x *= scale[0];
            y *= scale[1];
            z *= scale[2];
        }
        return this.destination.fromXyz(x, y, z, alpha, this.source);
    }

    public BaseTimeMapper(ColorSpace colorSpace, ColorSpace colorSpace2, ColorSpace colorSpace3, float[] scale) {
        this.source = colorSpace;
        this.transform = colorSpace2;
        this.destination = colorSpace3;
        this.componentScale = scale;
    }

    // s5g (IdentityTimeMapper overrides it): a colour converted, as convert does.
    public long map(long j) {
        return convert(j);
    }
}
