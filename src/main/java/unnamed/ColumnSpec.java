/*
 * Wraps Room's expected column description. The constructor takes the primary key position first
 * and reorders the values into TableInfo.Column's own order.
 */
package unnamed;

import androidx.room.util.TableInfo;

/** One column of a table as the schema expects it. */
public final class ColumnSpec {
    public final TableInfo.Column column;

    public ColumnSpec(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
