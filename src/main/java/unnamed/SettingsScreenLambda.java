/*
 * Draws one of two settings sections, chosen by the variant byte that the constructor sets.
 * Variant 0 counts the files in the app's crash directory and offers export and delete actions
 * when there is at least one. Variant 1 draws one row per playlist, each with a refresh action and
 * a two-press delete action. Both branches cache values across passes in the composer: they read a
 * slot with L and store a new value with f0 when a keyed input has changed or the slot still holds
 * Sentinel.a.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class SettingsScreenLambda implements n81 {
    // 0 renders the crash report section, 1 renders the playlist list.
    public final byte variant;
    public final AppColors colors;
    public final PlayerViewModel viewModel;
    /**
     * Shared by both variants but holds a different type in each: variant 0 reads an Integer from
     * it and variant 1 reads a List<Playlist>.
     */
    public final MutableState3 state;

    // the hub (TvScreensKt.showGeneralSettings) hands the collected count as MutableState2.
    public SettingsScreenLambda(AppColors colors, PlayerViewModel viewModel, MutableState2 state) {
        // Delegates to the variant-0 constructor, so a MutableState2 always produces the crash
        // report section.
        this(colors, viewModel, (MutableState3) state);
    }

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
                // The second argument is true unless the masked bits equal exactly 16. For
                // example, changed=16 gives 16&17=16 and passes false, while changed=17 passes
                // true. When O returns false, R is called and nothing is drawn on this pass.
                if (!composer.O(changed & 1, (changed & 17) != 16)) {
                    composer.R();
                } else {
                    // The state's integer serves as the key, so changing it forces the files to be
                    // listed again. Otherwise the cached count is reused and the disk is not
                    // touched.
                    boolean stateChanged = composer.d(((Number) this.state.getValue()).intValue());
                    Object reportCount = composer.L();
                    if (stateChanged || reportCount == Sentinel.a) {
                        // Count the crash reports kept in the app's private files directory.
                        File file = new File(this.viewModel.context.getFilesDir(), "crash");
                        // The directory is created first, so a first run lists an empty directory.
                        file.mkdirs();
                        File[] reports = file.listFiles();
                        // listFiles returns null on an I/O error or when the path is not a
                        // directory, and in that case kp0.n is used. Otherwise the array goes
                        // through uf.q0 with a v11 tagged 9, and the size of that result becomes
                        // the count that f0 caches.
                        reportCount = (reports == null ? kp0.n : uf.q0(reports, new v11((byte) 9))).size();
                        composer.f0(reportCount);
                    }
                    int count = ((Number) reportCount).intValue();
                    // Shows the count in muted text with a note that reports stay on the device
                    // and that passwords and tokens are redacted.
                    px3.b(count + " lokale Berichte (bleiben auf dem Gerät; Passwörter/Tokens werden geschwärzt).", null, this.colors.textMuted, oq1.r(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    if (count > 0) {
                        composer.W(1322007216);
                        boolean exportChanged = composer.h(this.viewModel);
                        Object onExport = composer.L();
                        if (exportChanged || onExport == Sentinel.a) {
                            // ActionRunner tag 4 backs the file export label, and the runner is
                            // rebuilt only when the viewModel changes.
                            onExport = new ActionRunner(this.viewModel, (byte) 4);
                            composer.f0(onExport);
                        }
                        TvScreensKt.showLabel("Exportieren (Datei)", false, null, (Action) onExport, composer, 6, 6);
                        boolean clearChanged = composer.h(this.viewModel);
                        Object onClear = composer.L();
                        if (clearChanged || onClear == Sentinel.a) {
                            // Tag 5 on the same runner type backs the delete label.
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
                f91 composer = (f91) composerObj;
                int changed = (Integer) changedObj;
                if (!composer.O(changed & 1, (changed & 17) != 16)) {
                    composer.R();
                } else {
                    composer.W(-1376621460);
                    // Adds one row per playlist in list order, so an empty list draws no rows but
                    // still draws the footer.
                    for (final Playlist playlist : (List<Playlist>) this.state.getValue()) {
                        Empty modifier = Empty.b;
                        UiModifier rowModifier = MathFunctions.H(FilterButton.c(modifier, 1.0f), 0.0f, 4.0f, 1);
                        x93 rowPolicy = w93.a(gf.a, Backups.y, composer, 48);
                        long rowKey = ((Composer) composer).compoundKeyHash;
                        // Folds the 64-bit key hash into an int by XOR-ing its two halves. For
                        // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                        int rowKeyHash = (int) (rowKey ^ (rowKey >>> 32));
                        pr2 rowLocals = composer.l();
                        UiModifier rowMaterialized = MathFunctions.E(composer, rowModifier);
                        d10.c.getClass();
                        c10 setPolicy = Backups.N;
                        c10 setLocals = Backups.M;
                        c10 setKeyHash = Backups.O;
                        c10 setModifier = Backups.L;
                        composer.Z();
                        zk1 nodeFactory = ks1.f0;
                        // While inserting, k creates a node from nodeFactory; otherwise i0 reuses
                        // the existing node. The setters then run in the order policy, locals, key
                        // hash, modifier.
                        if (((Composer) composer).inserting) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        Objects2.K(setPolicy, composer, rowPolicy);
                        Objects2.K(setLocals, composer, rowLocals);
                        Objects2.K(setKeyHash, composer, Integer.valueOf(rowKeyHash));
                        Objects2.E(composer);
                        Objects2.K(setModifier, composer, rowMaterialized);
                        // The column takes weight 1.0 in the row, so it fills the space left after
                        // the two action labels.
                        WeightModifier weight = new WeightModifier(1.0f, true);
                        hy columnPolicy = fy.a(gf.b, Backups.z, composer, 0);
                        long columnKey = ((Composer) composer).compoundKeyHash;
                        int columnKeyHash = (int) (columnKey ^ (columnKey >>> 32));
                        pr2 columnLocals = composer.l();
                        UiModifier columnModifier = MathFunctions.E(composer, weight);
                        composer.Z();
                        if (((Composer) composer).inserting) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        Objects2.K(setPolicy, composer, columnPolicy);
                        Objects2.K(setLocals, composer, columnLocals);
                        // Here the column applies its key hash through il2.D, whereas the row used
                        // Objects2.K followed by Objects2.E.
                        il2.D(columnKeyHash, composer, setKeyHash, composer);
                        Objects2.K(setModifier, composer, columnModifier);
                        px3.b(playlist.name, null, this.colors.text, 0L, y21.r, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                        String type = playlist.type;
                        String subtitle = playlist.url;
                        // "fox" is checked first, and any type other than "fox" or "xtream" is
                        // labelled M3U. Only the M3U branch passes the url through HexKt.r0 with
                        // 60.
                        if (Equality.S(type, "fox")) {
                            subtitle = "FOX Live-TV (Shop) · " + subtitle;
                        } else if (!Equality.S(type, "xtream")) {
                            subtitle = "M3U · ".concat(HexKt.r0(subtitle, 60));
                        } else {
                            subtitle = "Xtream · " + subtitle;
                        }
                        px3.b(subtitle, null, this.colors.textMuted, oq1.r(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        // Closes the column before the refresh and delete labels, which makes them
                        // siblings of the column inside the row.
                        composer.p(true);
                        long refreshColor = this.colors.text;
                        // The refresh task is rebuilt when either the viewModel or this playlist
                        // changes. SwitchTask gets both of them along with tag 10.
                        boolean refreshChanged = composer.h(this.viewModel) | composer.h(playlist);
                        Object onRefresh = composer.L();
                        if (refreshChanged || onRefresh == Sentinel.a) {
                            onRefresh = new SwitchTask(this.viewModel, playlist, (byte) 10);
                            composer.f0(onRefresh);
                        }
                        px3.b("↻ Aktualisieren", MathFunctions.G(PlayerScreens.buildCardModifier(modifier, false, (Action) onRefresh, null, null, null, composer, 6, 29), 10.0f, 6.0f), refreshColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
                        FlowUtils.c(composer, FilterButton.j(modifier, 6.0f));
                        Object confirming = composer.L();
                        if (confirming == Sentinel.a) {
                            // Remembered without a key, so the flag starts false and survives
                            // later passes for this slot.
                            confirming = Mutable.P(Boolean.FALSE);
                            composer.f0(confirming);
                        }
                        // Holds whether the delete button is waiting for a second press to confirm.
                        MutableState3 confirmDelete = (MutableState3) confirming;
                        String deleteLabel = ((Boolean) confirmDelete.getValue()).booleanValue() ? "Wirklich löschen?" : "Löschen";
                        long deleteColor = this.colors.danger;
                        boolean deleteChanged = composer.h(this.viewModel) | composer.h(playlist);
                        Object onDelete = composer.L();
                        if (deleteChanged || onDelete == Sentinel.a) {
                            // SwitchTask2 receives confirmDelete with tag 17, which lets the click
                            // handler read and flip the flag that drives the label above.
                            onDelete = new SwitchTask2(this.viewModel, playlist, confirmDelete, (byte) 17);
                            composer.f0(onDelete);
                        }
                        px3.b(deleteLabel, MathFunctions.G(PlayerScreens.buildCardModifier(modifier, false, (Action) onDelete, null, null, null, composer, 6, 29), 10.0f, 6.0f), deleteColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
                        // Closes the row that was opened for this playlist.
                        composer.p(true);
                    }
                    // Closes the group opened by W(-1376621460) before the loop. The footer is
                    // then drawn once, after every row.
                    composer.p(false);
                    Composables.PlaylistFooter(this.viewModel, composer, 8);
                }
                return UnitObject.UNIT;
            }
        }
    }

    /**
     * The parameter order (viewModel, state, colors) selects variant 1, so state here must hold a
     * List<Playlist>.
     */
    public SettingsScreenLambda(PlayerViewModel viewModel, MutableState3 state, AppColors colors) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.state = state;
        this.colors = colors;
    }
}
