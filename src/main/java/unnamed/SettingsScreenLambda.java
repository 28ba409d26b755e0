package unnamed;

import java.io.File;
import java.util.List;

public final class SettingsScreenLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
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
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                UiComposer composer = (UiComposer) composerObj;
                int changed = (Integer) changedObj;
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    // The report count is cached in the composition and recomputed only when the
                    // observed state's int value changes or nothing is cached yet, so bumping that
                    // state forces a fresh directory scan.
                    boolean stateChanged = composer.changedInt(((Number) this.state.getValue()).intValue());
                    Object reportCount = composer.rememberedValue();
                    if (stateChanged || reportCount == Sentinel.EMPTY) {
                        // Count the crash reports kept in the app's private files directory.
                        File file = new File(this.viewModel.context.getFilesDir(), "crash");
                        // Creates the directory if absent so listFiles below sees an existing
                        // directory; listFiles still returns null on an I/O error, which is
                        // treated as zero reports.
                        file.mkdirs();
                        File[] reports = file.listFiles();
                        reportCount = (reports == null ? java.util.Collections.emptyList() : kotlin.collections.ArraysKt.sortedWith(reports, new OrderComparator((byte) 9))).size();
                        composer.updateRememberedValue(reportCount);
                    }
                    int count = ((Number) reportCount).intValue();
                    Texts.text(count + " lokale Berichte (bleiben auf dem Gerät; Passwörter/Tokens werden geschwärzt).", null, this.colors.textMuted, ComposeUtils.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    // Export and clear are only offered when at least one report exists; the two W
                    // calls with different keys keep the group structure distinct between the two
                    // branches, and both branches are closed by the same p(false).
                    if (count > 0) {
                        composer.startReplaceGroup(1322007216);
                        boolean exportChanged = composer.changedInstance(this.viewModel);
                        Object onExport = composer.rememberedValue();
                        if (exportChanged || onExport == Sentinel.EMPTY) {
                            // The action is cached and only rebuilt when the view model instance
                            // changes, so recomposition does not allocate a new callback each
                            // time.
                            onExport = new ActionRunner(this.viewModel, (byte) 4);
                            composer.updateRememberedValue(onExport);
                        }
                        TvScreensKt.showLabel("Exportieren (Datei)", false, null, (ClickAction) onExport, composer, 6, 6);
                        boolean clearChanged = composer.changedInstance(this.viewModel);
                        Object onClear = composer.rememberedValue();
                        if (clearChanged || onClear == Sentinel.EMPTY) {
                            onClear = new ActionRunner(this.viewModel, (byte) 5);
                            composer.updateRememberedValue(onClear);
                        }
                        TvScreensKt.showLabel("Löschen", false, null, (ClickAction) onClear, composer, 6, 6);
                    } else {
                        composer.startReplaceGroup(1322104277);
                    }
                    composer.end(false);
                }
                return UnitObject.UNIT;
            }
            default: {
                UiComposer composer = (UiComposer) composerObj;
                int changed = (Integer) changedObj;
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1376621460);
                    // One row per playlist in the observed list; an empty list renders no rows but
                    // still shows the footer after the loop.
                    for (final Playlist playlist : (List<Playlist>) this.state.getValue()) {
                        Empty modifier = Empty.INSTANCE;
                        UiModifier rowModifier = MathFunctions.paddingSymmetric(Sizes.fillMaxWidth(modifier, 1.0f), 0.0f, 4.0f, 1);
                        RowPolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, ComposeNodes.CENTER_VERTICALLY, composer, 48);
                        long rowKey = composer.compoundKeyHash;
                        // Folds the 64-bit key into an int by XOR of its high and low halves, for
                        // example 0x0000000100000002 becomes 3.
                        int rowKeyHash = (int) (rowKey ^ (rowKey >>> 32));
                        LocalMap rowLocals = composer.currentLocalMap();
                        UiModifier rowMaterialized = MathFunctions.materializeModifier(composer, rowModifier);
                        NodeSetter setPolicy = ComposeNodes.SET_MEASURE_POLICY;
                        NodeSetter setLocals = ComposeNodes.SET_LOCAL_MAP;
                        NodeSetter setKeyHash = ComposeNodes.SET_KEY_HASH;
                        NodeSetter setModifier = ComposeNodes.SET_MODIFIER;
                        composer.startReusableNode();
                        NodeFactory nodeFactory = NodeConstructors.LAYOUT_NODE;
                        // When the composer is inserting, a new node is created from the factory;
                        // otherwise the existing node is reused, and in both cases the setters
                        // below rewrite policy, locals, key hash and modifier.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(setPolicy, composer, rowPolicy);
                        Updaters.set(setLocals, composer, rowLocals);
                        Updaters.set(setKeyHash, composer, Integer.valueOf(rowKeyHash));
                        Updaters.applyDefaults(composer);
                        Updaters.set(setModifier, composer, rowMaterialized);
                        WeightModifier weight = new WeightModifier(1.0f, true);
                        ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, ComposeNodes.ALIGN_START, composer, 0);
                        long columnKey = composer.compoundKeyHash;
                        int columnKeyHash = (int) (columnKey ^ (columnKey >>> 32));
                        LocalMap columnLocals = composer.currentLocalMap();
                        UiModifier columnModifier = MathFunctions.materializeModifier(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(setPolicy, composer, columnPolicy);
                        Updaters.set(setLocals, composer, columnLocals);
                        // The column passes its key hash through a different helper than the row
                        // does, so both nodes end up with their own hash.
                        Helpers.updateKeyHash(columnKeyHash, composer, setKeyHash, composer);
                        Updaters.set(setModifier, composer, columnModifier);
                        Texts.text(playlist.name, null, this.colors.text, 0L, FontWeights.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                        String type = playlist.type;
                        String subtitle = playlist.url;
                        // Fox and Xtream subtitles show the full URL, while any other type is
                        // labelled M3U and has its URL shortened to 60 via r0.
                        if (Equality.areEqual(type, "fox")) {
                            subtitle = "FOX Live-TV (Shop) · " + subtitle;
                        } else if (!Equality.areEqual(type, "xtream")) {
                            subtitle = "M3U · ".concat(HexKt.truncate(subtitle, 60));
                        } else {
                            subtitle = "Xtream · " + subtitle;
                        }
                        Texts.text(subtitle, null, this.colors.textMuted, ComposeUtils.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        // Closes the column node opened above; the row itself stays open until the
                        // p(true) after the buttons.
                        composer.end(true);
                        long refreshColor = this.colors.text;
                        // Both the view model and the playlist are checked so a row reused for a
                        // different playlist does not keep a callback bound to the old one.
                        boolean refreshChanged = composer.changedInstance(this.viewModel) | composer.changedInstance(playlist);
                        Object onRefresh = composer.rememberedValue();
                        if (refreshChanged || onRefresh == Sentinel.EMPTY) {
                            onRefresh = new PlaylistAction(this.viewModel, playlist, null, (byte) 10);
                            composer.updateRememberedValue(onRefresh);
                        }
                        Texts.text("↻ Aktualisieren", MathFunctions.padding(Clickables.clickable(modifier, false, (Action) onRefresh, null, null, null, composer, 6, 29), 10.0f, 6.0f), refreshColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
                        Spacers.spacer(composer, UiModifier.width(modifier, 6.0f));
                        // The confirm flag is remembered once per row position and starts false;
                        // it is never reset here when the playlist changes, only by the delete
                        // action that receives it.
                        Object confirming = composer.rememberedValue();
                        if (confirming == Sentinel.EMPTY) {
                            confirming = MathUtils.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(confirming);
                        }
                        // Holds whether the delete button is waiting for a second press to confirm.
                        MutableState3 confirmDelete = (MutableState3) confirming;
                        // The first press is expected to set the flag, which switches the label to
                        // the confirmation prompt before a second press deletes.
                        String deleteLabel = ((Boolean) confirmDelete.getValue()).booleanValue() ? "Wirklich löschen?" : "Löschen";
                        long deleteColor = this.colors.danger;
                        boolean deleteChanged = composer.changedInstance(this.viewModel) | composer.changedInstance(playlist);
                        Object onDelete = composer.rememberedValue();
                        if (deleteChanged || onDelete == Sentinel.EMPTY) {
                            onDelete = new PlaylistAction(this.viewModel, playlist, confirmDelete, (byte) 17);
                            composer.updateRememberedValue(onDelete);
                        }
                        Texts.text(deleteLabel, MathFunctions.padding(Clickables.clickable(modifier, false, (Action) onDelete, null, null, null, composer, 6, 29), 10.0f, 6.0f), deleteColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
                        composer.end(true);
                    }
                    composer.end(false);
                    Composables.AddPlaylistForm(this.viewModel, composer, 8);
                }
                return UnitObject.UNIT;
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
