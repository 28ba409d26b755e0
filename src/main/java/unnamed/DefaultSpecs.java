/*
 * Creates one shared StaticLocal at class load from a ValueFactory.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final StaticLocal defaults;

    static {
        ValueFactory factory = new ValueFactory((byte) 24);
        defaults = new StaticLocal(factory);
    }
}
