/*
 * Moves the schema up one version: super receives kind and kind + 1, so kind 2 covers 2 to 3.
 * migrate runs the same single ALTER statement whatever the kind.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

/**
 * Schema migration from version kind to kind + 1. Version 3 added the channel's hidden flag,
 * whose column default of 0 the schema keeps.
 */
public final class DatabaseMigration extends Migration {
    public final byte kind;

    public DatabaseMigration(byte kind) {
        super(kind, kind + 1);
        this.kind = kind;
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        // SQLite only allows adding a NOT NULL column when a non-null default fills the existing
        // rows.
        SQLite.execSQL(connection, "ALTER TABLE `channel` ADD COLUMN `hidden` INTEGER NOT NULL DEFAULT 0");
    }
}
