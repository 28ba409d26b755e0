package unnamed;

import java.io.File;
import java.util.List;

public final class SettingsScreenLambda implements n81 {
    // 0 renders the crash report section, 1 renders the playlist list.
    public final byte variant;
    public final AppColors colors;
    public final PlayerViewModel viewModel;
    public final MutableState3 state;

    public SettingsScreenLambda(AppColors colors, PlayerViewModel viewModel, MutableState3 state) {
        this.variant = 0;
        this.colors = colors;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object f(Object scope, Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                f91 composer = (f91) composerObj;
                int changed = (Integer) changedObj;
                if (!composer.O(changed & 1, (changed & 17) != 16)) {
                    composer.R();
                } else {
                    // The report count is cached in the composition and recomputed only when the
                    // observed state's int value changes or nothing is cached yet, so bumping that
                    // state forces a fresh directory scan.
                    boolean stateChanged = composer.d(((Number) this.state.getValue()).intValue());
                    Object reportCount = composer.L();
                    if (stateChanged || reportCount == Sentinel.a) {
                        // Count the crash reports kept in the app's private files directory.
                        File file = new File(this.viewModel.context.getFilesDir(), "crash");
                        // Creates the directory if absent so listFiles below sees an existing
                        // directory; listFiles still returns null on an I/O error, which is
                        // treated as zero reports.
                        file.mkdirs();
                        File[] reports = file.listFiles();
                        reportCount = (reports == null ? kp0.n : uf.q0(reports, new v11((byte) 9))).size();
                        composer.f0(reportCount);
                    }
                    int count = ((Number) reportCount).intValue();
                    px3.b(count + " lokale Berichte (bleiben auf dem Gerät; Passwörter/Tokens werden geschwärzt).", null, this.colors.textMuted, oq1.r(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    // Export and clear are only offered when at least one report exists; the two W
                    // calls with different keys keep the group structure distinct between the two
                    // branches, and both branches are closed by the same p(false).
                    if (count > 0) {
                        composer.W(1322007216);
                        boolean exportChanged = composer.h(this.viewModel);
                        Object onExport = composer.L();
                        if (exportChanged || onExport == Sentinel.a) {
                            // The action is cached and only rebuilt when the view model instance
                            // changes, so recomposition does not allocate a new callback each
                            // time.
                            onExport = new ActionRunner(this.viewModel, (byte) 4);
                            composer.f0(onExport);
                        }
                        TvScreensKt.showLabel("Exportieren (Datei)", false, null, (Action) onExport, composer, 6, 6);
                        boolean clearChanged = composer.h(this.viewModel);
                        Object onClear = composer.L();
                        if (clearChanged || onClear == Sentinel.a) {
                            onClear = new ActionRunner(this.viewModel, (byte) 5);
                            composer.f0(onClear);
                        }
                        TvScreensKt.showLabel("Löschen", false, null, (Action) onClear, composer, 6, 6);
                    } else {
                        composer.W(1322104277);
                    }
                    composer.p(false);
                }
                return UnitObject.UNIT;
            }
            default: {
                // The playlist list's body, moved to the class the settings card names.
                return new PlaylistsSectionContent(this.viewModel, (StateValue) this.state, this.colors).invoke(scope, composerObj, changedObj);
            }
        }
    }

    /**
     * Selects the playlist list variant; state must hold a List of Playlist, whereas the other
     * constructor expects an int-valued state.
     */
    public SettingsScreenLambda(PlayerViewModel viewModel, MutableState3 state, AppColors colors) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.state = state;
        this.colors = colors;
    }
}
