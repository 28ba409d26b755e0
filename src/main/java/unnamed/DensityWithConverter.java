/*
 * Converts between pixels, dp and sp for one screen density and font scale. Dp and px conversions
 * use density alone (px = dp × density), while sp values pass through the ScaleConverter. The size
 * and rounding helpers hand this object to BuilderUtils, so they see the same density.
 */
package unnamed;

public final class DensityWithConverter implements DensityScale {
    public final float density;
    public final float fontScale;
    public final ScaleConverter converter;

    public DensityWithConverter(float density, float fontScale, ScaleConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final float toPx(long j) {
        // 4294967296L is the packed Sp unit type
        if (UnitKinds.isSame(PackedUnits.typeOf(j), 4294967296L)) {
            return converter.fromSpValue(PackedUnits.valueOf(j));
        }
        Errors.throwIllegalArgumentException("Only Sp can convert to Px");
        return 0.0f;
    }

    @Override
    public final int roundToPx(float f) {
        return BuilderUtils.roundToPx(f, this);
    }

    @Override
    public final long toDpSize(long j) {
        return BuilderUtils.toDpSize(j, this);
    }

    @Override
    public final float toDp(long j) {
        return BuilderUtils.toDp(j, this);
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DensityWithConverter)) {
            return false;
        }
        DensityWithConverter that = (DensityWithConverter) object;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.density, that.density) == 0
                && Float.compare(this.fontScale, that.fontScale) == 0
                && this.converter.equals((Object) that.converter);
    }

    @Override
    public final long toSp(float f) {
        // Px is divided by density first, then converted to sp and packed with the Sp type; e.g.
        // density 2 and 48 px give 24 dp before the converter sees it.
        return ResultUtils.pack(converter.toSpValue(toDpFromPx(f)), 4294967296L);
    }

    @Override
    public final int hashCode() {
        return this.converter.hashCode()
                + BuilderUtils.hashFloat(this.fontScale, Float.floatToIntBits(this.density) * 31, 31);
    }

    @Override
    public final float toDpFromInt(int i) {
        return ((float) i) / getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final float toDpFromPx(float px) {
        return px / getDensity();
    }

    @Override
    public final String toString() {
        return BuilderUtils.startBuilder("DensityWithConverter(density=", this.density, ", fontScale=", this.fontScale,
                ", converter=").append(this.converter).append(")").toString();
    }

    @Override
    public final long plusSize(long size) {
        return BuilderUtils.plusSize(size, this);
    }

    @Override
    public final float toPxFromDp(float dp) {
        // E.g. density 2.75 and 16 dp give 44 px; toDpFromPx is its inverse.
        return getDensity() * dp;
    }
}
