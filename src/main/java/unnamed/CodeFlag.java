/*
 * Holds a one-byte code and an on/off flag as an immutable value, with equality and hashing based
 * on both fields.
 */
package unnamed;

public final class CodeFlag {

    /**
     * Shared value with code 0 and the flag off.
     */
    public static final CodeFlag DEFAULT = new CodeFlag(0, false);
    public final byte code;
    public final boolean enabled;

    public CodeFlag(int i, boolean z) {
        // Only the low 8 bits of i are kept, as a signed byte: 200 is stored as -56, and 256 as 0.
        this.code = (byte)i;
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class cls = o.getClass();

                if (CodeFlag.class == cls) {
                    CodeFlag ctmFlag = (CodeFlag) o;
                    if (code == ctmFlag.code && enabled == ctmFlag.enabled)
                        return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each distinct pair gets a distinct hash: code 3 enabled gives 3 << 1 + 1 = 7, and code 3
        // disabled gives 6.
        return (code << 1) + (enabled ? 1 : 0);
    }
}
