/*
 * A single shared scope object, INSTANCE, handed to column content.
 */
package unnamed;

/** Stands in for the UI toolkit: the scope a column's content runs in. */
public final class ColumnScopeImpl extends Holder implements iy, TvGridState, ColumnContentScope {
    public static final ColumnScopeImpl INSTANCE = new ColumnScopeImpl();
}
