/*
 * Draws one settings section as a three-argument composable body, with kind choosing which one.
 * Kind 2 hands the stored colors, view model and context to another section renderer. Kind 0 draws
 * the local backup section with the backup file path and backup, restore and database-cleanup
 * buttons. Any other kind draws the account section: the TMDB status, optional Trakt and Simkl
 * account rows, a scrobble toggle and two quick links. In kinds other than 2, each click action is
 * kept in the composer's remembered slots, and each group or node that is opened is closed in the
 * same pass.
 */
package unnamed;

public final class SettingsSectionContent implements SuspendFunction3 {
    /**
     * Chooses the branch in invoke: 2, 0, or any other value.
     */
    public final byte kind;
    public final PlayerViewModel viewModel;
    public final AppColors colors;

    // the hub's "Foxfin" section (TvScreensKt.showSettings) under this name: kind 2, FoxfinSection.
    public android.content.Context context;

    /**
     * Builds a kind-2 instance and keeps the context, which only the kind-2 branch reads.
     */
    public SettingsSectionContent(AppColors appColors, PlayerViewModel playerViewModel, android.content.Context context, byte b) {
        this(playerViewModel, appColors, (byte) 2);
        this.context = context;
    }

    public SettingsSectionContent(PlayerViewModel playerViewModel, AppColors appColors, byte b) {
        this.kind = b;
        this.viewModel = playerViewModel;
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        UnitObject unit = UnitObject.UNIT;
        ByteSize nodeConstructor = NodeFactories.nodeConstructor;
        SharedConstant empty = Sentinel.EMPTY;
        AppColors appColors = this.colors;
        switch (kind) {
            case 2:
                // Only the second argument is used here, passed on as the composer.
                return FoxfinSection.show(appColors, this.viewModel, this.context, (Composer) obj2);
            case 0: {
                TvGridState tvGridState = (TvGridState) obj;
                UiComposer composer = (UiComposer) obj2;
                int intValue = (Integer) obj3;
                // Throws if the grid state argument is null; it is not used otherwise.
                tvGridState.getClass();
                // The second test is false only when bit 16 is set and bit 1 is clear, so flags of
                // 16 give false while 0 and 17 give true; when the body does not run, the whole
                // group is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    PlayerViewModel playerViewModel = this.viewModel;
                    // Description text that names what the backup stores and shows the backup
                    // file's absolute path, adding that passwords and tokens are not saved.
                    Texts.text(Helpers.concat3("Speichert Theme, Wiedergabe-Einstellungen, Favoriten, Kanal-Layout sowie Sortierung, Sprachen, Umbenennungen, EPG-IDs/-Versatz und angepinnte Gruppen lokal in ",
                            playerViewModel.backupFile().getAbsolutePath(), ". Passwörter/Tokens werden nicht gesichert."), null,
                            appColors.secondaryTextColor, TextDecoration.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    HorizontalAlignment start = Backups.start;
                    SharedConstant top = Marker.INSTANCE;
                    // layout node holding the backup button
                    MeasurePolicy policy = LinearPolicies.create(top, start, composer, 0);
                    long keyHash = composer.compoundKeyHash;
                    // Folds the 64-bit key hash into an int by xoring its halves, so
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    LocalMap localMap = composer.currentLocalMap();
                    Empty modifier = Empty.INSTANCE;
                    UiModifier materialized = Timestamps.materialize(composer, modifier);
                    NodeCompanion.INSTANCE.getClass();
                    // A node is created only while inserting and is reused on later passes; then
                    // the measure policy, local map and key hash are set, followed by the
                    // modifier, the content and end(true).
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter measurePolicySetter = Backups.measurePolicySetter;
                    NodeUpdater.set(measurePolicySetter, composer, policy);
                    NodeSetter localMapSetter = Backups.localMapSetter;
                    NodeUpdater.set(localMapSetter, composer, localMap);
                    Integer hashValue = hash;
                    NodeSetter keyHashSetter = Backups.keyHashSetter;
                    NodeUpdater.set(keyHashSetter, composer, hashValue);
                    NodeUpdater.commit(composer);
                    NodeSetter modifierSetter = Backups.modifierSetter;
                    NodeUpdater.set(modifierSetter, composer, materialized);
                    // The action is built once and reused; it is rebuilt only when
                    // composer.changed reports a different view model or the slot still holds
                    // EMPTY.
                    boolean h = composer.changed(playerViewModel);
                    Object backupAction = composer.rememberedValue();
                    if (h || backupAction == empty) {
                        // The byte selects which view model action the wrapper runs, with 0 for
                        // backup and 2 and 3 for restore and cleanup below.
                        backupAction = new ViewModelAction(playerViewModel, (byte) 0);
                        composer.updateRememberedValue(backupAction);
                    }
                    TvScreensKt.actionButton("Sichern", false, null, (ClickAction) backupAction, composer, 6, 6);
                    composer.end(true);
                    // layout node holding the restore button
                    MeasurePolicy policy2 = LinearPolicies.create(top, start, composer, 0);
                    long keyHash2 = composer.compoundKeyHash;
                    int hash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                    LocalMap localMap2 = composer.currentLocalMap();
                    UiModifier materialized2 = Timestamps.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(measurePolicySetter, composer, policy2);
                    NodeUpdater.set(localMapSetter, composer, localMap2);
                    Helpers.setKeyHash(hash2, composer, keyHashSetter, composer);
                    NodeUpdater.set(modifierSetter, composer, materialized2);
                    boolean h2 = composer.changed(playerViewModel);
                    Object restoreAction = composer.rememberedValue();
                    if (h2 || restoreAction == empty) {
                        restoreAction = new ViewModelAction(playerViewModel, (byte) 2);
                        composer.updateRememberedValue(restoreAction);
                    }
                    TvScreensKt.actionButton("Wiederherstellen", false, null, (ClickAction) restoreAction, composer, 6, 6);
                    composer.end(true);
                    // The cleanup button gets no layout node of its own and follows directly after
                    // the restore node.
                    boolean h3 = composer.changed(playerViewModel);
                    Object cleanupAction = composer.rememberedValue();
                    if (h3 || cleanupAction == empty) {
                        cleanupAction = new ViewModelAction(playerViewModel, (byte) 3);
                        composer.updateRememberedValue(cleanupAction);
                    }
                    TvScreensKt.actionButton("Datenbank aufräumen (alte EPG-Daten, Optimieren)", false, null, (ClickAction) cleanupAction, composer, 6, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                TvGridState tvGridState2 = (TvGridState) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int intValue2 = (Integer) obj3;
                tvGridState2.getClass();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                    PlayerViewModel playerViewModel2 = this.viewModel;
                    MutableValue mutableState = playerViewModel2.refreshState;
                    MutableValue mutableState2 = playerViewModel2.simklState;
                    MutableValue mutableState3 = playerViewModel2.traktState;
                    // The refresh state is read and its value dropped, so this body reads that
                    // state on every pass.
                    TextDecoration.collect(mutableState, composer2).getValue();
                    Effects.observe(playerViewModel2, composer2, 8);
                    playerViewModel2.mediaRepository.getClass();
                    // The status line reads active when MediaRepository reports a configured key,
                    // and off when no own API key was entered.
                    Texts.text("TMDB: "
                            .concat(MediaRepository.isConfigured()
                            ? "aktiv – Poster, Beschreibungen und Bewertungen auf Deutsch im Infobereich."
                            : "aus (kein eigener API-Schlüssel eingetragen)."), null, appColors.secondaryTextColor, TextDecoration.sp(13), null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262122);
                    playerViewModel2.traktClient.getClass();
                    // Each optional row sits in a replace group with its own key per branch, and
                    // the single end(false) after the if/else closes whichever group was opened,
                    // so each branch must open exactly one.
                    if (TraktClient.isAvailable()) {
                        composer2.startReplaceGroup(451237520);
                        AuthState traktValue = (AuthState) TextDecoration.collect(mutableState3, composer2).getValue();
                        boolean h4 = composer2.changed(playerViewModel2);
                        Object f04 = composer2.rememberedValue();
                        if (h4 || f04 == empty) {
                            // Bound references to the view model's connect, refresh and disconnect
                            // methods, each in its own remembered slot and rebuilt only when the
                            // view model changes; each gets a distinct trailing byte, 2 to 4 here
                            // and 5 to 7 for Simkl.
                            f04 = new MethodRef(0, playerViewModel2, PlayerViewModel.class, "connectTrakt", "connectTrakt()Lkotlinx/coroutines/Job;",
                                    8, (byte) 2);
                            composer2.updateRememberedValue(f04);
                        }
                        ClickAction connectTrakt = (ClickAction) f04;
                        boolean h5 = composer2.changed(playerViewModel2);
                        Object f05 = composer2.rememberedValue();
                        if (h5 || f05 == empty) {
                            f05 = new MethodRef(0, playerViewModel2, PlayerViewModel.class, "refreshTrakt", "refreshTrakt()Lkotlinx/coroutines/Job;",
                                    8, (byte) 3);
                            composer2.updateRememberedValue(f05);
                        }
                        ClickAction refreshTrakt = (ClickAction) f05;
                        boolean h6 = composer2.changed(playerViewModel2);
                        Object disconnectTrakt = composer2.rememberedValue();
                        if (h6 || disconnectTrakt == empty) {
                            disconnectTrakt = new MethodRef(0, playerViewModel2, PlayerViewModel.class, "disconnectTrakt",
                                    "disconnectTrakt()Lkotlinx/coroutines/Job;", 8, (byte) 4);
                            composer2.updateRememberedValue(disconnectTrakt);
                        }
                        // The Trakt account row gets the collected auth state and the three
                        // actions.
                        Composables.accountRow("Trakt", traktValue, connectTrakt, refreshTrakt, (ClickAction) disconnectTrakt, composer2, 6);
                    } else {
                        composer2.startReplaceGroup(1103572710);
                    }
                    composer2.end(false);
                    playerViewModel2.simklClient.getClass();
                    // The Simkl row appears only when the simkl_id value is not blank.
                    if (!StringUtils.isBlank(AppContextHolder.get("simkl_id"))) {
                        composer2.startReplaceGroup(451242288);
                        AuthState simklValue = (AuthState) TextDecoration.collect(mutableState2, composer2).getValue();
                        boolean h7 = composer2.changed(playerViewModel2);
                        Object f06 = composer2.rememberedValue();
                        if (h7 || f06 == empty) {
                            f06 = new MethodRef(0, playerViewModel2, PlayerViewModel.class, "connectSimkl", "connectSimkl()Lkotlinx/coroutines/Job;",
                                    8, (byte) 5);
                            composer2.updateRememberedValue(f06);
                        }
                        ClickAction connectSimkl = (ClickAction) f06;
                        boolean h8 = composer2.changed(playerViewModel2);
                        Object f07 = composer2.rememberedValue();
                        if (h8 || f07 == empty) {
                            f07 = new MethodRef(0, playerViewModel2, PlayerViewModel.class, "refreshSimkl", "refreshSimkl()Lkotlinx/coroutines/Job;",
                                    8, (byte) 6);
                            composer2.updateRememberedValue(f07);
                        }
                        ClickAction refreshSimkl = (ClickAction) f07;
                        boolean h9 = composer2.changed(playerViewModel2);
                        Object disconnectSimkl = composer2.rememberedValue();
                        if (h9 || disconnectSimkl == empty) {
                            disconnectSimkl = new MethodRef(0, playerViewModel2, PlayerViewModel.class, "disconnectSimkl",
                                    "disconnectSimkl()Lkotlinx/coroutines/Job;", 8, (byte) 7);
                            composer2.updateRememberedValue(disconnectSimkl);
                        }
                        Composables.accountRow("Simkl", simklValue, connectSimkl, refreshSimkl, (ClickAction) disconnectSimkl, composer2, 6);
                    } else {
                        composer2.startReplaceGroup(1103720518);
                    }
                    composer2.end(false);
                    // Both auth states are collected again for the toggle and the quick links
                    // below.
                    StateHolder z4 = TextDecoration.collect(mutableState3, composer2);
                    StateHolder z5 = TextDecoration.collect(mutableState2, composer2);
                    // The scrobble toggle appears only while the Trakt state reports busy, and its
                    // on/off value comes from traktScrobbleEnabled.
                    if (((AuthState) z4.getValue()).getBusy()) {
                        composer2.startReplaceGroup(451249787);
                        boolean booleanValue = (Boolean) TextDecoration.collect(playerViewModel2.traktScrobbleEnabled, composer2).getValue();
                        boolean h11 = composer2.changed(playerViewModel2);
                        Object scrobbleToggle = composer2.rememberedValue();
                        if (h11 || scrobbleToggle == empty) {
                            scrobbleToggle = new ViewModelToggle(playerViewModel2, (byte) 11);
                            composer2.updateRememberedValue(scrobbleToggle);
                        }
                        Composables.toggleRow("Trakt-Scrobble (laufende Filme automatisch melden)", booleanValue, (ContentSlot) scrobbleToggle, composer2, 6);
                    } else {
                        composer2.startReplaceGroup(1103963558);
                    }
                    composer2.end(false);
                    // When neither state is busy, an empty group is opened and closed at once, so
                    // this spot still holds exactly one group.
                    if (!((AuthState) z4.getValue()).getBusy() && !((AuthState) z5.getValue()).getBusy()) {
                        composer2.startReplaceGroup(1104414918);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(1104018986);
                        ShapeHolder shapeHolder = new ShapeHolder(8.0F, new SharedLambda((byte) 22));
                        Empty modifier2 = Empty.INSTANCE;
                        // Only the second padding value, 4, is non-zero.
                        UiModifier s = Timestamps.padding(modifier2, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                        // Row node for the two quick links, built with the same node steps as in
                        // kind 0 but with the ShapeHolder arrangement and the padded modifier.
                        MeasurePolicy c3 = LinearPolicies.create(shapeHolder, ComposeNodes.ALIGN_START, composer2, 6);
                        long keyHash3 = composer2.compoundKeyHash;
                        int hash3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                        LocalMap localMap3 = composer2.currentLocalMap();
                        UiModifier materialized3 = Timestamps.materialize(composer2, s);
                        NodeCompanion.INSTANCE.getClass();
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeConstructor);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(Backups.measurePolicySetter, composer2, c3);
                        NodeUpdater.set(Backups.localMapSetter, composer2, localMap3);
                        Integer hashValue3 = hash3;
                        NodeUpdater.set(Backups.keyHashSetter, composer2, hashValue3);
                        NodeUpdater.commit(composer2);
                        NodeUpdater.set(Backups.modifierSetter, composer2, materialized3);
                        long j3 = appColors.accentColor;
                        boolean h12 = composer2.changed(playerViewModel2);
                        Object f08 = composer2.rememberedValue();
                        if (h12 || f08 == empty) {
                            // Actions 28 and 29 back the add-to-watch-list link and the
                            // mark-as-watched link, each a clickable text in the accent color
                            // padded by 10 and 6.
                            f08 = new ViewModelAction(playerViewModel2, (byte) 28);
                            composer2.updateRememberedValue(f08);
                        }
                        Texts.text("+ Laufende Sendung auf Merkliste",
                                Timestamps.paddingXY(PlayerScreens.clickable(modifier2, false, (ClickAction) f08, null, null, null, composer2, 6, 29), 10.0F, 6.0F), j3, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262136);
                        long j4 = appColors.accentColor;
                        boolean h13 = composer2.changed(playerViewModel2);
                        Object f09 = composer2.rememberedValue();
                        if (h13 || f09 == empty) {
                            f09 = new ViewModelAction(playerViewModel2, (byte) 29);
                            composer2.updateRememberedValue(f09);
                        }
                        Texts.text("✓ Als gesehen markieren",
                                Timestamps.paddingXY(PlayerScreens.clickable(modifier2, false, (ClickAction) f09, null, null, null, composer2, 6, 29), 10.0F, 6.0F), j4, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262136);
                        // end(true) closes the row node, and end(false) closes the replace group
                        // opened for this branch.
                        composer2.end(true);
                        composer2.end(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
