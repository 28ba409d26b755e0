/*
 * Package-private holders for an item's id and for an update that carries an int value and a kind
 * code.
 */
package unnamed;

/*
 * Stand-in: the thinnest classes under the names ActionLambda's kind 1 uses (the item it updates
 * and the update it gives PlayerViewModel.updateItem); which item and update they stood for is not
 * in the first commit. Nothing makes an ActionLambda of kind 1.
 */
final class ItemRef {
    long id;
}

/** An update of an item to a value (kind 7). */
final class IndexedAction {
    final int value;
    final byte kind;

    IndexedAction(int value, byte kind) {
        this.value = value;
        this.kind = kind;
    }
}
