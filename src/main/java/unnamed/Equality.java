/*
 * Effect helpers built on Composer slots, plus equality and shape aliases. Each effect reads
 * changed for its keys and then the remembered slot. When a key changed or the slot is still
 * empty, it forgets any Equality stored there, which cancels its job and runs its dispose, and
 * then remembers a new one. LaunchedEffect's Equality holds a job launched in the owner view's
 * scope, while disposableEffect's holds only the dispose action that effect returned.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for the UI toolkit: composition effects. An instance is a remembered effect; its
 * coroutine (on kotlinx.coroutines, in the owning view's main scope) is cancelled when the keys
 * change or its group leaves the composition.
 */
public class Equality {
    // FlowCollectorAdapter: kotlinx's fuseSharedFlow, which kotlinx keeps internal.
    public static FlowSource fuseFlow(FlowSource flow, CoroutineContextBase context, int capacity, OverflowPolicy onBufferOverflow) {
        throw new UnsupportedOperationException("kotlinx's fuseSharedFlow is internal to kotlinx");
    }

    /** The shape that draws a plain rectangle. */
    public static final Shape RECTANGLE = Shape.RECT;
    /**
     * Null for disposable effects, which run no coroutine.
     */
    final Job job;
    /** A disposable effect's clean-up, run when it leaves the composition or its keys change. */
    Action dispose;

    /** Kotlin's equality intrinsic (Intrinsics.areEqual), as the compiled files call it on this class. */
    public static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /** The same, under the other name the compiled files call it by. */
    public static boolean isEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    Equality(Job job) {
        this.job = job;
    }

    /**
     * Calling forget twice runs dispose only once, because it is cleared after it runs; cancelling
     * a job that is already cancelled does nothing.
     */
    final void forget() {
        if (job != null) {
            job.cancel(null);
        }
        if (dispose != null) {
            dispose.invoke();
            dispose = null;
        }
    }

    /** Runs after each composition pass of its group; this stand-in runs it on the spot. */
    public static void sideEffect(Action effect, Composer composer) {
        effect.invoke();
    }

    public static void launchedEffect(Object block, Composer composer, Object key) {
        LaunchedEffect(block, composer, key);
    }

    /** Runs effect (given no argument) when a key changes; what it returns (an Action) runs on dispose. */
    public static void disposableEffect(Object key1, Object key2, ContentSlot effect, Composer composer) {
        // Uses | rather than || so both keys are compared and stored even when the first one
        // already changed.
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object o = composer.rememberedValue();
        if (changed || o == Marker.EMPTY) {
            // The old effect is cleaned up before the new one is set up, so two of them are never
            // active at once.
            if (o instanceof Equality) {
                ((Equality) o).forget();
            }
            Equality e = new Equality(null);
            // effect is given null and must return an Action or null; any other result throws
            // ClassCastException.
            e.dispose = (Action) effect.invoke(null);
            composer.updateRememberedValue(e);
        }
    }

    /** Whether the semantics node carries properties that actions can be read from. */
    public static boolean hasSemantics(ProgressKey key) {
        // Returns false rather than throwing when node is null, and also when props is null.
        return key.node != null && key.node.props != null;
    }

    /** block is a suspend function of a CoroutineScope (Kotlin's Function2 with a continuation). */
    @SuppressWarnings("unchecked")
    public static void LaunchedEffect(Object block, Composer composer, Object... keys) {
        boolean changed = false;
        for (Object key : keys) {
            // |= is not a short-circuit, so every key's slot is visited on each pass. With no
            // keys, the effect launches only once, while the slot is still empty.
            changed |= composer.changed(key);
        }
        Object o = composer.rememberedValue();
        if (changed || o == Marker.EMPTY) {
            if (o instanceof Equality) {
                ((Equality) o).forget();
            }
            // The coroutine starts at once in the owner's scope. A later key change cancels it
            // through forget before the replacement is launched.
            composer.updateRememberedValue(new Equality(BuildersKt.launch(composer.owner.scope, EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (Function2) block)));
        }
    }

    /** The plain rectangle shape under the name some screens read it by. */
    public static final ShapeRef DEFAULT = ShapeRef.RECTANGLE;

    public static void LaunchedEffectKeys(Object key1, Object key2, Object block, Composer composer) {
        LaunchedEffect(block, composer, key1, key2);
    }

    /** A colour given as its ARGB value. */
    public static long color(long argb) {
        // The cast keeps only the low 32 bits of argb; a value such as 0xFF112233L fits and passes
        // through unchanged.
        return TimeValue.of((int) argb);
    }

    /** A remembered effect made by hand (LaunchedEffect's inside): launches block now, in the owning view's scope. */
    @SuppressWarnings("unchecked")
    public static Equality launchEffect(Object context, Object block, Composer composer) {
        // Unlike LaunchedEffect, this checks no keys and stores nothing in the slot. Cancelling is
        // up to whoever holds the returned Equality, through forget.
        return new Equality(BuildersKt.launch(composer.owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block));
    }

    /** A disposable effect with one key, under the form the TV screens (TvScreensKt) call it in. */
    public static void disposableEffect(Object key, Action2 effect, Composer composer) {
        // The second key is passed as null, so only key decides when effect runs again.
        disposableEffect(key, null, (ContentSlot) effect::invoke, composer);
    }

    /** The plain rectangle shape under IntroScreen's name for it (player area). */
    public static final ShapeRef defaultShape = ShapeRef.RECTANGLE;

    // Kotlin's compareValues, as KeyedComparator calls it on this class.
    public static int compare(Comparable a, Comparable b) {
        // Kotlin's compareValues orders null before any non-null value.
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    // The channel management's names for LaunchedEffect (ScreenSetup's dialogs).
    public static void runEffect(Object block, Composer composer, Object key) {
        LaunchedEffect(block, composer, key);
    }

    public static void runEffectWithCount(Object key1, Object key2, Object block, Composer composer) {
        LaunchedEffect(block, composer, key1, key2);
    }

    /** areEqual under the name the channel management calls it by. */
    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    // settings (SettingsScreenLambda): areEqual under this short name.
    public static boolean S(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    // s5c (ByteTypedHolder): the match of an outcome for a target (its body is not in the first commit).
    static Match findMatch(Outcome outcome, Object target) {
        throw ByteTypedHolderStub.missing("Equality.findMatch");
    }
}
