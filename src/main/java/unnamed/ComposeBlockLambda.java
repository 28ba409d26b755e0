/*
 * Holds every argument of one NodeUtil.render call so the block can be run again later with the
 * same inputs. invoke takes the Composer and an Integer that it only null-checks, adjusts the two
 * changed-flag words, and replays render with the stored fields. The result is always Unit.
 */
package unnamed;

public final class ComposeBlockLambda implements SuspendFunction2 {
    public final UiModifier modifier;
    public final ChannelSource source;
    public final ListenerRef listener;
    public final boolean selected;
    public final ShapeRef shape;
    public final boolean enabled;
    public final SyncState syncState;
    public final ArrangementSpec arrangement;
    public final AlignSpec alignment;
    public final FlingConfig fling;
    public final ActionFlow actions;
    public final ContentSlot content;
    public final int changed;
    public final int changed1;
    /**
     * Narrowed to short in the constructor, so only the low 16 bits of the int survive; for
     * example, 0x10003 is stored as 3.
     */
    public final short defaults;

    public ComposeBlockLambda(UiModifier uiModifier, ChannelSource channelSource, ListenerRef listenerRef, boolean z, ShapeRef shapeRef, boolean z2, SyncState syncState, ArrangementSpec arrangementSpec, AlignSpec alignSpec, FlingConfig flingConfig, ActionFlow actionFlow, ContentSlot contentSlot, int i, int i2, int i3) {
        this.modifier = uiModifier;
        this.source = channelSource;
        this.listener = listenerRef;
        this.selected = z;
        this.shape = shapeRef;
        this.enabled = z2;
        this.syncState = syncState;
        this.arrangement = arrangementSpec;
        this.alignment = alignSpec;
        this.fling = flingConfig;
        this.actions = actionFlow;
        this.content = contentSlot;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = (short) i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets bit 0 forced on before normalisation; changed1 goes
        // through updateChangedFlags unmodified.
        int flags = FlowUtils.updateChangedFlags(this.changed | 1);
        int flags1 = FlowUtils.updateChangedFlags(this.changed1);
        // Arguments are passed in the constructor's order, followed by the composer, the two
        // adjusted flag words and defaults.
        NodeUtil.render(this.modifier, this.source, this.listener, this.selected, this.shape, this.enabled, this.syncState, this.arrangement, this.alignment, this.fling, this.actions, this.content, composer, flags, flags1, this.defaults);
        return UnitObject.UNIT;
    }
}
