/*
 * Renders one of three settings sections, chosen by the constructor through caseIndex. Case 2
 * hands off to the backup section. Case 0 draws a scrollable column with a picture-format dropdown
 * and then either audio and subtitle track choices or two placeholder entries, depending on the
 * engine name. Case 1 shows the active profile with switch and edit entries, and for admins it
 * adds edit entries for every other profile and an add entry. Click callbacks are kept as
 * remembered values and rebuilt only when the objects they capture change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class SettingsSectionContent2 implements SuspendFunction3 {
    /**
     * 0 is the track and format section, 1 is the profile section and 2 is the delegating backup
     * section.
     */
    public final byte caseIndex;
    public final AppColors context;
    public final PlayerViewModel playerState;
    public final ReadableState profilesState;
    public final ReadableState engineState;
    /**
     * Typed as Object so each case can store its own kind: a FocusRequester in case 0 and the
     * active-profile state in case 1.
     */
    public final Object stateSource;
    /**
     * Case 0 stores a ProfileRef here, which the language allows only because ProfileRef is a
     * MutableState3.
     */
    public final MutableState3 profileStore;

    /**
     * Profile-section constructor: the profile list, a dialog state, the active profile and the
     * edit target fill the shared fields.
     */
    public SettingsSectionContent2(AppColors colors, PlayerViewModel playerViewModel, MutableState3 profiles, MutableState3 dialogState, MutableState3 activeProfile, MutableState3 editTarget) {
        caseIndex = 1;
        this.context = colors;
        this.playerState = playerViewModel;
        this.profilesState = profiles;
        this.engineState = dialogState;
        this.stateSource = activeProfile;
        this.profileStore = editTarget;
    }

    /**
     * Track-section constructor: profilesState holds the current picture-format string and
     * engineState holds the engine name.
     */
    public SettingsSectionContent2(PlayerViewModel playerViewModel, FocusRequester stateValue, AppColors colors, MutableState3 stateValue2, MutableState3 stateValue3, ProfileRef profileRef) {
        caseIndex = 0;
        this.playerState = playerViewModel;
        this.stateSource = stateValue;
        this.context = colors;
        this.profilesState = stateValue2;
        this.engineState = stateValue3;
        this.profileStore = profileRef;
    }

    // the hub's "Sicherung" section (TvScreensKt.showSettings) under this name: SettingsSectionContent kind 0 (Sichern, Wiederherstellen, "Datenbank aufräumen").
    public SettingsSectionContent2(PlayerViewModel playerViewModel, AppColors colors, byte b) {
        caseIndex = 2;
        this.playerState = playerViewModel;
        this.context = colors;
        // Case 2 reads only context and playerState, so the other fields stay null.
        this.profilesState = null;
        this.engineState = null;
        this.stateSource = null;
        this.profileStore = null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AppColors appColors = this.context;
        PlayerViewModel playerViewModel = this.playerState;
        switch (this.caseIndex) {
            case 2:
                // The same three arguments pass straight through, and the delegate's result is
                // returned unchanged.
                return new SettingsSectionContent(playerViewModel, appColors, (byte) 0).invoke(obj, obj2, obj3);
            case 0: {
                FocusRequester focusRequester = (FocusRequester) this.stateSource;
                ProfileRef profileRef = (ProfileRef) this.profileStore;
                Composer p1 = (Composer) obj2;
                int num = ((Integer) obj3).intValue();
                // (num & 17) != 16 is false only when bit 4 is set and bit 0 is clear: num 16
                // gives false, while 0 or 17 give true. When then returns false, the whole section
                // is skipped in the else branch below.
                if (p1.then(num & 1, (num & 17) != 16)) {
                    UiModifier modifier = DelayUtil.withScroll(Empty.INSTANCE, DelayUtil.rememberScroll(p1));
                    LayoutPolicy policy = ColumnLayout.measurePolicy(Arrangements.DEFAULT, Backups.startAlignment, p1, 0);
                    long keyHash = p1.compositeKeyHash;
                    // Folds the 64-bit key hash into an int by XOR-ing its high and low halves;
                    // for example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    LocalMap locals = p1.currentLocals();
                    UiModifier materialized = ModifierUtil.materialize(p1, modifier);
                    p1.startNode();
                    // A fresh node is created from the factory while inserting; otherwise the
                    // existing node is reused.
                    if (p1.inserting) {
                        p1.insert(Keys.nodeFactory);
                    } else {
                        p1.useNode();
                    }
                    Objects2.set(Backups.setMeasurePolicy, p1, policy);
                    Objects2.set(Backups.setLocals, p1, locals);
                    Integer boxedHash = hash;
                    Objects2.set(Backups.setKeyHash, p1, boxedHash);
                    Objects2.end(p1);
                    Objects2.set(Backups.setModifier, p1, materialized);
                    // The dropdown shows the current picture-format value from the state passed to
                    // the track-section constructor.
                    String bildformatLabel = (String) this.profilesState.getValue();
                    // Each option pairs the stored key (fit, zoom, stretch) with the label shown
                    // to the user.
                    List options = Composables.listOf(new HttpResult[]{new HttpResult("fit", "Einpassen"), new HttpResult("zoom", "Zoom"), new HttpResult("stretch", "Strecken")});
                    boolean formatChanged = p1.changed(playerViewModel);
                    Object formatAction = p1.rememberedValue();
                    // The updater is rebuilt only when the view model changed or no value is
                    // stored yet, so the same callback instance survives later passes.
                    if (formatChanged || formatAction == Slots.EMPTY) {
                        formatAction = new PreferenceUpdater(playerViewModel, (byte) 0);
                        p1.updateRememberedValue(formatAction);
                    }
                    Composables.dropdown("Bildformat", bildformatLabel, options, (ContentSlot) formatAction, p1, 390);
                    // Any engine name other than "mpv" shows the real track lists; "mpv" shows the
                    // two placeholder entries in the else branch.
                    if (!Equality.areEqual((String) this.engineState.getValue(), "mpv")) {
                        p1.startReplaceGroup(-40950448);
                        // Keyed on the int in profileRef, so a new value gives the whole track
                        // block a fresh identity and its remembered actions are built again.
                        p1.startKeyed(275774226, 0, profileRef.getIntValue(), null);
                        List audioTracks = playerViewModel.currentPlayer().getTracks(1);
                        List subTracks = playerViewModel.currentPlayer().getTracks(3);
                        Labels.draw("Tonspur", null, appColors.primary, 0L, FontWeights.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 1572870, 0, 262074);
                        // An empty audio list adds a note. The other branch opens an empty group
                        // so that both paths end the same group at the following endGroup.
                        if (audioTracks.isEmpty()) {
                            p1.startReplaceGroup(275782108);
                            Labels.draw("Keine Auswahl verf\u00fcgbar", null, appColors.secondary, CommonUtil.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 24582, 0, 262122);
                        } else {
                            p1.startReplaceGroup(-40625816);
                        }
                        p1.endGroup(false);
                        p1.startReplaceGroup(275785157);
                        ListIterator audioIterator = audioTracks.listIterator(0);
                        int i = 0;
                        while (true) {
                            ListIterator listIter = (ListIterator) audioIterator;
                            if (!listIter.hasNext()) {
                                break;
                            }
                            Object value = listIter.next();
                            int i2 = i + 1;
                            // The counter goes negative only after int overflow, which
                            // throwIndexOverflow reports.
                            if (i < 0) {
                                Composables.throwIndexOverflow();
                                throw null;
                            }
                            TrackOption option = (TrackOption) value;
                            String chLabel = option.label;
                            boolean selected = option.selected;
                            // only the first audio entry receives the focus requester
                            FocusRequester requester = i == 0 ? focusRequester : null;
                            // The select action is rebuilt when either the view model or that
                            // particular track option changes.
                            boolean invalidate = p1.changed(playerViewModel) | p1.changed(option);
                            Object action = p1.rememberedValue();
                            if (invalidate || action == Slots.EMPTY) {
                                // Kind 0 marks an audio choice; the subtitle loop builds the same
                                // action with kind 1.
                                action = new TrackSelectAction(playerViewModel, option, profileRef, (byte) 0);
                                p1.updateRememberedValue(action);
                            }
                            TvScreensKt.showLabel(chLabel, selected, requester, (ClickAction) action, p1, 0, 0);
                            i = i2;
                        }
                        p1.endGroup(false);
                        Labels.draw("Untertitel", null, appColors.primary, 0L, FontWeights.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 1572870, 0, 262074);
                        // "Aus" is selected when no subtitle track is selected
                        boolean offSelected = true;
                        // An empty list skips the scan and leaves Aus selected. With tracks [A
                        // unselected, B selected], the scan clears the flag at B and stops.
                        if (subTracks == null || !subTracks.isEmpty()) {
                            ListIterator checkIterator = subTracks.listIterator(0);
                            while (true) {
                                ListIterator listIter = (ListIterator) checkIterator;
                                if (!listIter.hasNext()) {
                                    break;
                                }
                                if (((TrackOption) listIter.next()).selected) {
                                    offSelected = false;
                                    break;
                                }
                            }
                        }
                        boolean offChanged = p1.changed(playerViewModel);
                        Object offAction = p1.rememberedValue();
                        // Rebuilt only when the view model changes; it also captures profileRef.
                        if (offChanged || offAction == Slots.EMPTY) {
                            offAction = new IntroCallback(playerViewModel, profileRef, (byte) 13);
                            p1.updateRememberedValue(offAction);
                        }
                        TvScreensKt.showLabel("Aus", offSelected, null, (ClickAction) offAction, p1, 6, 4);
                        p1.startReplaceGroup(275797024);
                        ListIterator subIterator = subTracks.listIterator(0);
                        while (true) {
                            ListIterator listIter = (ListIterator) subIterator;
                            if (!listIter.hasNext()) {
                                break;
                            }
                            TrackOption option2 = (TrackOption) listIter.next();
                            String chLabel2 = option2.label;
                            boolean selected2 = option2.selected;
                            boolean invalidate3 = p1.changed(playerViewModel) | p1.changed(option2);
                            Object action2 = p1.rememberedValue();
                            if (invalidate3 || action2 == Slots.EMPTY) {
                                action2 = new TrackSelectAction(playerViewModel, option2, profileRef, (byte) 1);
                                p1.updateRememberedValue(action2);
                            }
                            // Subtitle entries never get a focus requester, and their loop keeps
                            // no index.
                            TvScreensKt.showLabel(chLabel2, selected2, null, (ClickAction) action2, p1, 0, 4);
                        }
                        // These three closes mirror the opens in reverse: the subtitle list group,
                        // then the keyed group, then the outer replace group.
                        p1.endGroup(false);
                        p1.endGroup(false);
                        p1.endGroup(false);
                    } else {
                        p1.startReplaceGroup(-41148259);
                        Object rememberedValue = p1.rememberedValue();
                        if (rememberedValue == Slots.EMPTY) {
                            // Neither placeholder captures anything, so each is stored once and
                            // never rebuilt.
                            rememberedValue = new NoOpAction((byte) 16);
                            p1.updateRememberedValue(rememberedValue);
                        }
                        // The first placeholder still takes the focus requester, so both engine
                        // branches give focus a target.
                        TvScreensKt.showLabel("Tonspur wechseln", false, focusRequester, (ClickAction) rememberedValue, p1, 3462, 2);
                        Object rememberedValue2 = p1.rememberedValue();
                        if (rememberedValue2 == Slots.EMPTY) {
                            rememberedValue2 = new NoOpAction((byte) 16);
                            p1.updateRememberedValue(rememberedValue2);
                        }
                        TvScreensKt.showLabel("Untertitel wechseln", false, null, (ClickAction) rememberedValue2, p1, 3078, 6);
                        p1.endGroup(false);
                    }
                    // Closes the layout node started before the dropdown.
                    p1.endGroup(true);
                } else {
                    p1.skipCurrentGroup();
                }
                return UnitObject.UNIT;
            }
            default: {
                // Case 1, the profile section: stateSource holds the active-profile state here.
                ReadableState currentProfile = (ReadableState) this.stateSource;
                Composer p1 = (Composer) obj2;
                int num = ((Integer) obj3).intValue();
                if (p1.then(num & 1, (num & 17) != 16)) {
                    // Each line re-reads the active profile and treats null as absent. With no
                    // profile, avatar is empty and name is a dash, so the header reads "Aktiv:  -"
                    // with two spaces.
                    Profile current = (Profile) currentProfile.getValue();
                    String empty = "";
                    String avatar;
                    if (current == null || (avatar = current.avatar) == null) {
                        avatar = "";
                    }
                    Profile current1 = (Profile) currentProfile.getValue();
                    String name;
                    if (current1 == null || (name = current1.name) == null) {
                        name = "-";
                    }
                    Profile current2 = (Profile) currentProfile.getValue();
                    // The admin suffix is appended only when a profile exists and its admin flag
                    // is true.
                    Labels.draw(TvScreens.concat("Aktiv: ", avatar, " ", name, current2 != null && current2.admin ? " (Admin)" : empty), null, appColors.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 0, 0, 262138);
                    Labels.draw("Favoriten, Kindersicherung und Theme gelten pro Profil.", null, appColors.secondary, CommonUtil.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 24582, 0, 262122);
                    boolean switchChanged = p1.changed(playerViewModel);
                    Object switchAction = p1.rememberedValue();
                    if (switchChanged || switchAction == Slots.EMPTY) {
                        switchAction = new ActionRunner(playerViewModel, (byte) 10);
                        p1.updateRememberedValue(switchAction);
                    }
                    TvScreensKt.showLabel("Profil wechseln", false, null, (ClickAction) switchAction, p1, 6, 6);
                    Profile own = (Profile) currentProfile.getValue();
                    // The two branches use different group keys, so the own-profile entry's
                    // remembered action is kept apart from the empty branch.
                    if (own == null) {
                        p1.startReplaceGroup(-50251477);
                    } else {
                        p1.startReplaceGroup(-50251476);
                        boolean ownChanged = p1.changed(own);
                        Object editOwn = p1.rememberedValue();
                        if (ownChanged || editOwn == Slots.EMPTY) {
                            // Kind 0 edits the user's own profile; the loop below uses kind 1 for
                            // other profiles.
                            editOwn = new ProfileUpdater(own, this.profileStore, (byte) 0);
                            p1.updateRememberedValue(editOwn);
                        }
                        TvScreensKt.showLabel("Eigenes Profil bearbeiten (Name, Avatar, PIN)", false, null, (ClickAction) editOwn, p1, 6, 6);
                    }
                    p1.endGroup(false);
                    Profile admin = (Profile) currentProfile.getValue();
                    // Only an admin sees the other-profile entries and the add entry.
                    if (admin != null && admin.admin) {
                        p1.startReplaceGroup(-50129615);
                        p1.startReplaceGroup(1522404973);
                        Iterable profiles = (List) this.profilesState.getValue();
                        ArrayList others = new ArrayList<>();
                        // Profiles sharing the active profile's id are left out. For ids [1, 2, 3]
                        // with active id 2, others becomes [1, 3].
                        for (Object item : profiles) {
                            Profile profile = (Profile) item;
                            Profile active = (Profile) currentProfile.getValue();
                            if (active != null && profile.id == active.id) {
                                continue;
                            }
                            others.add(item);
                        }
                        int size = others.size();
                        int index = 0;
                        while (index < size) {
                            Object entry = others.get(index);
                            index++;
                            Profile profile = (Profile) entry;
                            String label = profile.avatar + " " + profile.name + " bearbeiten";
                            boolean profileChanged = p1.changed(profile);
                            Object editAction = p1.rememberedValue();
                            if (profileChanged || editAction == Slots.EMPTY) {
                                editAction = new ProfileUpdater(profile, this.profileStore, (byte) 1);
                                p1.updateRememberedValue(editAction);
                            }
                            TvScreensKt.showLabel(label, false, null, (ClickAction) editAction, p1, 0, 6);
                        }
                        p1.endGroup(false);
                        // The add action is rebuilt if either state object itself is replaced.
                        boolean statesChanged = p1.changedInstance(this.profilesState) | p1.changedInstance(this.engineState);
                        Object addAction = p1.rememberedValue();
                        if (statesChanged || addAction == Slots.EMPTY) {
                            addAction = new StateLambda(this.profilesState, this.engineState, this.profileStore, (byte) 6);
                            p1.updateRememberedValue(addAction);
                        }
                        TvScreensKt.showLabel("+ Neues Profil", false, null, (ClickAction) addAction, p1, 6, 6);
                        p1.endGroup(false);
                    } else {
                        // Non-admins get an empty group, so the slot layout stays consistent
                        // whichever branch runs.
                        p1.startReplaceGroup(-49839393);
                        p1.endGroup(false);
                    }
                    Labels.draw("Kindersicherung: im Kanal-/Gruppenmen\u00fc (lange dr\u00fccken bzw. Verwalten) \u201eSperren\u201c w\u00e4hlen. Ben\u00f6tigt eine Profil-PIN.", null, appColors.secondary, CommonUtil.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 24582, 0, 262122);
                } else {
                    p1.skipCurrentGroup();
                }
                return UnitObject.UNIT;
            }
        }
    }
}
