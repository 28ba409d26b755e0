/*
 * Forwards node updates to Updaters after casting the composer; a composer of any other type
 * throws ClassCastException.
 */
package unnamed;

/** The node updater (Updaters) under the short names some settings files call it by. */
public final class jt1 {
    private jt1() {
    }

    public static void K(NodeSetter setter, f91 composer, Object value) {
        Updaters.set(setter, (Composer) composer, value);
    }

    public static void E(f91 composer) {
        Updaters.applyDefaults((Composer) composer);
    }
}
