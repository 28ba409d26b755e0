/*
 * Runs one of three click bodies chosen by kind, with first and second cast to a different type
 * for each; any other kind throws IllegalStateException.
 */
package unnamed;

import java.util.List;

/**
 * Click actions that several screens create under this name, chosen by kind (kind 22: the intro
 * route, kind 13: a settings section; each gets its body with its caller). Kind 15 is the
 * recordings list's "Alle fertigen Einträge löschen": every finished entry is deleted as its own
 * "Löschen" does.
 */
public final class IntroCallback implements ClickAction {
    public final Object first;
    public final Object second;
    public final byte kind;

    public IntroCallback(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 22 needs a Context as first and a MutableState2 as second; apply saves the flag in
        // the background.
        if (kind == 22) {
            // The intro route's last button: the onboarding counts as seen from now on.
            ((android.content.Context) first).getSharedPreferences("fox_intro", 0).edit().putBoolean("seen_v1", true).apply();
            ((MutableState2) second).setValue(Boolean.TRUE);
            return UnitObject.UNIT;
        }
        // Here first is the PlayerViewModel and second a ProfileRef counter raised by one, e.g. 4
        // becomes 5.
        if (kind == 13) {
            // The audio/video panel's subtitle "Aus" (SettingsSectionContent2): subtitles off, the track lists read again.
            ((PlayerViewModel) first).currentPlayer().selectTrack(null, 3);
            ((ProfileRef) second).setValue(((ProfileRef) second).getIntValue() + 1);
            return UnitObject.UNIT;
        }
        if (kind != 15) {
            throw new IllegalStateException("IntroCallback kind " + kind + " has no body yet");
        }
        // first is read as a StateValue holding the entry list and second as the PlayerViewModel;
        // an empty list deletes nothing.
        for (RecordingInfo entry : (List<RecordingInfo>) ((StateValue) first).getValue()) {
            // Only entries whose state equals "fertig" are deleted; every other entry stays.
            if (Intrinsics2.areEqual(entry.state, "fertig")) {
                ((PlayerViewModel) second).deleteRecording(entry);
            }
        }
        return UnitObject.UNIT;
    }
}
