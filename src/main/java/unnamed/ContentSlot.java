package unnamed;

/** A function of one argument (Kotlin's Function1): value-change, select and effect handlers. */
public interface ContentSlot extends Action3 {
}
