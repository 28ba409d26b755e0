/*
 * Aliases the composer's shared empty-slot object so that slots can be compared by identity.
 */
package unnamed;

/** The composer's empty-slot sentinel (Sentinel.EMPTY) under the short name some settings files read it by. */
public final class j10 {
    public static final ke4 a = Sentinel.EMPTY;

    private j10() {
    }
}
