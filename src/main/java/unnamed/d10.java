/*
 * A single instance lives in c, and the private constructor stops any other from being made.
 */
package unnamed;

/** The layout node's companion under the short name some settings files read it by (only touched, as the compiled code does). */
public final class d10 {
    public static final d10 c = new d10();

    private d10() {
    }
}
