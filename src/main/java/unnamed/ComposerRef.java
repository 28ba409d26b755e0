package unnamed;

/** A reference to a composition (its parent context), as the slot table keeps it. */
public final class ComposerRef {
}
