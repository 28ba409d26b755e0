package unnamed;

/** mutableStateOf (MathUtils) under the short name some settings files call it by. */
public final class rq1 {
    private rq1() {
    }

    public static wd2 P(Object value) {
        return MathUtils.mutableStateOf(value);
    }
}
