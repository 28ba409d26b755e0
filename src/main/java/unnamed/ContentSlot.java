/*
 * A one-argument handler type whose default a(value) throws until an implementation overrides it.
 */
package unnamed;

/** A function of one argument (Kotlin's Function1): value-change, select and effect handlers. */
public interface ContentSlot extends Action3 {
    // SwitchTask2's kind 15 calls it by; the implementing slots give its body.
    default Object a(Object value) {
        throw SwitchTask2Stub.missing("ContentSlot.a");
    }
}
