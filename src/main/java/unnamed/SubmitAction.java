/*
 * Handles submissions from two fields held in mutable states, with the kind byte choosing the
 * behaviour. Kinds 2 to 4 pass a trimmed input and the raw output value to the view model. Every
 * kind except 0 can clear the output state, but kinds 1 and 2 act only when isBlank is false for
 * both values, while kinds 3 and 4 skip that check. Kind 0 instead restarts playback at the
 * current item's default position and writes "LIVE" to the output.
 */
package unnamed;

public final class SubmitAction implements w71 {
    public final byte kind;
    public final PlayerViewModel viewModel;
    public final MutableState3 input;
    /**
     * Set to an empty string after a handled submission, or to "LIVE" by kind 0.
     */
    public final MutableState3 output;

    public SubmitAction(PlayerViewModel playerViewModel, MutableState3 mutableState3, MutableState3 mutableState32, byte b) {
        this.kind = b;
        this.viewModel = playerViewModel;
        this.input = mutableState3;
        this.output = mutableState32;
    }

    // SettingsScreenContent hands its fields' states under their short type.
    public SubmitAction(PlayerViewModel playerViewModel, wd2 input, wd2 output, byte b) {
        this(playerViewModel, (MutableState3) input, (MutableState3) output, b);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // -9223372036854775807 is Long.MIN_VALUE + 1, which media3 treats as an unset
                // time, so seekTo goes to the current item's default position before playback
                // resumes.
                if (!Equality.areEqual((String) this.input.getValue(), "mpv")) {
                    PlayerViewModel playerViewModel = this.viewModel;
                    androidx.media3.exoplayer.ExoPlayer playerEngine = playerViewModel.currentPlayer().player;
                    playerEngine.seekTo(playerEngine.getCurrentMediaItemIndex(), -9223372036854775807L);
                    playerEngine.setPlayWhenReady(true);
                }
                this.output.setValue("LIVE");
                return UnitObject.UNIT;
            case 1:
                // A blank value on either side leaves both states untouched.
                if (!HexKt.isBlank((String) this.input.getValue()) && !HexKt.isBlank((String) this.output.getValue())) {
                    String trimmedInput = HexKt.trim((String) this.input.getValue()).toString();
                    String outputValue = (String) this.output.getValue();
                    PlayerViewModel playerViewModel2 = this.viewModel;
                    // The getClass calls throw a NullPointerException early if any of these values
                    // is null.
                    playerViewModel2.getClass();
                    trimmedInput.getClass();
                    outputValue.getClass();
                    // Transformer's kind 4 is not in the first commit.
                    this.output.setValue("");
                }
                return UnitObject.UNIT;
            case 2:
                if (!HexKt.isBlank((String) this.input.getValue()) && !HexKt.isBlank((String) this.output.getValue())) {
                    // The input is trimmed before posting, while the output is passed as typed.
                    this.viewModel.postStatus(HexKt.trim((String) this.input.getValue()).toString(), (String) this.output.getValue());
                    this.output.setValue("");
                }
                return UnitObject.UNIT;
            case 3: {
                String trimmedInput = HexKt.trim((String) this.input.getValue()).toString();
                String outputValue = (String) this.output.getValue();
                PlayerViewModel playerViewModel3 = this.viewModel;
                playerViewModel3.getClass();
                trimmedInput.getClass();
                outputValue.getClass();
                // Launches a login coroutine in the view model's scope with the trimmed input and
                // raw output, then clears the output without waiting for the coroutine.
                CoroutineBuilders.launch(ScopeUtils.scopeOf(playerViewModel3), null, null, new DispatcharrLoginCoroutine(null, playerViewModel3, trimmedInput, outputValue), 3);
                this.output.setValue("");
                return UnitObject.UNIT;
            }
            case 4:
                // Unlike kind 2, this posts even when either value is blank.
                this.viewModel.postStatus(HexKt.trim((String) this.input.getValue()).toString(), (String) this.output.getValue());
                this.output.setValue("");
                return UnitObject.UNIT;
            // Clears the output after the same null checks as kind 1, but without any blank check.
            default: {
                String trimmedInput = HexKt.trim((String) this.input.getValue()).toString();
                String outputValue = (String) this.output.getValue();
                PlayerViewModel playerViewModel4 = this.viewModel;
                playerViewModel4.getClass();
                trimmedInput.getClass();
                outputValue.getClass();
                // Transformer's kind 4 is not in the first commit.
                this.output.setValue("");
                return UnitObject.UNIT;
            }
        }
    }
}
