/*
 * compositionKey is one shared Object compared by identity; owner starts null until set.
 */
package unnamed;

/** Stands in for the UI toolkit: the scope of a column's content; compositionKey marks a composition's reference group. */
public class Holder {
    public static final Object compositionKey = new Object();

    // s5d (TaggedAction kind 12): the holder's owner, whose message a receiver is told.
    public Owner owner;
}
