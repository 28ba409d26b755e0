/*
 * Declares the data shapes an operation function works on: scope records with their read tables,
 * composition observations, scroll and placement state, and text-field layout pieces. The classes
 * are plain field holders read and written directly, and the behaviour sits in the helper methods.
 */
package unnamed;

/*
 * Stand-in: the thinnest classes under the names OperationFunction's kinds use. Kind 0 writes an
 * edited list entry back (ListEntry; PlayerViewModel.consumeEntry); kind 1 is Compose's pruning of a
 * recompose scope's stale reads (ScopeRecord, ObjectIntTable, CompositionState, ScopeSet, DerivedValue);
 * kinds 2 and 3 place a scrolled child (ScrollLayoutNode, ItemState, PlacementContext) and a text
 * field's scrolled text (LayoutSpec, ScrollPosition, TextLayoutProxy). Nothing makes an
 * OperationFunction; where the first commit has no body, these throw saying so.
 */
final class OperationFunctionStub {
    /**
     * Builds the exception by appending a fixed phrase to the given member name, so the message
     * names the call that was reached.
     */
    static UnsupportedOperationException missing(String what) {
        return new UnsupportedOperationException(what + " is not in the first commit");
    }
}

final class ListEntry {}

/* Kind 1. */
final class ScopeRecord {
    /**
     * Each scope keeps its reads in two places: trackedInstances, an object-to-int table, and
     * trackedDependencies, a set.
     */
    int currentToken;
    ObjectIntTable trackedInstances;
    ScopeSet trackedDependencies;
}

/** androidx.collection's MutableObjectIntMap under its open-addressed fields. */
final class ObjectIntTable {
    /**
     * Open-addressed layout: keys and values are parallel arrays indexed by slot, and metadata
     * carries per-slot state packed into longs.
     */
    long[] metadata;
    Object[] keys;
    int[] values;

    void removeValueAt(int index) {
        throw OperationFunctionStub.missing("ObjectIntTable.removeValueAt");
    }
}

/** Kotlin's equality intrinsic under the name OperationFunction calls it by. */
final class GuestToken {
    /**
     * Delegates to Equality.areEqual, so its null handling is that method's.
     */
    static boolean areEqual(Object a, Object b) {
        return Equality.areEqual(a, b);
    }
}

abstract class CompositionState implements CompositionRef {
    /**
     * derivedObservations is typed Object and handed as it is to ComposeHelpers.removeDerived.
     */
    ScopeSet observations;
    Object derivedObservations;
}

final class ScopeSet {
    boolean contains(Object value) {
        throw OperationFunctionStub.missing("ScopeSet.contains");
    }

    void remove(Object value) {
        throw OperationFunctionStub.missing("ScopeSet.remove");
    }
}

final class DerivedValue {}

final class ComposeHelpers {
    static void removeScope(ScopeSet set, Object key, ScopeRecord scope) {
        throw OperationFunctionStub.missing("ComposeHelpers.removeScope");
    }

    static void removeDerived(Object derivedObservations, DerivedValue value) {
        throw OperationFunctionStub.missing("ComposeHelpers.removeDerived");
    }

    static BoundsRect cursorRect(PlacementContext placement, int offset, TransformedValue text, LayoutSnapshot layout, boolean rtl, int width) {
        throw OperationFunctionStub.missing("ComposeHelpers.cursorRect");
    }
}

/* Kinds 2 and 3. */
final class ScrollLayoutNode {
    /**
     * The scroll offset is read through two hops, scrollState.value.getIntValue(), and vertical
     * records the scroll direction.
     */
    ScrollState scrollState;
    boolean vertical;

    static final class ScrollState {
        IntState value;
    }

    interface IntState {
        int getIntValue();
    }
}

final class ItemState {
    int width;
    int height;
}

final class PlacementContext {
    /**
     * scrollPlacement is a flag carried with the placement; place and placeWithLayer are static
     * and take the placement as their first argument.
     */
    boolean scrollPlacement;

    static void placeWithLayer(PlacementContext placement, ItemState placeable, int x, int y) {
        throw OperationFunctionStub.missing("PlacementContext.placeWithLayer");
    }

    static void place(PlacementContext placement, ItemState placeable, int x, int y) {
        throw OperationFunctionStub.missing("PlacementContext.place");
    }
}

final class LayoutSpec {
    /**
     * The cursor offset and transformed text match cursorRect's parameters, and scrollerPosition's
     * update accepts a BoundsRect like the one cursorRect returns.
     */
    int cursorOffset;
    ScrollPosition scrollerPosition;
    TransformedValue transformedText;
    ResultProvider layoutResultProvider;

    interface ResultProvider {
        Object invokeSuspend();
    }
}

final class ScrollPosition {
    FloatState offset;

    void update(ScrollAxis axis, BoundsRect cursor, int containerSize, int textSize) {
        throw OperationFunctionStub.missing("ScrollPosition.update");
    }

    interface FloatState {
        float getFloatValue();
    }
}

final class TransformedValue {}

final class TextLayoutProxy {
    LayoutSnapshot value;
}

final class LayoutSnapshot {}
