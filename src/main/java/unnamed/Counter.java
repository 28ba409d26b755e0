/*
 * Declares an abstract count read through get() and one public, mutable output slot that holders
 * fill and read directly.
 */
package unnamed;

/* Stand-in: a counter that is read (SwitchTask kind 6 fires its trigger at zero); which library class it stood for can't be told. */
public abstract class Counter {
    public abstract int get();

    // s5d (TaggedAction kinds 23 and others): what a value is encoded into; which output it stood for can't be told.
    public Object output;
}
