/*
 * lazyColumn and lazyRow each choose a measure policy and a modifier, then call list. list opens a
 * node, creates or reuses it, sets the policy and modifier on it, composes all content at once
 * through a LazyScope, and closes the group.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for the UI toolkit: lazy columns and rows (JsonUtils.lazyColumn and lazyRow hand them here).
 * This stand-in keeps no scroll state: it lays every item out in a plain column (free height) or row; state, padding, fling and overscroll arguments are not used.
 */
public final class LazyLists {
    private LazyLists() {
    }

    public static void lazyColumn(UiModifier modifier, Object state, Object contentPadding, Arrangements arrangement, Object alignment,
                                  Object fling, boolean reverse, Object overscroll, Function1 content, Composer composer, int changed, int defaults) {
        // A null arrangement defaults to TOP, and a null modifier to Empty. Only the column wraps
        // its modifier in verticalScroll, so a tall column can scroll while a row cannot.
        list(MeasurePolicy.column(arrangement == null ? Arrangements.TOP : arrangement, AlignmentBias.START),
                UiModifier.verticalScroll(modifier == null ? Empty.INSTANCE : modifier), content, composer);
    }

    public static void lazyRow(UiModifier modifier, Object state, Object contentPadding, Arrangements arrangement, Object alignment,
                               Object fling, boolean reverse, Object overscroll, Function1 content, Composer composer, int changed, int defaults) {
        list(MeasurePolicy.row(arrangement == null ? Arrangements.START : arrangement, AlignmentBias.TOP),
                modifier == null ? Empty.INSTANCE : modifier, content, composer);
    }

    private static void list(MeasurePolicy policy, UiModifier modifier, Function1 content, Composer composer) {
        composer.startNode();
        // While inserting, a new node is created from the ROOT factory. Otherwise the existing
        // node at this position is reused, which keeps the node's identity across recompositions.
        if (composer.inserting) {
            composer.createNode(NodeHolder.ROOT);
        } else {
            composer.useNode();
        }
        UiNode node = composer.currentNode();
        node.set((byte) 0, policy);
        node.set((byte) 3, modifier);
        // The content runs after the policy and modifier are set, so the items become children of
        // this node.
        content.invoke(new LazyScope(composer));
        // endGroup(true) closes the node opened by startNode above; the two calls must stay
        // paired.
        composer.endGroup(true);
    }
}
