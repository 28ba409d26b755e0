package unnamed;

import java.util.ArrayList;

/** A list being built (Kotlin's ListBuilder): writable until it is sealed read-only. */
public final class Builder extends ArrayList<Object> {
    public static final Builder EMPTY = new Builder(0);
    public boolean isReadOnly;
    public int length;

    static {
        EMPTY.isReadOnly = true;
    }

    public Builder(int capacity) {
        super(capacity);
    }

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object o) {
        checkIsMutable();
        length++;
        return super.add(o);
    }
}
