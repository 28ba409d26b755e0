/*
 * Builds the full-screen player's overlays by driving the composer directly. node emits one layout
 * node with a measure policy, the composition locals, a key hash and a modifier, and column and
 * row supply its policies. dialogPanel centres a titled panel with a back handler. choice rows run
 * their action and then dismiss. The dialogs read and change player state through the view model;
 * the sleep-timer and multi-view dialogs hand off to TvScreensKt.
 */
package unnamed;

import java.util.List;

/**
 * The full-screen player's overlays: the quick menu, the audio-track, sleep-timer and multi-view
 * dialogs, the dialog panel that the recordings dialogs use, and the libmpv surface (a plain
 * box: no libmpv runs here). Each dialog is a panel over the player that back closes.
 */
public final class PlayerOverlays {
    private PlayerOverlays() {
    }

    /** A column node with the given modifier; content emits its children. */
    static void column(UiModifier modifier, Composer composer, Runnable content) {
        node(HexLayout.columnPolicy(Alignments.VERTICAL_TOP, LayoutConstants.ALIGN_START, composer, 0), modifier, composer, content);
    }

    /** A row node with the given modifier, its children centred vertically. */
    static void row(UiModifier modifier, Composer composer, Runnable content) {
        node(BoxLayouts.rememberBox(Alignments.HORIZONTAL_START, LayoutConstants.ALIGN_CENTER_VERTICALLY, composer, 0), modifier, composer, content);
    }

    static void node(Object policy, UiModifier modifier, Composer composer, Runnable content) {
        // Read before startNode, so the hash belongs to this node's position in the enclosing
        // group.
        long keyHash = composer.compositeKey;
        CompositionRef locals = composer.currentLocals();
        UiModifier materialized = ModifierUtils.materialize(composer, modifier);
        composer.startNode();
        // A first composition inserts a new node. On recomposition the node already at this slot
        // is reused, so the group structure must match between passes.
        if (composer.inserting) {
            composer.createNode(NodeHolder.ROOT);
        } else {
            composer.useNode();
        }
        Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, policy);
        Updater.set(LayoutConstants.SET_LOCALS, composer, locals);
        // Folds the 64-bit key into an int by XOR of its high and low halves; for example,
        // 0x0000000100000002 gives 3.
        Updater.set(LayoutConstants.SET_KEY_HASH, composer, (int) (keyHash ^ keyHash >>> 32));
        Updater.validate(composer);
        Updater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
        // Children are emitted while the node group is open, so they become this node's children.
        content.run();
        composer.endReplaceGroup(true);
    }

    /** A titled panel in the middle of the screen; back calls onDismiss. */
    public static void dialogPanel(String title, Action onDismiss, boolean wide, ComposableLambda content, Composer composer, int changed, int defaults) {
        AppColors colors = (AppColors) composer.consume(Locals.colors);
        CollectionsHelper.backHandler(true, onDismiss, composer, 0, 0);
        // Centred in the box, 720 wide when wide is set and 480 otherwise, on the theme's surface
        // colour, with 16 padding around the title and content.
        UiModifier panel = ModifierUtils.padAll(Backgrounds.background(ClipModifier.width(LayoutConstants.BOX_SCOPE.align(Empty.INSTANCE, LayoutConstants.CENTER),
                wide ? 720.0f : 480.0f), colors.surface, DpFactory.dp(12.0f)), 16.0f);
        column(panel, composer, () -> {
            Texts.text(title, ModifierUtils.padAll(Empty.INSTANCE, 6.0f), colors.accent, FlowUtils.sp(18), FontWeights.SEMI_BOLD, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0);
            content.invoke(composer, 0);
        });
    }

    /** One line of a dialog: plays its action, then closes the dialog. */
    static void choice(String label, boolean selected, Action action, Action onDismiss, Composer composer) {
        // A movable group keyed by the label lets a row keep its state when the list reorders; two
        // choices with the same label share a key.
        composer.startMovableGroup(-3, label);
        PlayerScreens.ListRow(label, null, selected, null, () -> {
            action.invoke();
            // The action runs before onDismiss, so the chosen change is applied even though the
            // dialog closes in the same click.
            return onDismiss.invoke();
        }, composer, 0, 8);
        composer.endGroup();
    }

    /** The playing channel's audio tracks; one is chosen for the channel. */
    public static void tracksDialog(PlayerViewModel viewModel, Action onDismiss, Composer composer, int changed) {
        dialogPanel("Tonspur", onDismiss, false, ComposableLambda.composableLambda(-1, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ch) -> {
            // The list is read again on each recomposition. The same 1 goes to selectTrack, so
            // listing and selection use the same track selector.
            for (Object o : viewModel.playback().getTracks(1)) {
                TrackOption track = (TrackOption) o;
                choice(track.label, track.selected, () -> {
                    viewModel.playback().selectTrack(track, 1);
                    return UnitObject.UNIT;
                }, onDismiss, (Composer) c);
            }
            return UnitObject.UNIT;
        }, composer), composer, 0, 0);
    }

    /** The sleep timer (TvScreensKt.showSleepTimer). */
    public static void sleepDialog(PlayerViewModel viewModel, Action onDismiss, Composer composer, int changed) {
        // The Action is adapted through a method reference, and the composer is cast to
        // UiComposer, so the caller's composer must be one.
        TvScreensKt.showSleepTimer(viewModel, onDismiss::invoke, (UiComposer) composer, changed);
    }

    /** Channels to watch side by side (TvScreensKt.showMultiViewEntry; the chosen ones open the multi view). */
    public static void multiViewDialog(PlayerViewModel viewModel, Action onDismiss, Composer composer, int changed) {
        TvScreensKt.showMultiViewEntry(viewModel, onDismiss::invoke, (UiComposer) composer, changed);
    }

    /** The player's quick menu: aspect ratio and favourite of the playing channel. */
    public static void quickMenu(PlayerViewModel viewModel, UiModifier modifier, Composer composer, int changed) {
        AppColors colors = (AppColors) composer.consume(Locals.colors);
        column(Backgrounds.background(ModifierUtils.padAll(modifier, 8.0f), colors.surface, DpFactory.dp(8.0f)), composer, () -> {
            // The label shows the scale mode's string form. A click cycles the aspect ratio, and
            // the new value appears on the next recomposition.
            PlayerScreens.ListRow("Bildformat: " + viewModel.scaleMode.getValue(), null, false, null, () -> {
                viewModel.cycleAspectRatio();
                return UnitObject.UNIT;
            }, composer, 0, 8);
            Channel channel = (Channel) viewModel.selectedChannel.getValue();
            // Without a selected channel the favourite row is left out, and only the aspect-ratio
            // row remains.
            if (channel != null) {
                PlayerScreens.ListRow("\u2605 Favorit", null, channel.favorite, null, () -> {
                    viewModel.toggleFavorite(channel);
                    return UnitObject.UNIT;
                }, composer, 0, 8);
            }
        });
    }

    public static void mpvSurface(PlayerViewModel viewModel, Composer composer, int changed) {
        // Takes the whole available space with an empty box.
        BoxLayout.box(ClipModifier.FILL, composer, 0);
    }
}
