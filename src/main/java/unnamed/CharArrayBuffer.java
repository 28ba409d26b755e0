/*
 * Growable char buffer: chars holds the storage, length counts the used slots, build returns a
 * copy cut to length, and ensureCapacity grows the array by at least doubling it.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuffer extends kotlinx.serialization.internal.PrimitiveArrayBuilder {
    public char[] chars;
    public int length;

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return this.length;
    }

    @Override
    public final Object build$kotlinx_serialization_core() {
        return Arrays.copyOf(this.chars, this.length);
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int i) {
        char[] cArr = this.chars;
        // A 10-slot array asked for 12 slots grows to 20, and asked for 25 it grows to exactly 25.
        if (cArr.length < i) {
            int length = cArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.chars = Arrays.copyOf(cArr, i);
        }
    }
}
