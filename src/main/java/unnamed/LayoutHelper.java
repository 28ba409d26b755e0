/*
 * box returns a new ColumnPolicy built from the arrangement and horizontal alignment on every
 * call. composer and changed are not read.
 */
package unnamed;

/** Stands in for the UI toolkit: the column measure policy under the name the channel management reads. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static ColumnPolicy box(Arrangements arrangement, AlignmentBias horizontal, Composer composer, int changed) {
        return new ColumnPolicy(arrangement, horizontal);
    }
}
