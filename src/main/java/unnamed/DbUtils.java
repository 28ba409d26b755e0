/*
 * Calls Room's DBUtil in the argument order that Java callers use; Java sees a suspend function's
 * continuation as its last parameter.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Room's DBUtil.performSuspending as the compiled frames call it (continuation first). */
public final class DbUtils {
    /**
     * Moves the continuation from first to last; the result is the block's value or the suspension
     * marker.
     */
    public static Object performSuspending(Continuation continuation, RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performSuspending(db, readOnly, inTransaction, block, continuation);
    }

    // Room's DBUtil.performBlocking, as Backups' channel-settings copy calls it.
    public static Object performBlocking(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(db, readOnly, inTransaction, block);
    }
}
