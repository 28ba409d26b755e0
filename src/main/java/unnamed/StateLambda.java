/*
 * Keeps the states that its screen hands over. Invoking it writes a new default Profile into
 * draft, whatever the kind.
 */
package unnamed;

/** The profiles section's "+ Neues Profil" (kind 6): an empty profile goes into the editor's draft, which opens the profile editor for it. */
public final class StateLambda implements ClickAction {
    public final Object profiles, dialog;
    public final MutableState3 draft;
    public final byte kind;

    public StateLambda(Object profiles, Object dialog, MutableState3 draft, byte kind) {
        this.profiles = profiles;
        this.dialog = dialog;
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Each click builds a fresh Profile with id 0 and fixed defaults, replacing any draft
        // already there. A null draft throws NullPointerException.
        draft.setValue(new Profile(0L, "", "\ud83d\ude42", "", "", false, "dunkel"));
        return UnitObject.UNIT;
    }

    // options (ComposeLambda kind 0): the item provider's form (kind 28), which nothing runs.
    public StateLambda(Object state, byte kind) {
        // Passes the one state as profiles and leaves dialog and draft null.
        this(state, null, null, kind);
    }
}
