/*
 * Turns a result column's name into its index on a Room statement; the three package-private
 * helpers always throw and return no value.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/** Room's column lookup on a statement, under the name the query code calls it by. */
public final class CursorUtil {
    /**
     * Room's lookup throws when the statement has no column of that name, so a misspelt name fails
     * at once instead of reading the wrong column.
     */
    public static int columnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    // SwitchTask2's default kind (its body is not in the first commit).
    static ea4.Owner l(android.view.View view) {
        throw SwitchTask2Stub.missing("CursorUtil.l");
    }

    // s5c (ActionDispatcher's default kind): a cursor's description (its body is not in the first commit).
    static Object describe(Object cursor) {
        throw ActionDispatcherStub.missing("CursorUtil.describe");
    }

    // s5g (NativeCanvasAdapter): whether a matrix' values leave a canvas unchanged (its body is not in the first commit).
    static boolean isEmpty(float[] values) {
        throw NativeCanvasAdapterStub.missing("CursorUtil.isEmpty");
    }
}
