/*
 * Two effects that remember a marker in the composer's slot. updateEffect runs block when any of
 * its three keys changed or the slot is still empty. observe calls refreshState only while its
 * slot is empty, so only on the first pass.
 */
package unnamed;

/** Stands in for the UI toolkit: an effect that runs block (given no argument) when one of its keys changes. */
public final class Effects {
    public static void updateEffect(Object key1, Object key2, Object key3, ContentSlot block, Composer composer, int changed) {
        // The non-short-circuit | makes every composer.changed call run, so each key's slot is
        // recorded even when an earlier key already changed.
        boolean keysChanged = composer.changed(key1) | composer.changed(key2) | composer.changed(key3);
        Object o = composer.rememberedValue();
        if (keysChanged || o == Marker.EMPTY) {
            composer.updateRememberedValue(Boolean.TRUE);
            block.invoke(null);
        }
    }

    // settings (SettingsSectionContent): the services card follows the services' states; once it shows, they are read again.
    public static void observe(PlayerViewModel viewModel, Composer composer, int changed) {
        Object started = composer.rememberedValue();
        if (started == Sentinel.EMPTY) {
            viewModel.refreshState();
            composer.updateRememberedValue(Boolean.TRUE);
        }
    }
}
