package unnamed;

/** Text sizes (Texts.sp) under the name some screens call them by. */
public final class CommonUtil {
    private CommonUtil() {
    }

    public static long sp(int value) {
        return Texts.sp(value);
    }
}
