/*
 * Measures text laid out from a source, density and progress by building a paragraph of i
 * generated lines and reading its size.
 */
package unnamed;

public abstract class ResultPacking {
    public static final String PADDING = Strings.repeat("H", 10);

    // width in the upper 32 bits, height in the lower 32 bits
    public static long getPackedResult(Source source, Density density, Progress progress) {
        // Lays out a single line with the flag off.
        ParagraphLayout createResult = createResult(source, density, progress, 1, false);
        long g = ResultUtils.ceilToInt(createResult.input.getMaxIntrinsicWidth());
        int h = ResultUtils.ceilToInt(createResult.height);
        // Height is masked to its low 32 bits so that a negative int cannot spread sign bits into
        // the width. For example, width 120 and height 40 pack to (120 << 32) | 40.
        return (g << 32) | (h & 4294967295L);
    }

    public static final ParagraphLayout createResult(Source source, Density density, Progress progress, int i, boolean z) {
        // Maps each index 0 to i-1 through the kind-24 lambda and joins the results with newlines,
        // giving i lines.
        String text = CollectionUtils.joinToString(MathUtils.until(0, i), "\n", null, null, new MappingLambda((byte) 24), 30);
        ParagraphInput paragraphInput = new ParagraphInput(text, source, EmptyList.INSTANCE, EmptyList.INSTANCE, progress, density, z);
        return new ParagraphLayout(paragraphInput, i, 1, ConstraintsUtils.create(0, 0, 0, 0, 15));
    }
}
