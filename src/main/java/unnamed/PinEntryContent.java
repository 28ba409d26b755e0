/*
 * Composes the body of a PIN card and wires its submit action to the view model. Kind 0 hands the
 * whole field to SettingsScreenLambda2 with this object's own arguments. Any other kind draws the
 * PIN text row bound to pin, plus an OK label, and both run the same submit. Under either, the
 * view model's profileState is collected and, when non-null, shown as an accent-coloured 13 sp
 * status line.
 */
package unnamed;

/**
 * A PIN card's content: kind 0 switches to the profile chosen in the picker (the first commit's
 * SettingsScreenLambda2 variant 0, same arguments), kind 1 unlocks what the parental lock holds back
 * (TvScreensKt.showLockStatus). A wrong PIN empties the field and the view model's status line, shown
 * under it, says so.
 */
public final class PinEntryContent implements SuspendFunction3 {
    public final FocusHandle focus;
    public final PlayerViewModel viewModel;
    public final Profile profile;
    public final MutableState2 pin;
    public final MutableState2 pinTarget;
    public final byte kind;

    public PinEntryContent(FocusHandle focus, PlayerViewModel viewModel, Profile profile, MutableState2 pin, MutableState2 pinTarget, byte kind) {
        this.focus = focus;
        this.viewModel = viewModel;
        this.profile = profile;
        this.pin = pin;
        this.pinTarget = pinTarget;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        AppColors colors = (AppColors) c.consume(Locals.AppColorsLocal);
        // Collecting the state here subscribes this composition, so a change to profileState
        // redraws the status line.
        String status = (String) BuilderUtils.collectAsState(viewModel.profileState, c).getValue();
        ClickAction submit = () -> {
            String entered = (String) pin.getValue();
            // Only a rejected PIN clears the field; after a success the entered text stays in pin.
            if (!viewModel.unlockWithPin(entered)) {
                pin.setValue("");
            }
            return UnitObject.UNIT;
        };
        if (kind == 0) {
            new SettingsScreenLambda2(focus, viewModel, profile, pin, pinTarget, (byte) 0).invoke(scope, composer, changed);
        } else {
            TvScreensKt.showSettingsRow((String) pin.getValue(), text -> {
                pin.setValue(text);
                return UnitObject.UNIT;
            }, "PIN", true, focus, submit, c, 0, 0);
        }
        // The key differs between a shown and a hidden status, so Compose treats the text as its
        // own group instead of reusing slots across the switch.
        c.startReplaceGroup(status == null ? 1 : 2);
        if (status != null) {
            Texts.text(status, null, colors.accent, BuilderUtils.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
        }
        c.endGroup(false);
        // Kind 0's field comes entirely from SettingsScreenLambda2, so only the other kinds add
        // the OK label that runs submit.
        if (kind != 0) {
            TvScreensKt.showLabel("OK", false, null, submit, c, 0, 6);
        }
        return UnitObject.UNIT;
    }
}
