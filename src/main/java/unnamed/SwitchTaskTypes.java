/*
 * Holds the plain types that SwitchTask's kinds receive or call. Two interfaces widen Action and
 * Action2, and most of the rest are field holders that start null or zero until a caller fills
 * them. The text-selection types have only abstract accessors, so whoever extends them supplies
 * the drag start, the text, the layout and the offset mapping.
 */
package unnamed;

/*
 * Stand-in: the thinnest classes under the names that SwitchTask's kinds use and that no first-commit
 * file or served package holds under that name. Only kinds 1-4 (the channel management's menu steps)
 * and 10 (a playlist's refresh) have callers; the other kinds' types are here so the file compiles.
 */

/* A function without arguments (Action, Kotlin's Function0) under the name SwitchTask implements. */
interface Function0Ref extends Action {}

/* A function of one argument (Action2, Kotlin's Function1) under the name SwitchTask calls with a text. */
interface Function1Ref extends Action2 {}

/* Kind 0: the parent saveable registry and the holder it wraps (Compose's SaveableStateRegistry and SaveableStateHolder). */
final class ContentSource {}

final class ContentSettings {
    // pieces (FontTypefaceLoader.renderContent): the registry the holder saves into, and its saver.
    static final StateSaver saver = new StateSaver(null, null);
    ContentSource parentRegistry;
}

/* Kind 6: the holder of a counter, and what fires when it is at zero. */
final class CounterHolder {
    Object counter;
}

interface Trigger {
    void fire();
}

/* Kind 7: the name of a preferences DataStore (its file is files/datastore/<name>.preferences_pb). */
final class DataStoreName {
    String name;
}

/* Kind 8: androidx.collection's ScatterSet as read directly (its elements and one control byte a slot), and what takes each element. */
final class HashSlotSet {
    /**
     * elements and metadata index the same slots. Slot i's element is elements[i], and with eight
     * control bytes to a long its byte sits in metadata[i >> 3] at bit (i & 7) * 8. Slot 10, for
     * example, is byte 2 of metadata[1].
     */
    Object[] elements;
    long[] metadata;
}

interface Collector {
    void add(Object element);
}

/* Kind 11: opens a text classification's action from a text's context menu; the first commit has no body for it. */
final class TextActions {
    static void openClassification(android.content.Context context, android.view.textclassifier.TextClassification classification) {
        throw new UnsupportedOperationException("The text classification's action is not in the first commit");
    }
}

/* Kind 12: the suspend block that is launched with the callback (its kind 15 is not in the first commit). */
final class SuspendTask implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    final byte kind;
    final Object state;
    final Function1Ref callback;

    SuspendTask(byte kind, Object state, Function1Ref callback) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("SuspendTask kind " + kind + " is not in the first commit");
    }
}

/* The default kind: a text field's selection while a handle is dragged (Compose's TextFieldSelectionManager), for the magnifier's position. */
abstract class SelectionController {
    StateValue draggingHandle;
    TextLayoutState layoutState;
    OffsetMapping offsetMapping;

    abstract PackedOffset dragStart();

    abstract StyledText currentText();

    abstract EditValue currentValue();

    /**
     * Maps an offset in the field's own text to the offset in its transformed, displayed text, so
     * that a selection offset can be found in the layout.
     */
    interface OffsetMapping {
        int originalToTransformed(int offset);
    }
}

/* The handle being dragged: the cursor, the selection's start or its end (HandleKindSwitchMap numbers them 1-3). */
enum HandleKind {
    /**
     * The constants' order fixes their ordinals, which HandleKindSwitchMap indexes, so reordering
     * them changes which case a handle reaches.
     */
    CURSOR, SELECTION_START, SELECTION_END
}

final class HandleKindSwitchMap {
    /**
     * Indexed by ordinal: CURSOR (0) maps to case 1, SELECTION_START (1) to case 2 and
     * SELECTION_END (2) to case 3.
     */
    static final int[] $SwitchMap$unnamed$HandleKind = {1, 2, 3};
}

/* Compose's TextRange companion, read before a packed selection is taken apart. */
final class TextRangePacking {
    static int marker;
}

/* A text field's layout state: its laid-out text and the text it shows. */
abstract class TextLayoutState {
    TextHolder textHolder;

    abstract LayoutResult layoutResult();

    static final class TextHolder {
        Object value;
    }
}

/* A laid-out text's lines: the line of an offset, and each line's top and bottom. */
abstract class LineMetrics {
    /**
     * Used together, these give the vertical band of the line that holds an offset: look up the
     * line, then read its top and bottom.
     */
    abstract int lineForOffset(int offset);

    abstract float lineTop(int line);

    abstract float lineBottom(int line);
}
