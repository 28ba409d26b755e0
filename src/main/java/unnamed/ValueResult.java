/*
 * Wraps a value that may be a ResultFailure or ResultClosed marker. getValueOrNull maps any
 * ResultFailure to null and passes everything else through. Equality and hash follow the wrapped
 * value, and toString prints a ResultClosed value as is and anything else as Value(...).
 */
package unnamed;

public final class ValueResult {
    public final Object value;

    public ValueResult(Object obj) {
        this.value = obj;
    }

    public static final Object getValueOrNull(Object obj) {
        if (obj instanceof ResultFailure) {
            return null;
        }
        return obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ValueResult) && ObjectUtils.areEqual(this.value, ((ValueResult) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof ResultClosed) {
            return obj.toString();
        }
        return "Value(" + obj + ')';
    }

    public static final ResultFailure FAILED = new ResultFailure();
}
