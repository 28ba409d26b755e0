/*
 * Exposes the inherited EMPTY marker under three more static names. All of them are the same
 * object, so identity checks against any of them agree. The private constructor is never called,
 * so no Sentinel instance exists.
 */
package unnamed;

/** Stands in for the UI toolkit: the empty-slot sentinel under the name the screens read it by (Sentinel.EMPTY). */
public final class Sentinel extends Marker {
    private Sentinel() {
        super(0);
    }

    /** The empty slot under the name the channel management reads it by. */
    public static final Marker EMPTY_SLOT = EMPTY;

    // settings (SettingsScreenLambda): the empty slot under this short name.
    public static final EmptyMarker a = EMPTY;

    // pieces (FontTypefaceLoader): the empty slot under this name.
    public static final Marker empty = EMPTY;
}
