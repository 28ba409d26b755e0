package unnamed;

/** Text sizes (Texts.sp) under the name some settings files call them by. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static long sp(int value) {
        return Texts.sp(value);
    }
}
