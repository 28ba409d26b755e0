/*
 * Declares tree edits: down and up step into and out of a node, children are inserted, removed or
 * moved by index and count, and onEndChanges ends a batch.
 */
package unnamed;

/* Stand-in: Compose's Applier (androidx.compose.runtime.Applier) with the calls that its recording form in SessionStore takes. */
public interface NodeApplier {
    void up();

    void down(Object node);

    void insertTopDown(int index, Object instance);

    void insertBottomUp(int index, Object instance);

    void remove(int index, int count);

    void move(int from, int to, int count);

    void apply(NodeBlock block, Object value);

    void reuse();

    void onEndChanges();
}
