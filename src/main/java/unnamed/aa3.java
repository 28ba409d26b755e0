/*
 * Adds Q to SQLiteConnection, which prepares SQL text into a ca3 statement that can be stepped and
 * read.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

/** Stand-in: Room's connection under the short name RowMapper's and PlaylistImporter's query bodies use; Q prepares a statement. DatabaseConnection implements it. */
public interface aa3 extends SQLiteConnection {
    ca3 Q(String sql);
}
