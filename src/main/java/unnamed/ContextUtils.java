/*
 * Thin static bridges from compiled frames to Room, Kotlin and kotlinx coroutine calls, passing
 * the arguments through.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Room's suspending transaction as the compiled frames call it (continuation last). */
public final class ContextUtils {
    public static Object withTransaction(RoomDatabase db, Function1 block, Continuation continuation) {
        // The continuation goes last, as Room's suspend function takes it on the JVM.
        return RoomDatabaseKt.withTransaction(db, block, continuation);
    }

    // pieces (FontTypefaceLoader): a coroutine context plus another.
    public static kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext a, kotlin.coroutines.CoroutineContext b) {
        // Elements of b replace those of a that have the same key.
        return a.plus(b);
    }

    // FlowTransformer: kotlinx's threadContextElements.
    public static Object threadContextElements(kotlin.coroutines.CoroutineContext context) {
        return FlowContexts.threadContextElements(context);
    }
}
