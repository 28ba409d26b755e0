/*
 * Runs one of four composable bodies in a single Function3, chosen by lambdaId. Id 0 shows a PIN
 * field with an OK button. Id 1 shows a dialog whose buttons depend on isRecordingAppInstalled. Id
 * 2 shows a rounded list panel fed by a flow loaded for a title, and any other id shows an account
 * section with sign-in status, linked accounts and login fields. Each body takes a Composer second
 * and a changed bitmask third, and only body 2 uses the first argument, as its modifier. The
 * Object fields hold a different type per body and are cast on entry, so the constructor and id
 * must agree.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SettingsScreenLambda2 implements Function3 {
    // Selects which composable body invoke runs; the Object slots hold different types per body.
    public final byte lambdaId;
    public final Object colors;
    public final PlayerViewModel viewModel;
    public final Object context;
    public final Object onAction;
    public final Object onNavigate;

    /**
     * Sets id 1, with the theme in colors, the Android context in context and two click actions,
     * matching the casts in case 1.
     */
    public SettingsScreenLambda2(PlayerViewModel playerViewModel, ThemeHolder themeHolder, Context context, ClickAction clickAction, ClickAction clickAction2) {
        this.lambdaId = 1;
        this.viewModel = playerViewModel;
        this.colors = themeHolder;
        this.context = context;
        this.onAction = clickAction;
        this.onNavigate = clickAction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final byte lambdaId = this.lambdaId;
        final PlayerViewModel viewModel = this.viewModel;
        final Unit unit = Unit.INSTANCE;
        // rememberedValue returns this marker for a slot that holds nothing yet, so comparing with
        // it detects the first composition of that slot.
        final EmptyValue marker = CompositionMarkers.EMPTY;
        final Object onNavigate = this.onNavigate;
        final Object onAction = this.onAction;
        final Object context = this.context;
        final Object colors = this.colors;
        final boolean falseValue = false;
        // Ids 0, 1 and 2 have their own case; every other value reaches the default account
        // section.
        switch (lambdaId) {
            case 0: {
                final FocusRequester focusRequester = (FocusRequester) colors;
                final Profile syncState = (Profile) context;
                final MutableState2 pinState = (MutableState2) onAction;
                final MutableState2 errorState = (MutableState2) onNavigate;
                final Composer composer = (Composer) obj2;
                final int intValue = (Integer) obj3;
                // The second argument is true unless the masked changed bits equal 16 exactly:
                // 0x10 gives false, while 0 or 0x11 gives true. When shouldExecute returns false,
                // skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16 ? true : falseValue)) {
                    final String pin = (String) pinState.getValue();
                    // rememberedValue reads the composer's next slot in order, so every branch
                    // must run the same sequence of remember reads and changed checks on each
                    // composition. Reordering them would hand one stored value to another reader.
                    Object onPinChange = composer.rememberedValue();
                    // Created only on first composition and then reused as is.
                    if (onPinChange == marker) {
                        onPinChange = new StateSetter(pinState, (byte) 6);
                        composer.updateRememberedValue(onPinChange);
                    }
                    final ContentSlot onValueChange = (ContentSlot) onPinChange;
                    final PlayerViewModel model = this.viewModel;
                    // Uses | rather than || so both changedInstance checks always run; each one
                    // records its input in the composer, and skipping one would shift every later
                    // slot.
                    final boolean changed = composer.changedInstance(model) | composer.changedInstance(syncState);
                    Object onSubmit = composer.rememberedValue();
                    if (changed || onSubmit == marker) {
                        final PinDialogActions action = new PinDialogActions(model, syncState, pinState, errorState, (byte) 0);
                        composer.updateRememberedValue(action);
                        onSubmit = action;
                    }
                    DialogWidgets.pinField(pin, onValueChange, "PIN", true, focusRequester, (ClickAction) onSubmit, composer, 28080, 0);
                    final boolean changed2 = composer.changedInstance(model) | composer.changedInstance(syncState);
                    Object onConfirm = composer.rememberedValue();
                    if (changed2 || onConfirm == marker) {
                        // Same keys as onSubmit but a distinct PinDialogActions variant (1),
                        // stored in its own slot.
                        final PinDialogActions action = new PinDialogActions(model, syncState, pinState, errorState, (byte) 1);
                        composer.updateRememberedValue(action);
                        onConfirm = action;
                    }
                    DialogWidgets.button("OK", false, null, (ClickAction) onConfirm, composer, 6, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                final ThemeHolder themeHolder = (ThemeHolder) colors;
                final Context appContext = (Context) context;
                final ClickAction dismiss = (ClickAction) onAction;
                final ClickAction navigate = (ClickAction) onNavigate;
                final Composer composer = (Composer) obj2;
                final int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The two branches open replace groups with different keys, which keeps each
                    // branch's remembered actions apart, so switching between them does not reuse
                    // the other branch's slots.
                    if (!viewModel.isRecordingAppInstalled()) {
                        composer.startReplaceGroup(-612307736);
                        TextLabels.label("Ben\u00f6tigt Nexaplay \u2013 Aufnahmen werden nur in Nexaplay abgespielt. Bitte Nexaplay im NEXA Shop installieren.", null, themeHolder.subtleTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                        // Rebuilt when viewModel or appContext is a different instance or dismiss
                        // has changed, since the store action captures all three.
                        final boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(appContext) | composer.changed(dismiss);
                        Object onOpenStore = composer.rememberedValue();
                        if (changed || onOpenStore == marker) {
                            onOpenStore = new RecordingActions(viewModel, appContext, dismiss, (byte) 0);
                            composer.updateRememberedValue(onOpenStore);
                        }
                        DialogWidgets.button("\ud83c\udfac Nexaplay im NEXA Shop", false, null, (ClickAction) onOpenStore, composer, 6, 6);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-612071392);
                        final boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(appContext) | composer.changed(dismiss);
                        Object onPlay = composer.rememberedValue();
                        if (changed || onPlay == marker) {
                            onPlay = new RecordingActions(viewModel, appContext, dismiss, (byte) 1);
                            composer.updateRememberedValue(onPlay);
                        }
                        DialogWidgets.button("\u25b6 Abspielen (Nexaplay \u203a Aufnahmen)", false, null, (ClickAction) onPlay, composer, 6, 6);
                        // The manage action captures navigate and dismiss rather than the context,
                        // so those two and the view model are its keys.
                        final boolean changed2 = composer.changedInstance(viewModel) | composer.changed(navigate) | composer.changed(dismiss);
                        Object onManage = composer.rememberedValue();
                        if (changed2 || onManage == marker) {
                            onManage = new ViewModelActions(viewModel, navigate, dismiss, (byte) 9);
                            composer.updateRememberedValue(onManage);
                        }
                        DialogWidgets.button("\u270e Verwalten (EPG-Auswahl & geplante Aufnahmen)", false, null, (ClickAction) onManage, composer, 6, 6);
                        composer.endGroup(false);
                    }
                    // Sits outside both groups, so the close button and its remembered action keep
                    // the same slot whichever branch ran.
                    final boolean dismissChanged = composer.changed(dismiss);
                    Object onClose = composer.rememberedValue();
                    if (dismissChanged || onClose == marker) {
                        onClose = new DismissAction(dismiss, (byte) 1);
                        composer.updateRememberedValue(onClose);
                    }
                    DialogWidgets.button("Schlie\u00dfen", false, null, (ClickAction) onClose, composer, 6, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                final String title = (String) colors;
                final ThemeHolder themeHolder = (ThemeHolder) context;
                final MutableState2 firstState = (MutableState2) onAction;
                final MutableState2 secondState = (MutableState2) onNavigate;
                final UiModifier modifier = (UiModifier) obj;
                final Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // When the caller left the modifier's bits (mask 6) at 0, they are filled in here:
                // 4 if the modifier changed, otherwise 2. Example: an incoming 16 with an
                // unchanged modifier becomes 18, and 18 & 0x13 is 18, so shouldExecute gets false.
                // A changed modifier gives 20, and 20 & 0x13 is 16, so it gets true.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18 ? true : falseValue)) {
                    final boolean titleChanged = composer.changed(title);
                    Object flow = composer.rememberedValue();
                    final PlayerViewModel model = this.viewModel;
                    final UnitValue emptyValue = UnitValue.INSTANCE;
                    // The flow is rebuilt only when title changes. A non-null title gets a flow
                    // that runs LoadListBlock on the view model's ioContext, while null gets a
                    // StaticFlow holding the empty value.
                    if (titleChanged || flow == marker) {
                        if (title != null) {
                            flow = FlowBuilders.flowWith(model.ioContext, new LoadListBlock(null, model, title));
                        } else {
                            flow = new StaticFlow(emptyValue, (byte) 5);
                        }
                        composer.updateRememberedValue(flow);
                    }
                    // emptyValue is the state until the flow emits, so the list starts from the
                    // same value a null title produces.
                    final MutableState2 itemsState = ResultUtils.collectAsState((DataFlow) flow, emptyValue, composer, 48, 2);
                    // The clip comes before the background and the padding after it, so the
                    // surface colour follows the 12-unit rounded corners and the 6-unit padding
                    // sits inside it.
                    final UiModifier listModifier = MathFunctions.paddingAll(Backgrounds.background(Clips.clip(modifier, RoundedShapes.rounded(12.0F)), themeHolder.surfaceColor, ObjectUtils.RECTANGLE), 6.0F);
                    final Spacing spacing = new Spacing(2.0F, new AlignmentFunction((byte) 22));
                    final boolean changed = composer.changed(itemsState) | composer.changedInstance(themeHolder) | composer.changedInstance(model);
                    Object content = composer.rememberedValue();
                    if (changed || content == marker) {
                        // Rebuilt when the collected state, the theme or the view model changes.
                        final ListItemsContent itemsContent = new ListItemsContent(itemsState, themeHolder, model, firstState, secondState);
                        composer.updateRememberedValue(itemsContent);
                        content = itemsContent;
                    }
                    JsonUtils.lazyColumn(listModifier, null, null, spacing, null, null, false, null, (ContentSlot) content, composer, 24576, 494);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final ThemeHolder themeHolder = (ThemeHolder) colors;
                final StateValue statusState = (StateValue) context;
                final StateValue signedInState = (StateValue) onAction;
                final StateValue accountsState = (StateValue) onNavigate;
                final Composer composer = (Composer) obj2;
                final int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    final String status = (String) statusState.getValue();
                    // A null status still opens and closes a group with its own key, so the slots
                    // after it line up the same way whether or not the status label is shown.
                    if (status == null) {
                        composer.startReplaceGroup(-698502443);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-698502442);
                        TextLabels.label(status, null, themeHolder.statusColor, ResultUtils.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        composer.endGroup(false);
                    }
                    final boolean signedIn = (Boolean) signedInState.getValue();
                    final EmptyModifier base = EmptyModifier.INSTANCE;
                    if (signedIn) {
                        composer.startReplaceGroup(-698402002);
                        TextLabels.label("Angemeldet. Design und Player-Einstellungen werden mit deinem NEXA-Konto abgeglichen.", null, themeHolder.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                        composer.startReplaceGroup(947306047);
                        // Each account gives one label inside its own group. An empty name is left
                        // as is; otherwise its first character is upper-cased with Locale.ROOT, so
                        // "tv" becomes "Tv" regardless of the device locale.
                        for (final LinkedAccount account : (List<LinkedAccount>) accountsState.getValue()) {
                            String name = account.name;
                            if (name.length() > 0) {
                                final String first = String.valueOf(name.charAt(0));
                                final String upperCase = first.toUpperCase(Locale.ROOT);
                                name = upperCase + name.substring(1);
                            }
                            String state;
                            // A connected account shows the connected text, plus the detail in
                            // parentheses when detail is non-null, so detail x appends " (x)". A
                            // disconnected account shows the other text without any detail.
                            if (account.connected) {
                                final String detail = account.detail;
                                state = "verbunden".concat(detail != null ? BuilderUtils.concat(" (", detail, ")") : "");
                            } else {
                                state = "nicht verbunden";
                            }
                            TextLabels.label(BuilderUtils.concat(name, ": ", state), null, themeHolder.subtleTextColor, ResultUtils.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        }
                        composer.endGroup(false);
                        final Spacing spacing = new Spacing(8.0F, new AlignmentFunction((byte) 22));
                        final UiModifier rowModifier = MathFunctions.paddingSides(base, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                        final RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(spacing, Backups.TOP, composer, 6);
                        final long keyHash = composer.compoundKeyHash;
                        // Folds the 64-bit compound key hash into an int by XOR-ing its high half
                        // into its low half. >>> binds tighter than ^, so 0x0000000100000002 gives
                        // 0x0000000100000003, whose int value is 3.
                        final int hash = (int) (keyHash ^ keyHash >>> 32);
                        final LocalMap locals = composer.currentCompositionLocalMap();
                        final UiModifier materialized = MathFunctions.materializeModifier(composer, rowModifier);
                        // Opens the row's layout node: a new one is created through the factory
                        // only while inserting, otherwise the existing node is reused. The setters
                        // below then apply the measure policy, locals, key hash and modifier to
                        // it.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(NodeFactories.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        Objects2.set(Backups.SET_MEASURE_POLICY, composer, rowPolicy);
                        Objects2.set(Backups.SET_LOCALS, composer, locals);
                        final Integer hashValue = hash;
                        Objects2.set(Backups.SET_KEY_HASH, composer, hashValue);
                        Objects2.applyKeyHash(composer);
                        Objects2.set(Backups.SET_MODIFIER, composer, materialized);
                        final long syncColor = themeHolder.textColor;
                        // Each of the three row actions is an AccountActions variant keyed only on
                        // the view model, each remembered in its own slot in this order.
                        final boolean changedSync = composer.changedInstance(viewModel);
                        Object onSync = composer.rememberedValue();
                        if (changedSync || onSync == marker) {
                            onSync = new AccountActions(viewModel, (byte) 24);
                            composer.updateRememberedValue(onSync);
                        }
                        TextLabels.label("\u21bb Jetzt abgleichen", MathFunctions.paddingSymmetric(PlayerScreens.clickable(base, false, (ClickAction) onSync, null, null, null, composer, 6, 29), 10.0F, 6.0F), syncColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
                        final long signOutColor = themeHolder.textColor;
                        final boolean changedSignOut = composer.changedInstance(viewModel);
                        Object onSignOut = composer.rememberedValue();
                        if (changedSignOut || onSignOut == marker) {
                            onSignOut = new AccountActions(viewModel, (byte) 25);
                            composer.updateRememberedValue(onSignOut);
                        }
                        TextLabels.label("Abmelden", MathFunctions.paddingSymmetric(PlayerScreens.clickable(base, false, (ClickAction) onSignOut, null, null, null, composer, 6, 29), 10.0F, 6.0F), signOutColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
                        final long signOutAllColor = themeHolder.accentColor;
                        final boolean changedSignOutAll = composer.changedInstance(viewModel);
                        Object onSignOutAll = composer.rememberedValue();
                        if (changedSignOutAll || onSignOutAll == marker) {
                            onSignOutAll = new AccountActions(viewModel, (byte) 26);
                            composer.updateRememberedValue(onSignOutAll);
                        }
                        TextLabels.label("\u00dcberall abmelden", MathFunctions.paddingSymmetric(PlayerScreens.clickable(base, false, (ClickAction) onSignOutAll, null, null, null, composer, 6, 29), 10.0F, 6.0F), signOutAllColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
                        // endGroup(true) closes the row node opened by startReusableNode, and the
                        // following endGroup(false) closes the signed-in replace group; the
                        // account loop's group was already closed above.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-697465988);
                        TextLabels.label("Optional: Mit dem NEXA-Konto werden Design und Einstellungen ger\u00e4te\u00fcbergreifend gespeichert. Deine IPTV-Playlists und Favoriten bleiben auf dem Ger\u00e4t.", null, themeHolder.subtleTextColor, ResultUtils.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                        final long storeColor = themeHolder.accentColor;
                        final TextWeight weight = TextWeight.STRONG;
                        final UiModifier storeModifier = MathFunctions.paddingSides(base, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                        final boolean changedStore = composer.changedInstance(viewModel);
                        Object onStoreLogin = composer.rememberedValue();
                        if (changedStore || onStoreLogin == marker) {
                            onStoreLogin = new AccountActions(viewModel, (byte) 27);
                            composer.updateRememberedValue(onStoreLogin);
                        }
                        TextLabels.label("\u00dcber NEXA Shop anmelden", MathFunctions.paddingSymmetric(PlayerScreens.clickable(storeModifier, false, (ClickAction) onStoreLogin, null, null, null, composer, 6, 29), 12.0F, 8.0F), storeColor, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262072);
                        // Both text states are remembered without keys, so typed input survives
                        // recomposition and starts as an empty string only on this branch's first
                        // composition.
                        Object userValue = composer.rememberedValue();
                        if (userValue == marker) {
                            userValue = MathUtils.mutableStateOf("");
                            composer.updateRememberedValue(userValue);
                        }
                        final MutableState2 userState = (MutableState2) userValue;
                        Object passwordValue = composer.rememberedValue();
                        if (passwordValue == marker) {
                            passwordValue = MathUtils.mutableStateOf("");
                            composer.updateRememberedValue(passwordValue);
                        }
                        final MutableState2 passwordState = (MutableState2) passwordValue;
                        TextLabels.label("oder mit Benutzername und Passwort:", null, themeHolder.subtleTextColor, ResultUtils.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                        final String userName = (String) userState.getValue();
                        final UiModifier userModifier = Sizes.maxWidth(Sizes.fillMaxWidth(base, 1.0F), 640.0F);
                        Object onUserChange = composer.rememberedValue();
                        if (onUserChange == marker) {
                            onUserChange = new StateSetter(userState, (byte) 19);
                            composer.updateRememberedValue(onUserChange);
                        }
                        InputFields.textField(userName, (ContentSlot) onUserChange, userModifier, false, null, CoroutineBuilders.TEXT_KEYBOARD, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                        final String password = (String) passwordState.getValue();
                        final PasswordMask mask = new PasswordMask();
                        final UiModifier passwordModifier = Sizes.maxWidth(Sizes.fillMaxWidth(base, 1.0F), 640.0F);
                        Object onPasswordChange = composer.rememberedValue();
                        if (onPasswordChange == marker) {
                            onPasswordChange = new StateSetter(passwordState, (byte) 20);
                            composer.updateRememberedValue(onPasswordChange);
                        }
                        InputFields.textField(password, (ContentSlot) onPasswordChange, passwordModifier, false, null, CoroutineBuilders.PASSWORD_KEYBOARD, mask, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8241080);
                        // The accent colour is used only when both the user name and the password
                        // are non-blank, otherwise the subtle colour; the click action below is
                        // created either way.
                        final long loginColor = !StringUtils.isBlank((String) userState.getValue()) && !StringUtils.isBlank((String) passwordState.getValue()) ? themeHolder.accentColor : themeHolder.subtleTextColor;
                        final UiModifier loginModifier = MathFunctions.paddingSides(base, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                        final boolean changedLogin = composer.changedInstance(viewModel);
                        Object onLogin = composer.rememberedValue();
                        if (changedLogin || onLogin == marker) {
                            onLogin = new LoginAction(viewModel, userState, passwordState, (byte) 1);
                            composer.updateRememberedValue(onLogin);
                        }
                        TextLabels.label("Anmelden", MathFunctions.paddingSymmetric(PlayerScreens.clickable(loginModifier, false, (ClickAction) onLogin, null, null, null, composer, 6, 29), 12.0F, 8.0F), loginColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Generic constructor for id 0 and the default body. colors, context, onAction and onNavigate
     * take whatever that body casts them to; for 0, that is a FocusRequester, a Profile and two
     * MutableState2 values.
     */
    public SettingsScreenLambda2(Object colors, PlayerViewModel viewModel, Object context, MutableState2 onAction, MutableState2 onNavigate, byte lambdaId) {
        this.lambdaId = lambdaId;
        this.colors = colors;
        this.viewModel = viewModel;
        this.context = context;
        this.onAction = onAction;
        this.onNavigate = onNavigate;
    }

    /**
     * Sets id 2, with the title String in colors and the ThemeHolder in context, matching the
     * casts in case 2.
     */
    public SettingsScreenLambda2(String colors, ThemeHolder context, PlayerViewModel viewModel, MutableState2 onAction, MutableState2 onNavigate) {
        this.lambdaId = 2;
        this.colors = colors;
        this.context = context;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onNavigate = onNavigate;
    }
}
