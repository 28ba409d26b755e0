/*
 * Short static names over mutableStateOf and media3's index check.
 */
package unnamed;

/** mutableStateOf (MathUtils) under the short name some settings files call it by. */
public final class rq1 {
    private rq1() {
    }

    public static wd2 P(Object value) {
        return MathUtils.mutableStateOf(value);
    }

    // SinglePeriodTimeline: media3's Assertions.checkIndex(index, 0, size)
    public static int p(int index, int size) {
        // Returns index when 0 <= index < size and throws IndexOutOfBoundsException otherwise; for
        // example, p(0, 1) gives 0 and p(1, 1) throws.
        return androidx.media3.common.util.Assertions.checkIndex(index, 0, size);
    }
}
