/*
 * Builds Room's TableInfo.Index at construction from name, uniqueness, columns and orders, passing
 * them as given.
 */
package unnamed;

import androidx.room.util.TableInfo;
import java.util.List;

/** One index of a table as the schema expects it. */
public final class IndexSpec {
    public final TableInfo.Index index;

    public IndexSpec(String name, boolean unique, List<String> columns, List<String> orders) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }
}
