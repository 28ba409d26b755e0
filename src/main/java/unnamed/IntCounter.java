/*
 * Both fields start at 0 and are separate, so writing value leaves n unchanged.
 */
package unnamed;

/** A mutable int (as Kotlin's Ref.IntRef): the running count of a refresh's channels or programmes. */
public final class IntCounter {
    public int value;
    // the name SwitchTask2's kind 0 reads it by.
    public int n;
}
