/*
 * create chooses between a row and a column measure policy by the runtime type of the arrangement.
 */
package unnamed;

/** The column and row measure policies under the name SettingsSectionContent builds them by: a spaced arrangement (ShapeHolder) makes a row, aligned at the top; otherwise a column from the top with the given alignment. */
public final class LinearPolicies {
    private LinearPolicies() {
    }

    public static MeasurePolicy create(Object arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        if (arrangement instanceof ShapeHolder) {
            ShapeHolder spaced = (ShapeHolder) arrangement;
            // For a ShapeHolder, its space and alignment kind build a SpacedArrangement with top
            // alignment, and the alignment argument is not used.
            return Rows.rowMeasurePolicy(new SpacedArrangement(spaced.space, new AlignmentLambda(spaced.alignment.kind)), ComposeNodes.ALIGN_TOP, composer, changed);
        }
        // Any other arrangement, including null, is ignored and the column always starts at the
        // top. alignment must be an AlignmentBias or null, or the cast throws.
        return Columns.columnMeasurePolicy(Arrangements.TOP, (AlignmentBias) alignment, composer, changed);
    }
}
