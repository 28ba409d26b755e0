/*
 * Composes the editor's rows and keeps the edited values in the four states name, avatar, pin and
 * admin, which outlive each recomposition. The focus handle and the focus-requesting effect come
 * from the composer's remembered slots, and the effect object is created once and reused. Saving
 * reads name, avatar and pin at click time. The admin flag is fixed at composition and taken from
 * the profile itself when the active profile is edited.
 */
package unnamed;

import java.util.List;

/**
 * The profile editor's content (TvScreensKt.showProfileEditor): name (focused as it opens), avatar (a
 * click takes the next one), PIN, admin (not for one's own profile, which keeps its mark, as "Eigenes
 * Profil bearbeiten (Name, Avatar, PIN)" says); "Speichern" stores the profile through the view model and closes.
 */
public final class ProfileEditorContent implements SuspendFunction3 {
    public final Profile profile;
    public final boolean active;
    public final AppColors colors;
    public final PlayerViewModel viewModel;
    public final MutableState2 profileState;
    public final ClickAction onClose;
    public final MutableState2 name;
    public final MutableState2 avatar;
    public final MutableState2 pin;
    public final MutableState2 admin;

    public ProfileEditorContent(Profile profile, boolean active, AppColors colors, PlayerViewModel viewModel, MutableState2 profileState, ClickAction onClose,
                                MutableState2 name, MutableState2 avatar, MutableState2 pin, MutableState2 admin) {
        this.profile = profile;
        this.active = active;
        this.colors = colors;
        this.viewModel = viewModel;
        this.profileState = profileState;
        this.onClose = onClose;
        this.name = name;
        this.avatar = avatar;
        this.pin = pin;
        this.admin = admin;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        Object cachedFocus = c.rememberedValue();
        // Reuses the focus handle remembered in this slot, or makes one while the slot still holds
        // EMPTY.
        FocusHandle focus = (FocusHandle) (cachedFocus == Sentinel.EMPTY ? FloatUtils.newFocusHandle(c) : cachedFocus);
        Object cachedEffect = c.rememberedValue();
        // Created once and remembered, so every recomposition passes the same effect instance to
        // launchedEffect.
        if (cachedEffect == Sentinel.EMPTY) {
            cachedEffect = new RequestFocusEffect(focus, null, (byte) 1);
            c.updateRememberedValue(cachedEffect);
        }
        // The key is the constant Unit, so it never changes between recompositions.
        Equality.launchedEffect((SuspendFunction2) cachedEffect, c, UnitObject.UNIT);
        // Each edit writes the new text straight into name, and the state change recomposes this
        // content with it.
        TvScreensKt.showSettingsRow((String) name.getValue(), text -> {
            name.setValue(text);
            return UnitObject.UNIT;
        }, "Name", false, focus, null, c, 0, 32);
        TvScreensKt.showLabel("Avatar: " + avatar.getValue(), false, null, () -> {
            List emojis = TvScreensKt.avatarEmojis;
            // Cycles through avatarEmojis. With 5 emojis, index 2 moves to (2+1)%5 = 3 and index 4
            // wraps to 0. An avatar not in the list gives indexOf -1, so the click picks index 0.
            avatar.setValue(emojis.get((emojis.indexOf(avatar.getValue()) + 1) % emojis.size()));
            return UnitObject.UNIT;
        }, c, 0, 6);
        TvScreensKt.showSettingsRow((String) pin.getValue(), text -> {
            pin.setValue(text);
            return UnitObject.UNIT;
        }, "PIN", true, null, null, c, 0, 48);
        // active decides where the flag comes from. For the active profile it is the stored
        // profile.admin and the admin state is never read; otherwise it is the editable state,
        // unboxed from Boolean.
        boolean isAdmin = active ? profile.admin : (Boolean) admin.getValue();
        // Distinct group keys for the two branches let the composer tell them apart, so the
        // optional Admin row's slots aren't matched against the Speichern row's when active
        // changes.
        c.startReplaceGroup(active ? 1 : 2);
        if (!active) {
            TvScreensKt.showLabel((isAdmin ? "☑" : "☐") + " Admin", isAdmin, null, () -> {
                // Flips the value captured at this composition; the state change recomposes the
                // row with the other box glyph.
                admin.setValue(!isAdmin);
                return UnitObject.UNIT;
            }, c, 0, 4);
        }
        c.endGroup(false);
        TvScreensKt.showLabel("Speichern", false, null, () -> {
            // A blank name does nothing: the editor stays open and nothing is saved.
            if (!StringUtils.isBlank((String) name.getValue())) {
                // The original profile is passed along with the edited fields, and the editor
                // closes only after this call returns.
                viewModel.saveProfile(profile, (String) name.getValue(), (String) avatar.getValue(), (String) pin.getValue(), isAdmin);
                onClose.invoke();
            }
            return UnitObject.UNIT;
        }, c, 0, 6);
        return UnitObject.UNIT;
    }
}
