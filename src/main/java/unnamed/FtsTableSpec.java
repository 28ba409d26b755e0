/*
 * Wraps Room's FtsTableInfo so that two specs are equal and hash alike exactly when their column
 * and option sets match; the table name is always the empty string, so the name never makes two
 * specs differ.
 */
package unnamed;

import androidx.room.util.FtsTableInfo;
import java.util.Set;

/** An FTS table by its column names and its options, compared as Room compares them. */
public final class FtsTableSpec {
    public final FtsTableInfo info;

    public FtsTableSpec(Set<String> columns, Set<String> options) {
        this.info = new FtsTableInfo("", columns, options);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FtsTableSpec && info.equals(((FtsTableSpec) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
