/*
 * Click handler that closes one of three view-model overlays, chosen by kind, by resetting the
 * state that shows it.
 */
package unnamed;

import java.util.Collections;

/** Kind 7 closes the parental lock's PIN prompt, 8 the programme details, 9 the multi-view (TvScreensKt). */
public final class PinPromptAction implements ClickAction {
    public final PlayerViewModel viewModel;
    public final byte kind;

    public PinPromptAction(PlayerViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 7) {
            viewModel.pinPrompt.setValue(null);
        } else if (kind == 8) {
            viewModel.programmeDetails.setValue(null);
        } else {
            viewModel.multiViewChannels.setValue(Collections.emptyList());
        }
        return UnitObject.UNIT;
    }
}
