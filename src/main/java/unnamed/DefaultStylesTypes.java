/*
 * Provides minimal types with only the members their callers use. They are a value class whose
 * constructor keeps none of its arguments, orientation and empty-context constants, a scope
 * factory, a packing call, and a rememberSaveable forwarder. ScopeFactory.create wraps a context
 * in Dispatcher, which hands that same context to kotlinx as a CoroutineScope.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/*
 * Stand-in: the thinnest classes under the names DefaultStyles uses. Its style is Compose's empty
 * lazy-list measure result (ThemeStyle; ThemeStyleBuilder is its empty measure result, ScopeHandle its
 * density, PackedConstraints its child constraints) and rememberStyle the list state kept through
 * its saver. Nothing calls DefaultStyles, so nothing reads these values.
 */
final class ThemeStyle {
    /**
     * All eighteen arguments are dropped and no field is set, so the object carries no data.
     */
    ThemeStyle(Object firstVisibleItem, int firstVisibleOffset, boolean canScrollForward, float consumedScroll,
            ThemeStyleBuilder measureResult, float scrollBackAmount, boolean remeasureNeeded, Dispatcher scope,
            ScopeHandle density, long childConstraints, int spacing, java.util.List items, int startOffset,
            int endOffset, int totalItems, Orientation orientation, int afterContentPadding, int mainAxisSpacing) {
    }
}

final class ThemeStyleBuilder {}

final class ScopeHandle {}

final class Function1Key {}

/** Compose's orientation under the name DefaultStyles reads it by. */
final class LayoutOrientation {
    static final Orientation Vertical = Orientation.Vertical;
}

/** The coroutine context with nothing in it (Kotlin's EmptyCoroutineContext). */
final class ContextDefaults {
    static final CoroutineContext EMPTY = EmptyCoroutineContext.INSTANCE;
}

/** kotlinx's CoroutineScope(context) under the name DefaultStyles calls it by. */
final class ScopeFactory {
    /**
     * Returns a new Dispatcher on each call and adds no Job, so the scope can only be cancelled
     * through a Job already in the given context.
     */
    static Dispatcher create(CoroutineContext context) {
        return new Dispatcher(context);
    }
}

/** A coroutine scope over a given context (DefaultStyles); ByteTypedHolder uses the name for a queue of matches. */
final class Dispatcher implements CoroutineScope {
    private final CoroutineContext context;

    Dispatcher(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Always the constructor's context, so launching in this scope uses exactly its dispatcher
        // and its job, if it has one.
        return context;
    }

    // ByteTypedHolder's image request listener takes its queue of matches by this name (its body is not in the first commit).
    Match poll() {
        throw ByteTypedHolderStub.missing("Dispatcher.poll");
    }

    void offer(Message message) {
        throw ByteTypedHolderStub.missing("Dispatcher.offer");
    }
}

/** Compose's Constraints(minWidth, maxWidth, minHeight, maxHeight) with its defaults mask; nothing reads the value. */
final class PackedConstraints {
    static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        // Returns 0 for any arguments, so pack(0, 100, 0, 200, 0) gives 0.
        return 0L;
    }
}

/** rememberSaveable under the name DefaultStyles calls it by (the stand-in keeps values in slots). */
final class ComposerUtils {
    static Object rememberSaved(Object[] inputs, Function1Key saver, ClickAction init, UiComposer composer, int changed) {
        // Hands all five arguments unchanged to RuntimeUtils.rememberSaveable and returns its
        // value.
        return RuntimeUtils.rememberSaveable(inputs, saver, init, composer, changed);
    }
}
