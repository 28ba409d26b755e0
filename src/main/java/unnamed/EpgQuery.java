/*
 * Runs one SQL query on a SQLite connection and turns each result row into a Program, returning
 * them as a list. Parameters are bound by position: first the playlist id, then every channel key,
 * then the start and stop times. The SQL therefore needs argCount + 3 placeholders in that order.
 * Columns are found by name, so the column order in the SELECT does not matter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class EpgQuery implements Function1<Object, Object> {
   public final List channelKeys;
   public final long playlistId;
   public final String sql;
   public final int argCount;
   public final long startTime;
   public final long stopTime;

   public EpgQuery(String sql, long playlistId, List channelKeys, int argCount, long startTime, long stopTime) {
      this.sql = sql;
      this.playlistId = playlistId;
      this.channelKeys = channelKeys;
      this.argCount = argCount;
      this.startTime = startTime;
      this.stopTime = stopTime;
   }

   @Override
   public final Object invoke(Object input) {
      try {
         long playlist = this.playlistId;
         List keys = this.channelKeys;
         int keyCount = this.argCount;
         long start = this.startTime;
         long stop = this.stopTime;
         // invoke expects the connection as its argument; any other input fails with
         // ClassCastException.
         SQLiteConnection connection = (SQLiteConnection)input;
         connection.getClass();
         SQLiteStatement statement = connection.prepare(this.sql);

         ArrayList programs;
         try {
            statement.bindLong(1, playlist);
            Iterator iterator = keys.iterator();
            // Placeholder indices are 1-based and index 1 already holds the playlist id, so the
            // keys start at 2.
            int index = 2;

            while(iterator.hasNext()) {
               statement.bindText(index, (String)iterator.next());
               ++index;
            }

            // Start and stop are placed by argCount, not by how many keys were bound, so argCount
            // must equal the size of channelKeys. With 3 keys, the keys take 2 to 4, start takes 5
            // and stop takes 6.
            statement.bindLong(keyCount + 2, start);
            statement.bindLong(keyCount + 3, stop);
            int idColumn = CursorUtil.columnIndex(statement, "id");
            int playlistColumn = CursorUtil.columnIndex(statement, "playlistId");
            int channelColumn = CursorUtil.columnIndex(statement, "channelKey");
            int startColumn = CursorUtil.columnIndex(statement, "start");
            int stopColumn = CursorUtil.columnIndex(statement, "stop");
            int titleColumn = CursorUtil.columnIndex(statement, "title");
            int descriptionColumn = CursorUtil.columnIndex(statement, "description");
            programs = new ArrayList<>();

            // Each step moves to the next row; an empty result leaves the list empty.
            while(statement.step()) {
               long id = statement.getLong(idColumn);
               long rowPlaylistId = statement.getLong(playlistColumn);
               String channelKey = statement.getText(channelColumn);
               long rowStart = statement.getLong(startColumn);
               long rowStop = statement.getLong(stopColumn);
               String title = statement.getText(titleColumn);
               String description = statement.getText(descriptionColumn);
               programs.add(new Program(id, rowPlaylistId, channelKey, rowStart, rowStop, title, description));
            }
         } finally {
            // The statement is closed even if binding or reading throws, and the exception then
            // propagates to the caller.
            statement.close();
         }

         return programs;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
