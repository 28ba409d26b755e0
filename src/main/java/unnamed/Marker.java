/*
 * Holds the shared EMPTY marker that remembered-slot reads compare against by identity, and routes
 * Android view embedding to MetadataKeys.androidView. One route passes every block through, and
 * the other supplies a null release and a do-nothing update block.
 */
package unnamed;

/** Stands in for the UI toolkit: markers in the slot table; EMPTY is what an empty remembered slot holds. */
public class Marker extends Token {
    /**
     * MathUtils.rememberUpdated compares a remembered value to this exact instance to tell a slot
     * that was never written.
     */
    public static final EmptyMarker EMPTY = new EmptyMarker();

    public Marker(int kind) {
        super(kind);
    }

    /** An Android view in the tree (AndroidView with onRelease), under the name the TV screens (TvScreensKt) call it by. */
    public static void androidViewWithRelease(Action2 factory, UiModifier modifier, Action2 release, Action2 update, Composer composer, int changed) {
        MetadataKeys.androidView(factory, modifier, release, update, composer, changed);
    }

    // settings (SettingsSectionContent): the column's top arrangement under this name.
    public static final SharedConstant INSTANCE = new SharedConstant() {
    };

    // services2 (TvScreensKt.showPlaybackStatus): AndroidView with no update block.
    public static void androidView(Action2 factory, UiModifier modifier, Action2 update, Composer composer, int changed) {
        // A null update becomes a block returning Unit, because MetadataKeys.androidView invokes
        // update on every pass without a null check; release is always passed as null here.
        MetadataKeys.androidView(factory, modifier, null, update != null ? update : view -> kotlin.Unit.INSTANCE, composer, changed);
    }
}
