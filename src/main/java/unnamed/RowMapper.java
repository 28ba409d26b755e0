/*
 * Single function object whose method a maps one argument to a result, with the mapping chosen by
 * kind. Some kinds only cast the argument and return UnitObject.UNIT. Others pull an id, name or
 * start out of a model, build or detach an rv2 player view, or return a constant. Three kinds run
 * a query and read every row of a table into model objects, closing the statement in every case.
 * Every case runs inside one try, so any throwable leaves through sneakyThrow.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RowMapper implements y71, ContentSlot {
   /**
    * Fixed at construction. Values of 29 and above, and negative values, all reach the default
    * branch and run the schedule query.
    */
   public final byte kind;

   public RowMapper(byte kind) {
      this.kind = kind;
   }

   /**
    * param must have the type its case casts to, or ClassCastException is thrown. The getClass()
    * calls throw NullPointerException on null before any field is read.
    */
   @Override
   public final Object a(Object param) {
      try {
         switch (this.kind) {
            case 0: {
               js2 scope = (js2)param;
               return UnitObject.UNIT;
            }
            case 1: {
               CoroutineContext.Element element = (CoroutineContext.Element)param;
               // Returns the element itself only when it is a CoroutineDispatcher, and null for
               // any other element.
               return element instanceof CoroutineDispatcher ? (CoroutineDispatcher)element : null;
            }
            case 2: {
               File file = (File)param;
               file.getClass();
               // Reads the whole file as UTF-8 text. A missing or unreadable file raises
               // IOException, which leaves through the catch below.
               return FilesKt.readText(file, Charsets.UTF_8);
            }
            case 3:
               return mo.h(param);
            case 4: {
               js2 scope = (js2)param;
               return UnitObject.UNIT;
            }
            case 5: {
               yo2 pair = (yo2)param;
               pair.getClass();
               // The pair's o component must be a Program; only its id is returned.
               return ((Program)pair.o).id;
            }
            case 6: {
               ((jj0)param).getClass();
               // The argument is only null-checked; every call returns a new w9 built with 2.
               return new w9((byte)2);
            }
            case 7: {
               RecordingInfo recording = (RecordingInfo)param;
               recording.getClass();
               // Boxed as Boolean: true exactly when Intrinsics2.areEqual matches state against
               // the literal "fertig".
               return Intrinsics2.areEqual(recording.state, "fertig");
            }
            case 8: {
               RecordingInfo recording = (RecordingInfo)param;
               recording.getClass();
               return recording.start;
            }
            case 9: {
               SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver)param;
               semantics.getClass();
               // Sets the semantics content description to the fixed text shown and returns Unit.
               SemanticsPropertiesKt.setContentDescription(semantics, "Sprachsuche");
               return UnitObject.UNIT;
            }
            case 10: {
               Context context = (Context)param;
               context.getClass();
               // Builds a new rv2 for the context with the controller off, focus off and resize
               // mode 0, and returns it to the caller.
               rv2 player = new rv2(context);
               player.setUseController(false);
               player.setFocusable(false);
               player.setResizeMode(0);
               return player;
            }
            case 11: {
               rv2 player = (rv2)param;
               player.getClass();
               // Clears the view's player before disposal; case 20 does exactly the same.
               player.setPlayer(null);
               return UnitObject.UNIT;
            }
            case 12: {
               Channel channel = (Channel)param;
               channel.getClass();
               return channel.id;
            }
            case 13: {
               File file = (File)param;
               file.getClass();
               // getCanonicalFile resolves "." and ".." segments and links first, so File objects
               // that name one file by different paths give equal strings. It can throw
               // IOException.
               String absolutePath = file.getCanonicalFile().getAbsolutePath();
               absolutePath.getClass();
               return new nj3(absolutePath);
            }
            case 14:
               // Returns 250, boxed as Long, whatever the argument.
               return 250L;
            case 15:
               // Identity mapping: the argument comes back unchanged, including null.
               return param;
            case 16: {
               js2 scope = (js2)param;
               return UnitObject.UNIT;
            }
            case 17: {
               js2 scope = (js2)param;
               return UnitObject.UNIT;
            }
            case 18: {
               bt value = (bt)param;
               return UnitObject.UNIT;
            }
            case 19: {
               bt value = (bt)param;
               return UnitObject.UNIT;
            }
            case 20: {
               rv2 player = (rv2)param;
               player.getClass();
               player.setPlayer(null);
               return UnitObject.UNIT;
            }
            case 21: {
               GroupCount group = (GroupCount)param;
               group.getClass();
               return group.name;
            }
            case 22: {
               Playlist playlist = (Playlist)param;
               playlist.getClass();
               // Passes the playlist id and "p" to StringBuilderUtils.combine; case 23 instead
               // passes "g" first and the group name second to HashUtils.combine.
               return StringBuilderUtils.combine(playlist.id, "p");
            }
            case 23: {
               GroupCount group = (GroupCount)param;
               group.getClass();
               return HashUtils.combine("g", group.name);
            }
            case 24: {
               Channel channel = (Channel)param;
               channel.getClass();
               return channel.id;
            }
            case 25:
               // Integer division truncates toward zero: 30 gives 2, 11 gives 0, -13 gives -1. A
               // null argument throws NullPointerException on unboxing.
               return ((Integer)param).intValue() / 12;
            case 26: {
               mo1 builder = (mo1)param;
               builder.getClass();
               // Changes the given builder in place, setting b to true and a to false, and returns
               // Unit.
               builder.b = true;
               builder.a = false;
               return UnitObject.UNIT;
            }
            case 27: {
               aa3 connection = (aa3)param;
               connection.getClass();
               // Column indices are looked up by name once, before the row loop, so the result
               // does not depend on the table's column order.
               ca3 statement = connection.Q("SELECT * FROM profile ORDER BY id");
               ArrayList items;

               try {
                  int idIdx = ut1.k(statement, "id");
                  int nameIdx = ut1.k(statement, "name");
                  int avatarIdx = ut1.k(statement, "avatar");
                  int pinIdx = ut1.k(statement, "pinHash");
                  int saltIdx = ut1.k(statement, "salt");
                  int admIdx = ut1.k(statement, "admin");
                  int themeIdx = ut1.k(statement, "theme");
                  items = new ArrayList();

                  // Each true result from J() adds one Profile; if J() is false at once, an empty
                  // list is returned.
                  while(statement.J()) {
                     long id = statement.getLong(idIdx);
                     String name = statement.h(nameIdx);
                     String avatar = statement.h(avatarIdx);
                     String pinHash = statement.h(pinIdx);
                     String salt = statement.h(saltIdx);
                     boolean admin;
                     // The long is narrowed to int before the test. A stored 1 reads as true and 0
                     // as false, and any value whose low 32 bits are zero also reads as false.
                     if ((int)statement.getLong(admIdx) != 0) {
                        admin = true;
                     } else {
                        admin = false;
                     }

                     String theme = statement.h(themeIdx);
                     items.add(new Profile(id, name, avatar, pinHash, salt, admin, theme));
                  }
               } finally {
                  // The statement is closed in finally, even when a column lookup or a row read
                  // throws; in that case no list is returned.
                  statement.close();
               }

               return items;
            }
            case 28: {
               aa3 connection = (aa3)param;
               connection.getClass();
               // Same pattern as the profile query: indices found by name, one Playlist per row,
               // and the statement always closed.
               ca3 statement = connection.Q("SELECT * FROM playlist ORDER BY id");
               ArrayList items;

               try {
                  int idIdx = ut1.k(statement, "id");
                  int nameIdx = ut1.k(statement, "name");
                  int typeIdx = ut1.k(statement, "type");
                  int urlIdx = ut1.k(statement, "url");
                  int usernameIdx = ut1.k(statement, "username");
                  int passwordIdx = ut1.k(statement, "password");
                  int epgUrlIdx = ut1.k(statement, "epgUrl");
                  int updatedAtIdx = ut1.k(statement, "updatedAt");
                  items = new ArrayList();

                  while(statement.J()) {
                     long id = statement.getLong(idIdx);
                     String name = statement.h(nameIdx);
                     String type = statement.h(typeIdx);
                     String url = statement.h(urlIdx);
                     String username = statement.h(usernameIdx);
                     String password = statement.h(passwordIdx);
                     String epgUrl = statement.h(epgUrlIdx);
                     long updatedAt = statement.getLong(updatedAtIdx);
                     items.add(new Playlist(id, name, type, url, username, password, epgUrl, updatedAt));
                  }
               } finally {
                  statement.close();
               }

               return items;
            }
            default: {
               aa3 connection = (aa3)param;
               connection.getClass();
               // Rows come back ordered by start, so the list is in start order; rows with equal
               // start have no defined order.
               ca3 statement = connection.Q("SELECT * FROM schedule ORDER BY start");
               ArrayList items;

               try {
                  int idIdx = ut1.k(statement, "id");
                  int typeIdx = ut1.k(statement, "type");
                  int channelIdIdx = ut1.k(statement, "channelId");
                  int channelNameIdx = ut1.k(statement, "channelName");
                  int titleIdx = ut1.k(statement, "title");
                  int startIdx = ut1.k(statement, "start");
                  int stopIdx = ut1.k(statement, "stop");
                  int autoSwitchIdx = ut1.k(statement, "autoSwitch");
                  int stateIdx = ut1.k(statement, "state");
                  int fileIdx = ut1.k(statement, "file");
                  items = new ArrayList();

                  while(statement.J()) {
                     long id = statement.getLong(idIdx);
                     String type = statement.h(typeIdx);
                     long channelId = statement.getLong(channelIdIdx);
                     String channelName = statement.h(channelNameIdx);
                     String title = statement.h(titleIdx);
                     long start = statement.getLong(startIdx);
                     long stop = statement.getLong(stopIdx);
                     boolean autoSwitch;
                     // Same narrowing as admin above: only the low 32 bits decide autoSwitch.
                     if ((int)statement.getLong(autoSwitchIdx) != 0) {
                        autoSwitch = true;
                     } else {
                        autoSwitch = false;
                     }

                     String state = statement.h(stateIdx);
                     String file = statement.h(fileIdx);
                     items.add(new RecordingInfo(id, type, channelId, channelName, title, start, stop, autoSwitch, state, file));
                  }
               } finally {
                  // Closed on every path, as in the other two queries.
                  statement.close();
               }

               return items;
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns. The throw keyword only lets the compiler see this branch
         // end, and the original throwable reaches the caller without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from getCanonicalFile) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so it cannot fail, and the throwable is thrown as its
      // own type.
      throw (T)thrown;
   }
}
