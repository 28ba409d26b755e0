package unnamed;

/** A function of one argument (Kotlin's Function1): sort keys and choice handlers. */
public interface Callback1 extends ContentSlot {
}
