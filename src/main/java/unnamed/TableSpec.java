/*
 * Wraps Room's TableInfo, so that a table the schema expects and one read from the database
 * compare by TableInfo's own equals and hashCode. The second constructor unwraps the column and
 * index specs into TableInfo's types before building it.
 */
package unnamed;

import androidx.room.util.TableInfo;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** A table as the schema expects it or as the database holds it, compared as Room compares them. */
public final class TableSpec {
    public final TableInfo info;

    public TableSpec(TableInfo info) {
        this.info = info;
    }

    /**
     * foreignKeys goes to TableInfo as a raw set, so its elements must already be
     * TableInfo.ForeignKey.
     */
    public TableSpec(String name, Map<String, ColumnSpec> columns, Set foreignKeys, Set<IndexSpec> indices) {
        Map<String, TableInfo.Column> infoColumns = new LinkedHashMap<>();
        columns.forEach((key, spec) -> infoColumns.put(key, spec.column));
        Set<TableInfo.Index> infoIndices = new LinkedHashSet<>();
        for (IndexSpec spec : indices) {
            infoIndices.add(spec.index);
        }
        this.info = new TableInfo(name, infoColumns, foreignKeys, infoIndices);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableSpec && info.equals(((TableSpec) other).info);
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
