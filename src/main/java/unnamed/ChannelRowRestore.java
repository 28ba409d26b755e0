/*
 * Keeps every argument of one ScreenSetup.channelRow call so that call can be replayed later.
 * invoke runs the row again with the composer it is handed and returns Unit.
 */
package unnamed;

/** Restart block of ScreenSetup.channelRow. */
public final class ChannelRowRestore implements SuspendFunction2 {
    public final String name, group, logo;
    public final boolean locked, selected, reorderMode;
    public final Action onClick, onLongPress;
    public final Action2 onReorder;
    /**
     * changed and defaults are channelRow's own masks, saved as they were at the first call.
     */
    public final int changed, defaults;

    public ChannelRowRestore(String name, String group, boolean locked, boolean selected, boolean reorderMode, Action onClick, Action onLongPress,
                             Action2 onReorder, String logo, int changed, int defaults) {
        this.name = name;
        this.group = group;
        this.locked = locked;
        this.selected = selected;
        this.reorderMode = reorderMode;
        this.onClick = onClick;
        this.onLongPress = onLongPress;
        this.onReorder = onReorder;
        this.logo = logo;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The lowest bit of the saved changed mask is set before updateChangedFlags, and defaults
        // passes through as it was. The changed argument of invoke is never read.
        ScreenSetup.channelRow(name, group, locked, selected, reorderMode, onClick, onLongPress, onReorder, logo, (Composer) composer,
                CoroutineUtils.updateChangedFlags(this.changed | 1), defaults);
        return UnitObject.UNIT;
    }
}
