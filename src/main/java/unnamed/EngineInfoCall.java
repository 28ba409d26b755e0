/*
 * Restart callback: it casts its first argument to UiComposer and calls showEngineInfo again with
 * the stored viewModel and modifier. The second argument is not read.
 */
package unnamed;

/** Restart block of TvScreensKt.showEngineInfo: composes it again with the same arguments. */
public final class EngineInfoCall implements SuspendFunction2 {
    public final PlayerViewModel viewModel;
    public final UiModifier modifier;
    public final int changed;
    public final byte kind;

    public EngineInfoCall(PlayerViewModel viewModel, UiModifier modifier, int changed, byte kind) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // Sets the low bit of the stored flags before passing them on, as Compose restart calls
        // do, so the body runs again instead of being skipped.
        TvScreensKt.showEngineInfo(viewModel, modifier, c, CoroutineUtils.updateChangedFlags(this.changed | 1));
        return UnitObject.UNIT;
    }
}
