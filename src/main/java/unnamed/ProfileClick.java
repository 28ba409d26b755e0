/*
 * Runs when a profile is picked and chooses between switching to it at once and asking for its PIN
 * first.
 */
package unnamed;

/** A profile chosen in the picker (TvScreensKt.showProfilePicker): one without a PIN is switched to, one with a PIN asks for it (its card shows the status line, emptied here). */
public final class ProfileClick implements ClickAction {
    public final Profile profile;
    public final PlayerViewModel viewModel;
    public final MutableState2 pinTarget;
    public final byte kind;

    public ProfileClick(Profile profile, PlayerViewModel viewModel, MutableState2 pinTarget, byte kind) {
        this.profile = profile;
        this.viewModel = viewModel;
        this.pinTarget = pinTarget;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (StringUtils.isBlank(profile.pinHash)) {
            // The empty string is passed as the PIN, since this profile has none to check.
            viewModel.switchProfile(profile, "");
        } else {
            viewModel.getStatusMessage().setValue(null);
            // The profile stored in pinTarget marks whose PIN is asked for; no switch happens
            // here.
            pinTarget.setValue(profile);
        }
        return UnitObject.UNIT;
    }
}
