package unnamed;

/**
 * The fine-tuning section's choice handlers (RecordingsContent tag 2): kinds 8 to 14 store the
 * chosen seek back/forward/long jump, catch-up lead, recording lead, lead-out (as numbers) and the
 * storage place in the player settings that the section shows.
 */
public final class SettingUpdate implements Callback1 {
    public final PlayerViewModel settings;
    public final StateValue state;
    public final byte kind;

    public SettingUpdate(PlayerViewModel settings, StateValue state, byte kind) {
        this.settings = settings;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String chosen = (String) value;
        int number = kind == 14 ? 0 : Integer.parseInt(chosen);
        // copyWithDefaults keeps every field whose mask bit is set: all but the one of this kind
        // (seekBackSec is bit 21, recLocation bit 27).
        int bit = 0x200000 << (kind - 8);
        settings.saveSettings(PerfSettings.copyWithDefaults((PerfSettings) state.getValue(), null, null, false, false, null, false,
                false, false, null, false, null, 0, 0, 0, null, null, false, null, false, false, 0, number, number, number, number,
                number, number, chosen, null, false, 0x3FFFFFFF & ~bit));
        return UnitObject.UNIT;
    }
}
