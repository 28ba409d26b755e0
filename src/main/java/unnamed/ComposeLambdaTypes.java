/*
 * Declares small holder types grouped by the kind they serve: a lazy layout, a labelled list item,
 * a width-dependent layout, a scheduled recording with its buttons, and a text field's cursor
 * state. Most are plain carriers whose fields are set once in the constructor. A few forward to
 * real composables: ThemeProviders to Composables.ProvideContent and Buttons to
 * TvScreensKt.actionButton. PrefetchModifier is a UiModifier that adds only a state, and Range
 * tests a packed text range for being collapsed.
 */
package unnamed;

/*
 * Stand-in: the thinnest classes under the names that ComposeLambda's kinds use and that no
 * first-commit file or served package holds under that name. Only kind 4 (the "Wiedergabe &
 * Performance" card, from Composables.PlaybackSection) has a caller; the UI stand-in composes every
 * item of a lazy list itself, so kind 0's lazy-layout pieces only hold what they are given. Where a
 * body is not in the first commit, it throws UnsupportedOperationException saying so.
 */

/* Kind 0: a lazy layout (Compose's LazyLayout): prefetch state and scheduler, item content factory, subcompose state and its reuse policy, measure policy and block. */
final class PrefetchState {}

final class LayoutMeasurePolicy {}

interface Prefetcher {}

final class NoopPrefetcher implements Prefetcher {}

/**
 * Keeps the view it was made for; NoopPrefetcher carries nothing.
 */
final class ViewPrefetcher implements Prefetcher {
    final android.view.View view;

    ViewPrefetcher(android.view.View view) {
        this.view = view;
    }
}

final class ItemContentFactory {
    final StateHolder stateHolder;
    final StateLambda itemProvider;

    ItemContentFactory(StateHolder stateHolder, StateLambda itemProvider) {
        this.stateHolder = stateHolder;
        this.itemProvider = itemProvider;
    }
}

class IndexSet {}

final class IndexSets {
    /**
     * One shared empty set, created at class load; every ReusePolicy given it holds the same
     * object.
     */
    static final IndexSet EMPTY = new IndexSet();
}

/**
 * Both fields are mutable and start null, so the policy can be filled in after construction.
 */
final class ReusePolicy {
    ItemContentFactory factory;
    IndexSet indices;
}

final class SubcomposeState {
    final ReusePolicy policy;

    SubcomposeState(ReusePolicy policy) {
        this.policy = policy;
    }
}

final class EffectLambda implements ContentSlot {
    final Object[] captured;
    final byte kind;

    EffectLambda(PrefetchState state, ItemContentFactory factory, SubcomposeState subcompose, Prefetcher prefetcher, byte kind) {
        // Captured in constructor order (state, factory, subcompose, prefetcher); kind is kept
        // apart.
        this.captured = new Object[]{state, factory, subcompose, prefetcher};
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        throw new UnsupportedOperationException("EffectLambda kind " + kind + " is not in the first commit");
    }
}

final class DisposableResult {
    final ContentSlot effect;

    DisposableResult(ContentSlot effect) {
        this.effect = effect;
    }
}

final class LazyLayoutSupport {
    /**
     * A mutable static shared by all users; it starts at 0.
     */
    static int FLAGS;
}

/* An empty link: the UI stand-in composes every item, so there is nothing to prefetch. */
final class PrefetchModifier extends UiModifier {
    final PrefetchState state;

    PrefetchModifier(PrefetchState state) {
        // Only state is added; the base modifier is built with kind 0 and every other argument
        // zero or null.
        super(null, (byte) 0, 0f, 0f, 0f, 0f, 0L, null, null);
        this.state = state;
    }
}

final class MeasureLambda implements SuspendFunction2 {
    final ItemContentFactory factory;
    final LayoutMeasurePolicy policy;
    final byte kind;

    MeasureLambda(ItemContentFactory factory, LayoutMeasurePolicy policy, byte kind) {
        this.factory = factory;
        this.policy = policy;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object constraints) {
        throw new UnsupportedOperationException("MeasureLambda kind " + kind + " is not in the first commit");
    }
}

final class SubcomposeLayouts {
    static void layout(SubcomposeState state, UiModifier modifier, SuspendFunction2 measure, UiComposer composer, int changed) {
        throw new UnsupportedOperationException("The subcompose layout is not in the UI stand-in");
    }
}

/* Kind 1: a labelled item of a list. */
final class ItemOwner {}

final class LabelDefaults {
    static final LabelDefaults INSTANCE = new LabelDefaults();

    void label(String label, Boolean enabled, ItemScope scope, SuspendFunction3 content, ClickAction onClick, UiComposer composer, int changed) {
        throw new UnsupportedOperationException("The labelled item is not in the first commit");
    }
}

/* Kind 2: content that picks a wide layout from 720 dp, with a handler provided to it. */
abstract class ConstraintsScope {
    abstract float maxWidth();
}

final class Dps {
    /**
     * Float.compare order: compare(600f, 720f) is below zero and compare(720f, 720f) is zero; NaN
     * sorts above every number and -0f below 0f.
     */
    static int compare(float first, float second) {
        return Float.compare(first, second);
    }
}

final class ThemeProviders {
    static void provide(ProvidedValue value, ComposableBlock content, UiComposer composer, int changed) {
        Composables.ProvideContent(value, content, composer, changed);
    }
}

final class LocalContent {
    static final ProvidableLocal KEY = new ProvidableLocal(null);
}

final class WideLayoutLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the width decision, the state and the two actions handed in.
     */
    final boolean wide;
    final PlayerViewModel appState;
    final ClickAction primaryAction;
    final ClickAction secondaryAction;

    WideLayoutLambda(boolean wide, PlayerViewModel appState, ClickAction primaryAction, ClickAction secondaryAction) {
        this.wide = wide;
        this.appState = appState;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException("The wide layout's content is not in the first commit");
    }
}

/* Kind 3: a scheduled recording and its buttons ("+5 min Nachlauf", "Abbrechen"). */
final class ScheduledRecording {
    String status;
    long startMillis;
    long endMillis;
    String title;
    String subtitle;
}

final class RecordingAction implements ClickAction {
    final PlayerViewModel appState;
    final ScheduledRecording recording;
    final byte kind;

    RecordingAction(PlayerViewModel appState, ScheduledRecording recording, byte kind) {
        this.appState = appState;
        this.recording = recording;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("RecordingAction kind " + kind + " is not in the first commit");
    }
}

final class Buttons {
    static void button(String label, boolean selected, UiModifier modifier, ClickAction onClick, UiComposer composer, int changed, int defaults) {
        // Forwards every argument unchanged, so the button looks and behaves as
        // TvScreensKt.actionButton makes it.
        TvScreensKt.actionButton(label, selected, modifier, onClick, composer, changed, defaults);
    }
}

final class LayoutNodes {
    /**
     * The same object as NodeConstructors.LAYOUT_NODE, read once at class load.
     */
    static final Object FACTORY = NodeConstructors.LAYOUT_NODE;
}

/* The default kind: a text field's cursor modifier (its input configuration, focus state, window focus and collapsed selection). */
final class TextInputConfig {
    long mode;
}

abstract class StateMachine {
    abstract boolean isFocused();
}

/**
 * A mutable box around one boolean; whoever holds the same FlagHolder sees its changes.
 */
final class FlagHolder {
    boolean flag;

    FlagHolder(boolean flag) {
        this.flag = flag;
    }
}

abstract class WindowInfoImpl {
    abstract boolean isWindowFocused();
}

final class Range {
    /**
     * Only kept; isCollapsed is static and reads the long it is passed, not this field.
     */
    final long packed;

    Range(long packed) {
        this.packed = packed;
    }

    /* Compose's TextRange.collapsed: start (high 32 bits) equals end (low 32 bits). */
    static boolean isCollapsed(long packed) {
        // (int) (packed >> 32) takes the high half and (int) packed the low half. With start 5 and
        // end 5, packed is (5L << 32) | 5 and the result is true; start 3 and end 7 give false.
        // Both sides are narrowed to int, so negative halves compare the same way.
        return (int) (packed >> 32) == (int) packed;
    }
}
