package unnamed;

/**
 * Pairs a base loader with a weight so that equal pairs compare and hash alike.
 */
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
        if ((other instanceof WeightedFont)) {
            final var f = (WeightedFont) other;
            return f.base.equals(this.base) && f.weight == this.weight;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Equal base and weight always give the same hash, which equals relies on.
        return this.base.hashCode() + this.weight * 31;
    }
}
