/*
 * Reads a table's live schema into a TableSpec, and takes the option list of an FTS CREATE
 * statement by letting Room's FtsTableInfo parse it.
 */
package unnamed;

import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import java.util.Collections;
import java.util.Set;

public final class TableSpecs {
    /** The table as the database holds it. */
    public static TableSpec read(SQLiteConnection connection, String tableName) {
        return new TableSpec(TableInfo.read(connection, tableName));
    }

    /** The options (tokenizer, content table ...) of an FTS table's CREATE statement. */
    public static Set<String> parseOptions(String createSql) {
        // The empty name and column set are never read; only the options parsed from createSql are
        // returned.
        return new FtsTableInfo("", Collections.emptySet(), createSql).options;
    }
}
