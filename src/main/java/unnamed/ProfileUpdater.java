/*
 * A click only writes the profile into draft; the editor opens from whatever watches that state.
 * The click is the same for both kinds, and clicking the same profile again writes the same value.
 */
package unnamed;

/** The profiles section's "bearbeiten" rows (SettingsSectionContent2; kind 0 the own profile, 1 another): the profile goes into the editor's draft, which opens the profile editor. */
public final class ProfileUpdater implements ClickAction {
    public final Profile profile;
    public final MutableState3 draft;
    public final byte kind;

    public ProfileUpdater(Profile profile, MutableState3 draft, byte kind) {
        this.profile = profile;
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        draft.setValue(profile);
        return UnitObject.UNIT;
    }
}
