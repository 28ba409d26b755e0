/*
 * Both fields alias the shared constants of Arrangements, so they can be compared by identity.
 */
package unnamed;

/** Arrangements under the short name some settings files read them by: a from the start, b from the top. */
public final class gf {
    public static final Arrangements a = Arrangements.START, b = Arrangements.TOP;

    private gf() {
    }
}
