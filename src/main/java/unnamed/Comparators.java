/*
 * Orders recordings by start, ascending, with Long.compare, which cannot overflow as a subtraction
 * could. kind is not consulted.
 */
package unnamed;

import java.util.Comparator;

/** Kind 11: recordings by start time (the scheduled-recordings dialog). */
public final class Comparators implements Comparator<Object> {
    public final byte kind;

    public Comparators(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((RecordingInfo) a).start, ((RecordingInfo) b).start);
    }
}
