/*
 * Routes clip and vertical-scroll modifiers to UiModifier. It also supplies a scroll state that
 * lasts across recompositions only as one object's identity.
 */
package unnamed;

/** Stands in for the UI toolkit: clip and scroll modifiers under the names some screens call them by. */
public final class ModifierExtras {
    public static UiModifier clip(UiModifier m, Shape shape) {
        return UiModifier.clip(m, shape);
    }

    public static UiModifier verticalScroll(UiModifier m, Object state) {
        // The state argument is not passed on; UiModifier's own vertical scroll is used as it is.
        return UiModifier.verticalScroll(m);
    }

    /** The scroll state: this stand-in keeps no offset, so a remembered marker object. */
    public static Object rememberScrollState(Composer composer) {
        Object o = composer.rememberedValue();
        // Marker.EMPTY means nothing is remembered in this slot yet. The first composition stores
        // a fresh object, and later compositions get that same object back.
        if (o == Marker.EMPTY) {
            o = new Object();
            composer.updateRememberedValue(o);
        }
        return o;
    }
}
