/*
 * Holds one shared Composer2 in INSTANCE, and the private constructor allows no other instance.
 */
package unnamed;

/** Stands in for the UI toolkit: the scope an animated content's page is composed in (DelayUtil.animatedContent). */
public final class Composer2 {
    public static final Composer2 INSTANCE = new Composer2();

    private Composer2() {
    }
}
