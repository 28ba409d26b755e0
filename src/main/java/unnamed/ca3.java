/*
 * Extends SQLiteStatement with J and h, so callers can step through rows and read text by column
 * index.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

/** Stand-in: Room's statement under the short name RowMapper's query bodies use: J steps, h reads a text column. SqlStatement implements it. */
public interface ca3 extends SQLiteStatement {
    boolean J();

    String h(int index);
}
