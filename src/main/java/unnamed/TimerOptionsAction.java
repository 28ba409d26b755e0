/*
 * Composable bodies for three player controls, chosen by variant. Variant 0 shows an option
 * selector whose label is "Aus" when the state value is zero or less, and otherwise "Aktiv bis "
 * followed by the formatted time. Variants 1 and 2 render filter chips labelled "Alle" and a star,
 * each selected when the state string matches its own key. Every branch caches its handler in the
 * composer and rebuilds it only when viewModel changes.
 */
package unnamed;

import java.util.List;

public final class TimerOptionsAction implements SuspendFunction3 {
    public final byte variant;
    public final PlayerViewModel viewModel;
    public final StateValue state;

    public TimerOptionsAction(PlayerViewModel viewModel, StateValue state, byte variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        UnitValue unitInstance = UnitValue.INSTANCE;
        Marker empty = Sentinel.EMPTY;
        StateValue state = this.state;
        PlayerViewModel viewModel = this.viewModel;
        boolean skipFlag = false;
        switch (variant) {
            case 0:
                {
                    ContentScope scope = (ContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int dirty = (Integer) changedArg;
                    // getClass only checks that the scope is non-null; the scope is not otherwise
                    // used.
                    scope.getClass();
                    // Execution is required unless the 0x11 bits of dirty equal exactly 16, the
                    // same test the other branches use.
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
                        // Both reads of state use longValue. For example, 0 or -5 shows "Aus",
                        // while a positive value shows "Aktiv bis " plus PlayerScreens.formatTime
                        // of that value.
                        String text = ((Number) state.getValue()).longValue() > 0L
                                ? "Aktiv bis ".concat(PlayerScreens.formatTime(((Number) state.getValue()).longValue())) : "Aus";
                        // The option keys run "0", "15", "30", "60", "90". Each label equals its
                        // key except "Aus" for "0" and "90 Min" for "90".
                        List options = Composables.listOf(new HeaderProcessor[]{new HeaderProcessor("0", "Aus"), new HeaderProcessor("15", "15"), new HeaderProcessor("30", "30"),
                                new HeaderProcessor("60", "60"), new HeaderProcessor("90", "90 Min")});
                        boolean changed = composer.changed(viewModel);
                        Object onSelect = composer.rememberedValue();
                        // The handler is rebuilt when the composer reports viewModel as changed,
                        // or when the remembered slot still holds the Sentinel.EMPTY marker.
                        // Otherwise the same PreferenceUpdater instance is reused across
                        // recompositions.
                        if (changed || onSelect == empty) {
                            onSelect = new PreferenceUpdater(viewModel, (byte) 6);
                            composer.updateRememberedValue(onSelect);
                        }
                        Composables.optionSelector(text, "", options, (Action2) onSelect, composer, 432);
                    } else {
                        composer.skip();
                    }
                    return unitInstance;
                }
            case 1:
                {
                    ItemScope scope = (ItemScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int dirty = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16 ? true : skipFlag)) {
                        // The chip counts as selected only for the exact string "\0alle".
                        boolean selected = ObjectUtils.areEqual((String) state.getValue(), "\0alle");
                        boolean changed = composer.changed(viewModel);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            // Separate ViewModelAction variants keep the two chips' handlers
                            // apart: 19 here and 18 for the star chip.
                            onClick = new ViewModelAction(viewModel, (byte) 19);
                            composer.updateRememberedValue(onClick);
                        }
                        PlayerScreens.filterChip("Alle", selected, null, (Action) onClick, composer, 6, 4);
                    } else {
                        composer.skip();
                    }
                    return unitInstance;
                }
            default:
                {
                    ItemScope scope = (ItemScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int dirty = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16 ? true : skipFlag)) {
                        // Works the same as the "Alle" branch, but matches "\0fav" and uses the
                        // star character U+2605 as its label.
                        boolean selected = ObjectUtils.areEqual((String) state.getValue(), "\0fav");
                        boolean changed = composer.changed(viewModel);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new ViewModelAction(viewModel, (byte) 18);
                            composer.updateRememberedValue(onClick);
                        }
                        PlayerScreens.filterChip("\u2605", selected, null, (Action) onClick, composer, 6, 4);
                    } else {
                        composer.skip();
                    }
                    return unitInstance;
                }
        }
    }
}
