/*
 * Pairs a base FontTypefaceLoader with an integer weight, so two instances are equal exactly when
 * their base loaders are equal and their weights match. hashCode adds weight times 31 to the base
 * hash, so equal instances hash alike. All three typeface creation methods throw
 * UnsupportedOperationException, so the class works as a comparable key, and calling any loading
 * method fails.
 */
package unnamed;

public final class WeightedFont extends FontTypefaceLoader {
    public final FontTypefaceLoader base;
    public final int weight;

    public WeightedFont(FontTypefaceLoader base, int weight)
    {
        super(0);
        this.base = base;
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object other)
    {
        // The class is final, so this matches only WeightedFont instances, and null fails the
        // test.
        if ((other instanceof WeightedFont)) {
            final var f = (WeightedFont) other;
            return f.base.equals(this.base) && f.weight == this.weight;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // For example, a base hash of 100 with weight 400 gives 100 plus 12400, which is 12500.
        return this.base.hashCode() + this.weight * 31;
    }

    // FontTypefaceLoader's three abstract loads, which the first commit gives WeightedFont no bodies for.
    @Override
    public final FontResult createFromByteBufferInternal(FontBuffer source, java.nio.ByteBuffer buffer) {
        throw new UnsupportedOperationException("WeightedFont.createFromByteBufferInternal is not in the first commit");
    }

    @Override
    public final android.graphics.Typeface createFromFontFamilies(android.content.Context context, FontEntry[] fonts) {
        throw new UnsupportedOperationException("WeightedFont.createFromFontFamilies is not in the first commit");
    }

    @Override
    public final android.graphics.Typeface createFromFontInfo(android.content.Context context, FontFamilyEntry fontInfo, android.content.res.Resources resources) {
        throw new UnsupportedOperationException("WeightedFont.createFromFontInfo is not in the first commit");
    }
}
