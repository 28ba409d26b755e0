/*
 * A single shared object with no fields or behaviour of its own.
 */
package unnamed;

/** Stands in for the UI toolkit: the layout node factory's companion, which the TV screens (TvScreensKt) touch before making a node. */
public final class UiNodeFactory {
    public static final Object COMPANION = new Object();
}
