/*
 * Runs composition over a tree of groups that lasts between passes; each group keeps remembered
 * slots, the values compared by changed, its child groups and at most one layout node. During a
 * pass, startGroup moves the matching existing group to its parent's cursor or makes a new one,
 * and endGroup drops the children the pass did not reach, forgetting their remembered Equality
 * objects. A second stack of open UiNodes tells each closing node which parent to join, so the
 * node tree's links are rebuilt every pass while the nodes themselves are reused. Many methods are
 * other names for the same few operations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Stands in for the UI toolkit: the composition runtime under the compiled screens. A plain
 * composer that keeps remembered slots and layout nodes per group (groups are matched by key,
 * and by data key for movable groups) and runs every body on each pass: the owner recomposes
 * the whole tree from its root when state changes, so nothing is skipped.
 */
public class Composer implements f91 {
    /**
     * slot, keySlot and kid are cursors reset whenever the group is entered: the next remembered
     * slot, the next changed() value and the next child position.
     */
    static final class Group {
        final int key;
        final Object data;
        final ArrayList<Object> slots = new ArrayList<>(), keys = new ArrayList<>();
        final ArrayList<Group> kids = new ArrayList<>();
        UiNode node;
        CompositionContext locals;
        long hash;
        int slot, keySlot, kid;

        Group(int key, Object data) {
            this.key = key;
            this.data = data;
        }
    }

    public boolean inserting;
    /** The key hash of the innermost group, under both of the names the screens read. */
    public long compositeKeyHash, compoundKeyHash;
    public final ComposeContentView owner;
    final Group root = new Group(0, null);
    /**
     * The parents of the group being composed, innermost last.
     */
    final ArrayList<Group> stack = new ArrayList<>();
    /**
     * Open layout nodes, innermost last; the bottom is the root node, so every closing node has a
     * parent to join.
     */
    final ArrayList<UiNode> nodes = new ArrayList<>();
    Group group;

    public Composer(ComposeContentView owner) {
        this.owner = owner;
    }

    /** One pass from the root: content is called with this composer, the node tree is rebuilt. */
    final void compose(UiNode rootNode, CompositionContext locals, ComposableLambda content) {
        stack.clear();
        nodes.clear();
        group = root;
        // root's hash is never set, so it stays 0 and the hashes of top-level groups start from
        // it.
        root.slot = root.keySlot = root.kid = 0;
        root.locals = locals;
        nodes.add(rootNode);
        // Children are attached again as their nodes close, so the root starts each pass empty.
        rootNode.kids.clear();
        content.invoke(this, 1);
        // Root children that the content did not reach this pass are forgotten.
        trim(root);
    }

    final void dispose() {
        forget(root);
        root.kids.clear();
    }

    private static void forget(Group g) {
        for (Object o : g.slots) {
            if (o instanceof Equality) {
                ((Equality) o).forget();
            }
        }
        for (Group k : g.kids) {
            forget(k);
        }
    }

    private static void trim(Group g) {
        while (g.kids.size() > g.kid) {
            // Removes from the end, so the children kept are exactly those the pass visited, up to
            // the cursor kid.
            forget(g.kids.remove(g.kids.size() - 1));
        }
    }

    public final void startGroup(int key, Object data) {
        Group p = group;
        int i = p.kid;
        // Searches from the cursor onward, so siblings already visited are never reused, and among
        // duplicates the first unvisited match wins.
        while (i < p.kids.size() && !(p.kids.get(i).key == key && Objects.equals(p.kids.get(i).data, data))) {
            i++;
        }
        // A match moves to the cursor: with kids [A, B, C] and the cursor at 0, starting C gives
        // [C, A, B] with the cursor at 1, and A and B wait to be matched or are trimmed at
        // endGroup.
        Group g = i < p.kids.size() ? p.kids.remove(i) : new Group(key, data);
        p.kids.add(p.kid++, g);
        g.slot = g.keySlot = g.kid = 0;
        // Locals come from the parent; startProviders replaces them right after.
        g.locals = p.locals;
        // A parent hash of 1 rotates to 8; key 5 with null data then gives 8 ^ 5 = 13.
        g.hash = Long.rotateLeft(p.hash, 3) ^ key ^ (data == null ? 0 : data.hashCode());
        // All four hash names always hold the same value.
        compositeKeyHash = compoundKeyHash = compositeKey = compositionId = g.hash;
        stack.add(p);
        group = g;
    }

    public final void startGroup(int key) {
        startGroup(key, null);
    }

    public final void startRestartGroup(int key) {
        startGroup(key, null);
    }

    public final void startReplaceGroup(int key) {
        startGroup(key, null);
    }

    public final void startMovableGroup(int key, Object data) {
        startGroup(key, data);
    }

    /** Closes the innermost group; node true closes a node opened by startNode. */
    public final void endGroup(boolean node) {
        Group g = group;
        trim(g);
        if (node) {
            // Closing a node pops it and appends it to the node now on top, so siblings appear in
            // the order their groups close.
            UiNode n = nodes.remove(nodes.size() - 1);
            n.parent = nodes.get(nodes.size() - 1);
            n.parent.kids.add(n);
        }
        group = stack.remove(stack.size() - 1);
        // Back in the parent, the hash fields show the parent's hash again.
        compositeKeyHash = compoundKeyHash = compositeKey = compositionId = group.hash;
    }

    public final void endGroup() {
        endGroup(false);
    }

    public final void end(boolean node) {
        endGroup(node);
    }

    public final void endLayoutGroup(boolean node) {
        endGroup(node);
    }

    public final void endReplaceGroup() {
        endGroup(false);
    }

    public final RestartScope endRestartGroup() {
        endGroup(false);
        return new RestartScope();
    }

    public final void startNode() {
        // Every node group uses key 125 with no data, so node groups under one parent match in
        // order of appearance.
        startGroup(125);
        // When the group already has a node, its children are cleared for rebuilding and it is
        // pushed now; otherwise inserting is true and createNode must follow before
        // endGroup(true), or the node stack goes out of step.
        inserting = group.node == null;
        if (!inserting) {
            group.node.kids.clear();
            nodes.add(group.node);
        }
    }

    public final void startReusableNode() {
        startNode();
    }

    public final void startReusable() {
        startNode();
    }

    public final void createNode(Object factory) {
        // factory is ignored; every node is a plain UiNode that stays on the group for later
        // passes.
        group.node = new UiNode();
        nodes.add(group.node);
    }

    /**
     * Nothing to do: startNode already pushed the reused node.
     */
    public final void useNode() {
    }

    /** The node that the setters write to. */
    public final UiNode currentNode() {
        return nodes.get(nodes.size() - 1);
    }

    /** Every body runs: the whole tree is recomposed from its root. */
    public final boolean shouldExecute(int force, boolean changed) {
        return true;
    }

    public final void skipToGroupEnd() {
        // Moving the cursor to the end keeps every existing child, so the trim at endGroup
        // discards none of them.
        group.kid = group.kids.size();
    }

    public final Object rememberedValue() {
        Group g = group;
        // A new slot reads as Marker.EMPTY; remembered values are matched by call order within the
        // group, so a group must call remember the same way on every pass.
        if (g.slot == g.slots.size()) {
            g.slots.add(Marker.EMPTY);
        }
        return g.slots.get(g.slot++);
    }

    public final void updateRememberedValue(Object value) {
        // Writes the slot that rememberedValue just returned, so it must come straight after that
        // call in the same group.
        group.slots.set(group.slot - 1, value);
    }

    private Object swapKey(Object value) {
        Group g = group;
        // Returns what this position held last pass, or Marker.EMPTY the first time, so changed is
        // true on a group's first pass.
        if (g.keySlot < g.keys.size()) {
            return g.keys.set(g.keySlot++, value);
        }
        g.keys.add(value);
        g.keySlot++;
        return Marker.EMPTY;
    }

    public final boolean changed(Object value) {
        // Compares with equals: changed("a") after "a" is false even for a different String
        // object, which changedInstance would report as a change.
        return !Objects.equals(swapKey(value), value);
    }

    public final boolean changedInstance(Object value) {
        return swapKey(value) != value;
    }

    public final boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public final boolean changedFlag(boolean value) {
        return changed(value);
    }

    public final boolean changedInt(int value) {
        return changed(value);
    }

    public final boolean changedLong(long value) {
        return changed(value);
    }

    public final CompositionContext currentContext() {
        return group.locals;
    }

    public final CompositionContext currentLocals() {
        return group.locals;
    }

    public final CompositionContext currentLocalMap() {
        return group.locals;
    }

    public final CompositionContext compositionContext() {
        return group.locals;
    }

    public final Object consume(CompositionLocal local) {
        CompositionContext m = group.locals;
        // containsKey tells a stored null from an absent local, so a null provided explicitly
        // hides the default.
        return m != null && m.containsKey(local) ? m.get(local) : local.defaultValue;
    }

    /** Opens a group whose body sees values, the providers' pairs, over the current locals. */
    public final void startProviders(Object[] pairs) {
        CompositionContext m = new CompositionContext();
        if (group.locals != null) {
            m.putAll(group.locals);
        }
        for (int i = 0; i < pairs.length; i += 2) {
            // pairs alternate local and value: [L1, v1, L2, v2].
            m.put(pairs[i], pairs[i + 1]);
        }
        // The copy is made before startGroup, from the enclosing group's locals; the new group
        // then takes m, and every group opened inside it inherits m.
        startGroup(201);
        group.locals = m;
    }

    public final void endProviders() {
        endGroup(false);
    }

    /** remember over saved inputs: init runs once, when the slot is empty. */
    public final Object rememberSaveable(Object[] inputs, Action init) {
        // inputs are never compared, so a changed input does not run init again.
        Object o = rememberedValue();
        if (o == Marker.EMPTY) {
            o = init.invoke();
            updateRememberedValue(o);
        }
        return o;
    }

    /** The key hash of the innermost group, under the third name the screens read it by. */
    public long compositeKey;

    /** endReplaceGroup as some screens call it: node true closes a node opened by startNode. */
    public final void endReplaceGroup(boolean node) {
        endGroup(node);
    }

    /** The coroutine context effects run in; this stand-in runs them in the owning view's scope. */
    public final Object applyContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    /** A movable group keyed by dataKey, as some screens open it (the second and fourth arguments are unused). */
    public final void startMovableGroup(int key, int unused, Object dataKey, Object extra) {
        startGroup(key, dataKey);
    }

    // the colour that text given no colour takes (Compose's LocalContentColor); a text
    // field's label takes the field's label colour. 0 is the toolkit's default (black).
    public long contentColor;

    // channel management (ScreenSetup.channelRow): the key hash under a fourth name, and createNode
    // under the name it calls.
    public long compositionId;

    public final void apply(Object factory) {
        createNode(factory);
    }

    // settings (SettingsSectionContent2): shouldExecute, skipToGroupEnd and createNode under the names it calls.
    public final boolean then(int force, boolean changed) {
        return shouldExecute(force, changed);
    }

    public final void skipCurrentGroup() {
        skipToGroupEnd();
    }

    public final void insert(Object factory) {
        createNode(factory);
    }

    public final void startKeyed(int key, int unused, Object dataKey, Object extra) {
        startMovableGroup(key, unused, dataKey, extra);
    }

    // pieces (CommonUtils): the defaults group (its key is Compose's) and changed under the name
    // rememberContentScope calls it by; defaults are never invalidated here.
    public final void startDefaults() {
        startGroup(-127);
    }

    public final void endDefaults() {
        endGroup();
    }

    public final boolean defaultsInvalid() {
        return false;
    }

    public final boolean changedValue(Object value) {
        return changed(value);
    }

    // account (SettingsScreenLambda2): the locals in force under this name.
    public final CompositionContext currentCompositionLocalMap() {
        return group.locals;
    }
}
