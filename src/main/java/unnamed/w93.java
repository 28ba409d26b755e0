/*
 * Both overloads of a reach Rows.rowMeasurePolicy with the composer cast to Composer; only the ef
 * overload builds a new arrangement first.
 */
package unnamed;

/** The row measure policy (Rows.rowMeasurePolicy) under the short name some settings files call it by. */
public final class w93 {
    private w93() {
    }

    public static x93 a(ef arrangement, AlignmentBias alignment, f91 composer, int changed) {
        // An ef is rebuilt as a SpacedArrangement from its space and a new AlignmentLambda of its
        // alignment's kind.
        return Rows.rowMeasurePolicy(new SpacedArrangement(arrangement.space, new AlignmentLambda(arrangement.alignment.kind)), alignment, (Composer) composer, changed);
    }

    public static x93 a(Arrangements arrangement, AlignmentBias alignment, f91 composer, int changed) {
        return Rows.rowMeasurePolicy(arrangement, alignment, (Composer) composer, changed);
    }
}
