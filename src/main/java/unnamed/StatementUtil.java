/*
 * columnIndex hands the statement and the column name to CursorUtil.columnIndex and returns its
 * result unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

/** CursorUtil's column lookup under the name DbQueryTask calls it by. */
public final class StatementUtil {
    public static int columnIndex(SQLiteStatement statement, String name) {
        return CursorUtil.columnIndex(statement, name);
    }
}
