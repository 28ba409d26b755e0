/*
 * Runs one parameterized query on the DatabaseConnection it is invoked with and returns the first
 * matching row as a Channel, or null when there is none. The string held in tableName is handed to
 * prepare as the statement text, and binding always follows one order: playlistId at 1, searchText
 * at 2 and 3, includeHidden as 0 or 1 at 4, sortOrder at 5, then each entry of ids from 6 upward.
 * Both arms of the switch on kind run the same steps, and the statement is closed whether or not
 * reading succeeds.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class PlaylistGroupQuery implements Action2 {
   public final byte kind;
   public final String tableName;
   public final long playlistId;
   public final String searchText;
   public final boolean includeHidden;
   public final int sortOrder;
   public final List ids;

   public PlaylistGroupQuery(String tableName, long playlistId, String searchText, boolean includeHidden, int sortOrder, List ids, byte kind) {
      this.kind = kind;
      this.tableName = tableName;
      this.playlistId = playlistId;
      this.searchText = searchText;
      this.includeHidden = includeHidden;
      this.sortOrder = sortOrder;
      this.ids = ids;
   }

   @Override
   public final Object invoke(Object connectionArg) {
      try {
         byte kind = this.kind;
         String userAgent = null;
         Object result = null;
         List ids = this.ids;
         int sortOrder = this.sortOrder;
         // The flag becomes 0 or 1 because it is bound through bindLong.
         int includeHidden = this.includeHidden ? 1 : 0;
         String searchText = this.searchText;
         long playlistId = this.playlistId;
         String sql = this.tableName;
         switch (kind) {
            case 0:
               {
                  DatabaseConnection connection = (DatabaseConnection)connectionArg;
                  // prepare runs before the try, so a failure there leaves no statement to close.
                  SqlStatement statement = connection.prepare(sql);
                  try {
                     statement.bindLong(1, playlistId);
                     // searchText is bound to two placeholders; when it is null both get SQL NULL
                     // rather than text.
                     if (searchText == null) {
                        statement.bindNull(2);
                     } else {
                        statement.bindText(searchText, 2);
                     }
                     if (searchText == null) {
                        statement.bindNull(3);
                     } else {
                        statement.bindText(searchText, 3);
                     }
                     statement.bindLong(4, includeHidden);
                     statement.bindLong(5, sortOrder);
                     Iterator iterator = ids.iterator();
                     // ids fill placeholders from 6 in list order, so three ids land at 6, 7 and
                     // 8; an empty list binds nothing past 5, and the SQL must have one
                     // placeholder per id.
                     int argIndex = 6;
                     while (iterator.hasNext()) {
                        statement.bindText((String)iterator.next(), argIndex);
                        argIndex++;
                     }
                     // Column positions are looked up by name once before stepping, so the result
                     // columns may come in any order.
                     int idColumn = CursorUtil.columnIndex(statement, "id");
                     int playlistIdColumn = CursorUtil.columnIndex(statement, "playlistId");
                     int sortColumn = CursorUtil.columnIndex(statement, "sort");
                     int groupNameColumn = CursorUtil.columnIndex(statement, "groupName");
                     int nameColumn = CursorUtil.columnIndex(statement, "name");
                     int logoColumn = CursorUtil.columnIndex(statement, "logo");
                     int urlColumn = CursorUtil.columnIndex(statement, "url");
                     int tvgIdColumn = CursorUtil.columnIndex(statement, "tvgId");
                     int catchupDaysColumn = CursorUtil.columnIndex(statement, "catchupDays");
                     int catchupSourceColumn = CursorUtil.columnIndex(statement, "catchupSource");
                     int userAgentColumn = CursorUtil.columnIndex(statement, "userAgent");
                     int favoriteColumn = CursorUtil.columnIndex(statement, "favorite");
                     int hiddenColumn = CursorUtil.columnIndex(statement, "hidden");
                     // Only the first row is read; if step finds no row, result stays null and
                     // null is returned.
                     if (statement.step()) {
                        long id = statement.getLong(idColumn);
                        long rowPlaylistId = statement.getLong(playlistIdColumn);
                        // sort and catchupDays are narrowed from long with an int cast, so values
                        // outside the int range wrap.
                        int sort = (int)statement.getLong(sortColumn);
                        String groupName = statement.getText(groupNameColumn);
                        String name = statement.getText(nameColumn);
                        String logo = statement.getText(logoColumn);
                        String url = statement.getText(urlColumn);
                        String tvgId = statement.getText(tvgIdColumn);
                        int catchupDays = (int)statement.getLong(catchupDaysColumn);
                        String catchupSource = statement.getText(catchupSourceColumn);
                        // userAgent is read only when the column is not NULL; otherwise it stays
                        // null in the Channel.
                        if (!statement.isNull(userAgentColumn)) {
                           userAgent = statement.getText(userAgentColumn);
                           result = userAgent;
                        }
                        // Flags are true for any non-zero value after the int cast; a stored
                        // 4294967296 casts to 0 and reads as false.
                        boolean favorite = (int)statement.getLong(favoriteColumn) != 0;
                        boolean hidden = (int)statement.getLong(hiddenColumn) != 0;
                        // Overwrites result with the Channel built from the row.
                        result = new Channel(id, rowPlaylistId, sort, groupName, name, logo, url, tvgId, catchupDays, catchupSource, userAgent, favorite, hidden);
                     }
                  } finally {
                     // Runs on success and on any exception from binding, stepping or reading.
                     statement.close();
                  }
                  return result;
               }
            // Every kind other than 0 lands here and performs the same binding and reading as case
            // 0.
            default:
               {
                  DatabaseConnection connection = (DatabaseConnection)connectionArg;
                  SqlStatement statement = connection.prepare(sql);
                  try {
                     statement.bindLong(1, playlistId);
                     if (searchText == null) {
                        statement.bindNull(2);
                     } else {
                        statement.bindText(searchText, 2);
                     }
                     if (searchText == null) {
                        statement.bindNull(3);
                     } else {
                        statement.bindText(searchText, 3);
                     }
                     statement.bindLong(4, includeHidden);
                     statement.bindLong(5, sortOrder);
                     // Same id binding as case 0: positions 6 upward in list order.
                     Iterator iterator = ids.iterator();
                     int argIndex = 6;
                     while (iterator.hasNext()) {
                        statement.bindText((String)iterator.next(), argIndex);
                        argIndex++;
                     }
                     int idColumn = CursorUtil.columnIndex(statement, "id");
                     int playlistIdColumn = CursorUtil.columnIndex(statement, "playlistId");
                     int sortColumn = CursorUtil.columnIndex(statement, "sort");
                     int groupNameColumn = CursorUtil.columnIndex(statement, "groupName");
                     int nameColumn = CursorUtil.columnIndex(statement, "name");
                     int logoColumn = CursorUtil.columnIndex(statement, "logo");
                     int urlColumn = CursorUtil.columnIndex(statement, "url");
                     int tvgIdColumn = CursorUtil.columnIndex(statement, "tvgId");
                     int catchupDaysColumn = CursorUtil.columnIndex(statement, "catchupDays");
                     int catchupSourceColumn = CursorUtil.columnIndex(statement, "catchupSource");
                     int userAgentColumn = CursorUtil.columnIndex(statement, "userAgent");
                     int favoriteColumn = CursorUtil.columnIndex(statement, "favorite");
                     int hiddenColumn = CursorUtil.columnIndex(statement, "hidden");
                     // Same single-row read: no row means null is returned.
                     if (statement.step()) {
                        long id = statement.getLong(idColumn);
                        long rowPlaylistId = statement.getLong(playlistIdColumn);
                        int sort = (int)statement.getLong(sortColumn);
                        String groupName = statement.getText(groupNameColumn);
                        String name = statement.getText(nameColumn);
                        String logo = statement.getText(logoColumn);
                        String url = statement.getText(urlColumn);
                        String tvgId = statement.getText(tvgIdColumn);
                        int catchupDays = (int)statement.getLong(catchupDaysColumn);
                        String catchupSource = statement.getText(catchupSourceColumn);
                        if (!statement.isNull(userAgentColumn)) {
                           userAgent = statement.getText(userAgentColumn);
                           result = userAgent;
                        }
                        boolean favorite = (int)statement.getLong(favoriteColumn) != 0;
                        boolean hidden = (int)statement.getLong(hiddenColumn) != 0;
                        result = new Channel(id, rowPlaylistId, sort, groupName, name, logo, url, tvgId, catchupDays, catchupSource, userAgent, favorite, hidden);
                     }
                  } finally {
                     statement.close();
                  }
                  return result;
               }
         }
      } catch (Throwable thrown) {
         // Every failure inside invoke, including SQL errors and a failed cast of connectionArg,
         // leaves through rethrow.
         throw rethrow(thrown);
      }
   }

   // rethrows any throwable without wrapping it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so a checked exception passes through without being
      // declared; the RuntimeException return type lets the caller write throw rethrow(...) as a
      // statement.
      throw (T)thrown;
   }
}
