/*
 * A single callback class whose kind selects one of four unrelated actions, each taking one
 * argument and returning unit. Kind 0 stores an edited list entry back into the player view
 * model's entries. Kind 1 removes stale observations from a composition scope's tracked-instance
 * table. Kind 2 places a child offset by a clamped scroll value. Kind 3 places text-field content
 * scrolled to the cursor. What target, item and index mean depends on the kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class OperationFunction implements Action2 {
    public final byte kind;
    public final Object target;
    public final int index;
    public final Object item;

    /**
     * This constructor always builds kind 3, the cursor-scrolling placement in the default branch.
     */
    public OperationFunction(LayoutSpec layoutSpec, ItemState itemState, int i) {
        this.kind = (byte) 3;
        this.target = layoutSpec;
        this.item = itemState;
        this.index = i;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        LayoutSnapshot noLayout = null;
        Object unit = VoidResult.INSTANCE;
        int index = this.index;
        Object item = this.item;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    PlayerViewModel viewModel = (PlayerViewModel) target;
                    StateHolder editing = (StateHolder) item;
                    ListEntry entry = (ListEntry) value;
                    // The entry is written into the list at index only when consumeEntry declines
                    // it.
                    if (!viewModel.consumeEntry(entry)) {
                        MutableState entries = viewModel.entries;
                        // A mutable copy is edited and then published as the new value, so
                        // observers see a new list rather than an in-place change.
                        ArrayList list = CollectionUtils.toMutableList((Collection) entries.getValue());
                        // An index past the end leaves the copy unchanged; for example, index 5 on
                        // a 3-element list. The copy is still published.
                        if (index < list.size()) {
                            list.set(index, entry);
                        }
                        entries.updateState(null, list);
                    }
                    // The editing holder is cleared whether or not the entry was consumed.
                    editing.setValue(null);
                    return unit;
                }
            case 1:
                {
                    ScopeRecord scope = (ScopeRecord) target;
                    ObjectIntTable instances = (ObjectIntTable) item;
                    CompositionRef composition = (CompositionRef) value;
                    // Work happens only when three conditions hold: the scope's current token
                    // equals index, the table equals the one the scope tracks, and the composition
                    // is a CompositionState. Otherwise nothing changes.
                    if (scope.currentToken == index && GuestToken.areEqual(instances, scope.trackedInstances) && composition instanceof CompositionState) {
                        // walk the occupied slots of the open-addressed table, eight per metadata word
                        long[] metadata = instances.metadata;
                        // lastGroup is the last metadata word to scan; with fewer than two words,
                        // nothing is scanned.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // A word is skipped only when every one of its eight control bytes
                                // has the high bit set and the low bit clear. Otherwise it may
                                // hold a full slot.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // For earlier groups, group minus lastGroup is negative, its
                                    // complement is non-negative, and shifting by 31 gives 0, so 8
                                    // slots are scanned. On the last group the difference is 0 and
                                    // ~0 >>> 31 gives 1, so only 7 slots are scanned.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A control byte below 128 has its high bit clear, which
                                        // marks a full slot; only full slots are examined.
                                        if ((0xffL & word) < 128L) {
                                            int position = (group << 3) + slot;
                                            Object key = instances.keys[position];
                                            int stale;
                                            // An entry is stale when its stored value differs from
                                            // index, the scope's current token.
                                            if (instances.values[position] != index) {
                                                stale = 1;
                                            } else {
                                                stale = 0;
                                            }
                                            if (stale != 0) {
                                                CompositionState state = (CompositionState) composition;
                                                ScopeSet observations = state.observations;
                                                ComposeHelpers.removeScope(observations, key, scope);
                                                if (key instanceof DerivedValue) {
                                                    DerivedValue derived = (DerivedValue) key;
                                                    // A derived value leaves the derived-observation set
                                                    // only once no scope observes it. It leaves this
                                                    // scope's dependency set, when that set exists, in
                                                    // either case.
                                                    if (!observations.contains(derived)) {
                                                        ComposeHelpers.removeDerived(state.derivedObservations, derived);
                                                    }
                                                    ScopeSet dependencies = scope.trackedDependencies;
                                                    if (dependencies != null) {
                                                        dependencies.remove(key);
                                                    }
                                                }
                                            }
                                            if (stale != 0) {
                                                // word is a local copy of the metadata, so removing
                                                // this slot does not disturb the bytes still being
                                                // scanned.
                                                instances.removeValueAt(position);
                                            }
                                        }
                                        // Shifting moves the next slot's control byte into the low
                                        // eight bits.
                                        word >>= 8;
                                    }
                                    // Fewer than eight slots means this was the last group, so the
                                    // scan ends here.
                                    if (slotCount != 8) {
                                        return unit;
                                    }
                                }
                                if (group == lastGroup) {
                                    return unit;
                                }
                                group++;
                            }
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    ScrollLayoutNode node = (ScrollLayoutNode) target;
                    ItemState placeable = (ItemState) item;
                    PlacementContext placement = (PlacementContext) value;
                    // Negative scroll values are clamped to zero.
                    int scroll = node.scrollState.value.getIntValue();
                    if (scroll < 0) {
                        scroll = 0;
                    }
                    // The offset is the scroll value capped at index and then negated. For
                    // example, scroll 300 with index 200 gives -200, while scroll 50 gives -50.
                    int offset = -(scroll <= index ? scroll : index);
                    boolean vertical = node.vertical;
                    // Only the scrolling axis receives the offset; the other coordinate stays 0.
                    int x = vertical ? 0 : offset;
                    int y = !vertical ? 0 : offset;
                    // The flag is set only while this placement runs and is cleared right after
                    // it.
                    placement.scrollPlacement = true;
                    PlacementContext.placeWithLayer(placement, placeable, x, y);
                    placement.scrollPlacement = false;
                    return unit;
                }
            default:
                {
                    LayoutSpec spec = (LayoutSpec) target;
                    ItemState placeable = (ItemState) item;
                    PlacementContext placement = (PlacementContext) value;
                    int cursorOffset = spec.cursorOffset;
                    ScrollPosition scrollPosition = spec.scrollerPosition;
                    TransformedValue transformedText = spec.transformedText;
                    TextLayoutProxy layout = (TextLayoutProxy) spec.layoutResultProvider.invokeSuspend();
                    // When no layout result is available, the cursor rect is computed with null in
                    // its place.
                    BoundsRect cursor = ComposeHelpers.cursorRect(placement, cursorOffset, transformedText, layout != null ? layout.value : noLayout, false, placeable.width);
                    // The scroll position is updated from the cursor rect, index and child height.
                    // The child is then placed shifted by the rounded negative offset; for
                    // example, an offset of 12.6 gives y = -13.
                    scrollPosition.update(ScrollAxis.Vertical, cursor, index, placeable.height);
                    PlacementContext.place(placement, placeable, 0, Math.round(-scrollPosition.offset.getFloatValue()));
                    return unit;
                }
        }
    }

    /**
     * General constructor: b selects the branch in invoke, while i, obj and obj2 become index,
     * target and item.
     */
    public OperationFunction(byte b, int i, Object obj, Object obj2) {
        this.kind = b;
        this.target = obj;
        this.index = i;
        this.item = obj2;
    }
}
