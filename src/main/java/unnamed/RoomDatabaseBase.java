/*
 * Makes Room's internal tracker setup available to subclasses as a final method. clearAllTables
 * passes every tracked table name to performClear with false.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

/**
 * Base of the app's Room database: lets the open delegate start the invalidation tracker and
 * clears every tracked table.
 */
public abstract class RoomDatabaseBase extends RoomDatabase {
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public void clearAllTables() {
        // The tracker holds the names of every table of the schema.
        performClear(false, getInvalidationTracker().getTableNames$room_runtime_release());
    }
}
