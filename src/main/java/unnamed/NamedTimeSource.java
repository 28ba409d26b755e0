/*
 * An abstract base holding a name, a persistence flag, an expiry that starts at -1 and a
 * TaskQueue. Subclasses supply computeDuration, and toString returns the name.
 */
package unnamed;

public abstract class NamedTimeSource {
    public final String name;
    public final boolean persistent;
    public long expiresAt;
    public okhttp3.internal.concurrent.TaskQueue listener;

    public NamedTimeSource(String str, boolean z) {
        // A null name throws NullPointerException here.
        str.getClass();
        this.name = str;
        this.persistent = z;
        this.expiresAt = -1L;
    }

    public abstract long computeDuration();

    public final String toString() {
        return this.name;
    }
}
