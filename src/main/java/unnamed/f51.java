/*
 * Forwards A to Clickables.clickable, casting the modifier and composer to their full types, so a
 * caller passing any other implementation gets ClassCastException.
 */
package unnamed;

/** The clickable modifier (Clickables.clickable) under the short name some settings files call it by. */
public final class f51 {
    private f51() {
    }

    public static ta2 A(ta2 m, boolean selected, w71 onClick, Object role, Object indication, Object source, f91 composer, int changed, int defaults) {
        return Clickables.clickable((UiModifier) m, selected, onClick, role, indication, source, (Composer) composer, changed, defaults);
    }
}
