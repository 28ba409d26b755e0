/*
 * Gives lazy-list content item and items calls that compose at once. Each entry is wrapped in a
 * movable group, so an item's state follows its key when its position changes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stands in for the UI toolkit: the scope of a lazy list's content. This stand-in composes each
 * item at once, in a group of its own keyed by the item's key (or index), inside the list's node.
 */
public final class LazyScope implements ItemScope {
    public final Composer composer;

    LazyScope(Composer composer) {
        this.composer = composer;
    }

    /** One item; content takes this scope, the composer and a changed mask. */
    public void item(Object key, Object contentType, Function3 content) {
        composer.startMovableGroup(-1, key);
        content.invoke(this, composer, 0);
        composer.endGroup();
    }

    /** count items; content takes this scope, the index, the composer and a changed mask. */
    public void items(int count, Function1 key, Function1 contentType, Function4 content) {
        // A count of zero or less composes nothing.
        for (int i = 0; i < count; i++) {
            // Without a key function the index serves as the key, so count 3 gives keys 0, 1 and
            // 2, and inserting an item earlier shifts the keys of every later item.
            composer.startMovableGroup(-2, key == null ? i : key.invoke(i));
            content.invoke(this, i, composer, 0);
            composer.endGroup();
        }
    }
}
