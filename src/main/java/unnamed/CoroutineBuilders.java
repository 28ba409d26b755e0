/*
 * Static entry points that forward coroutine builders to kotlinx.coroutines, composable-lambda
 * factories to ComposableLambdas, and suppressed-exception chaining to Throwable.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The coroutine builders, handed to kotlinx.coroutines; a null context or start is the default. */
public final class CoroutineBuilders {
    /**
     * The defaults mask is ignored, and the four-argument overload replaces any nulls.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return launch(scope, context, start, block);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        // For example, launch(scope, null, null, block) adds EmptyCoroutineContext to the scope's
        // context and starts under CoroutineStart.DEFAULT.
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** The composable lambda (a ComposableBlock) under the name some screens call it by. */
    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        // Returns the lambda that ComposableLambdas.rememberLambda gives for this key and block.
        return ComposableLambdas.rememberLambda(key, block, composer);
    }

    /** A composable lambda under the name the channel management calls it by. */
    public static ComposableBlock rememberComposableLambda(int key, Object block, Composer composer) {
        // Gives the same result as composableLambda for the same arguments.
        return composableLambda(key, block, composer);
    }

    // Kotlin's addSuppressed, as ConnectFinder calls it.
    public static void addSuppressed(Throwable first, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable would suppress
        // itself, and NullPointerException for a null.
        first.addSuppressed(suppressed);
    }

    // account (SettingsScreenLambda2): the login fields' labels ("Benutzername", "Passwort") under these names.
    public static final ComposableBlock TEXT_KEYBOARD = ComposableLambdas.usernameLabel, PASSWORD_KEYBOARD = ComposableLambdas.passwordLabel;

    // launch under the name SwitchTask2 calls it by.
    public static Job z(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        // Same as launch with a defaults mask, and the mask is ignored.
        return launch(scope, context, start, block, defaults);
    }

    // s5c (DefaultStyles): the density of Compose's empty lazy-list measure result, under this name.
    static ScopeHandle newScope() {
        // Each call returns a new ScopeHandle.
        return new ScopeHandle();
    }
}
