package unnamed;

/** A string helper under the short name some settings files call it by: prefix, number, suffix. */
public final class ja1 {
    private ja1() {
    }

    public static String z(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    // switch2: a prefix and a number (SwitchTask2's kind 6).
    public static String B(String prefix, int value) {
        return prefix + value;
    }
}
