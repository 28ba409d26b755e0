/*
 * Passes null to the super constructor as the default, and keeps defaultFactory and kind as
 * fields.
 */
package unnamed;

/** Stands in for the UI toolkit: a static composition local; where none is provided it reads null. */
public final class ItemStyle extends ProvidableLocal {
    public final Object defaultFactory;
    public final byte kind;

    public ItemStyle(Object defaultFactory, byte kind) {
        super(null);
        this.defaultFactory = defaultFactory;
        this.kind = kind;
    }
}
