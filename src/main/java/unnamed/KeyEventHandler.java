/*
 * Handles key events for the player screen and returns TRUE when a key is consumed, FALSE to pass
 * it on. It acts only when KeyEvents.getAction reports 2 and no screen name is set in screenState.
 * Digit keys always go to the controller first. After that, open-panel and pending-input cases
 * take precedence, then channel, playback, seek and screen keys are checked in order. Playback
 * changes go to the current player's engine only when playerName is not "mpv". The handler shares
 * UI state (panel, screen, live label, toggle) with the rest of the screen through the state
 * values passed in.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.Set;

public final class KeyEventHandler implements UnaryFunction {
    public final PlayerViewModel controller;
    public final MutableStateValue screenState;
    public final MutableStateValue panelVisible;
    public final StateValue inputText;
    public final StateValue playerName;
    public final MutableStateValue liveState;
    public final MutableStateValue toggleState;

    public KeyEventHandler(PlayerViewModel controller, MutableStateValue screenState, MutableStateValue panelVisible, MutableStateValue inputText, MutableStateValue playerName, MutableStateValue liveState, MutableStateValue toggleState) {
        this.controller = controller;
        this.screenState = screenState;
        this.panelVisible = panelVisible;
        this.inputText = inputText;
        this.playerName = playerName;
        this.liveState = liveState;
        this.toggleState = toggleState;
    }

    @Override
    public final Object invoke(Object holder) {
        KeyEvent event = ((KeyEventHolder) holder).event;
        event.getClass();
        // Any other action, or any event arriving while a named screen is shown, falls through to
        // the final FALSE.
        if (KeyEvents.getAction(event) == 2 && (String) this.screenState.getValue() == null) {
            int keyCode = event.getKeyCode();
            PlayerViewModel controller = this.controller;
            // Android key codes 7–16 are KEYCODE_0 to KEYCODE_9 and 144–153 the numpad digits, so
            // subtracting the base gives the digit: 12 gives 5, as does 149.
            if (7 <= keyCode && keyCode < 17) {
                controller.appendDigit(keyCode - 7);
                return Boolean.TRUE;
            }

            if (144 <= keyCode && keyCode < 154) {
                controller.appendDigit(keyCode - 144);
                return Boolean.TRUE;
            }

            if ((Boolean) this.panelVisible.getValue()) {
                // While the panel is open these keys are left to it
                Set keys = ArrayUtils.setOf(new KeyCode[]{new KeyCode(KeyCode.REWIND), new KeyCode(KeyCode.FAST_FORWARD), new KeyCode(KeyCode.PLAY_PAUSE), new KeyCode(KeyCode.STOP)});
                if (keys.contains(new KeyCode(KeyMapping.toKeyValue(event.getKeyCode())))) {
                    return Boolean.FALSE;
                }
            }

            // While typed input is pending, play/pause or stop launch CoroutineTask 28 in the
            // controller's view-model scope instead of changing playback.
            if (((String) this.inputText.getValue()).length() > 0
                    && (KeyCode.matches(KeyMapping.toKeyValue(event.getKeyCode()), KeyCode.PLAY_PAUSE) || KeyCode.matches(KeyMapping.toKeyValue(event.getKeyCode()), KeyCode.STOP))) {
                controller.getClass();
                Coroutines.launch(ViewModelScopes.of(controller), null, null, new CoroutineTask((byte) 28, null, controller), 3);
                return Boolean.TRUE;
            }

            // Channel down sets order -1 and channel up sets +1, each accepting either of two
            // mapped keys.
            if (KeyCode.matches(KeyMapping.toKeyValue(event.getKeyCode()), KeyCode.CHANNEL_DOWN) || KeyCode.matches(KeyMapping.toKeyValue(event.getKeyCode()), KeyCode.CHANNEL_DOWN_ALT)) {
                controller.setChannelOrder(-1);
                return Boolean.TRUE;
            }

            if (KeyCode.matches(KeyMapping.toKeyValue(event.getKeyCode()), KeyCode.CHANNEL_UP) || KeyCode.matches(KeyMapping.toKeyValue(event.getKeyCode()), KeyCode.CHANNEL_UP_ALT)) {
                controller.setChannelOrder(1);
                return Boolean.TRUE;
            }

            // Toggles pause for non-mpv players and shows the panel for every player.
            if (KeyCode.matches(KeyMapping.toKeyValue(event.getKeyCode()), KeyCode.PLAY_PAUSE) || KeyCode.matches(KeyMapping.toKeyValue(event.getKeyCode()), KeyCode.STOP)) {
                if (!Utils.isEqual((String) this.playerName.getValue(), "mpv")) {
                    PlayerEngine engine = controller.currentPlayer().engine;
                    if (engine.isPaused()) {
                        engine.setPaused(false);
                    } else {
                        engine.setPaused(true);
                    }
                }

                this.panelVisible.setValue(Boolean.TRUE);
                return Boolean.TRUE;
            }

            // Key code 86 is Android's media stop key; it ends with the screen switched to
            // "tsstop".
            if (keyCode == 86) {
                if (!Utils.isEqual((String) this.playerName.getValue(), "mpv")) {
                    controller.currentPlayer().engine.setPaused(false);
                }

                // The engine is paused (setPaused is play-when-ready) before the screen changes to "tsstop".
                this.screenState.setValue("tsstop");
                return Boolean.TRUE;
            }

            // Android key codes 183 and 173 are the red programme key and the DVR key.
            if (keyCode == 183 || keyCode == 173) {
                if (!Utils.isEqual((String) this.playerName.getValue(), "mpv")) {
                    PlayerEngine engine = controller.currentPlayer().engine;
                    // Seeks to the current position with the given large negative value, then
                    // plays; the live state becomes "LIVE" for every player.
                    engine.seek(engine.getPosition(), -9223372036854775807L, false);
                    engine.setPaused(true);
                }

                this.liveState.setValue("LIVE");
                return Boolean.TRUE;
            }

            // Key code 89 (media rewind) seeks back by seekLongSec and the mapped rewind key by
            // seekBackSec; the value is negated, so seekBackSec 10 passes -10.
            if (KeyCode.matches(KeyMapping.toKeyValue(event.getKeyCode()), KeyCode.REWIND) || keyCode == 89) {
                PlayerScreens.seekRelative(controller, this.playerName, this.liveState,
                        -(keyCode == 89 ? ((PerfSettings) controller.settingsState.settings.getValue()).seekLongSec
                        : ((PerfSettings) controller.settingsState.settings.getValue()).seekBackSec));
                return Boolean.TRUE;
            }

            // Key code 90 (media fast forward) uses seekLongSec and the mapped key seekFwdSec,
            // both passed as positive offsets.
            if (KeyCode.matches(KeyMapping.toKeyValue(event.getKeyCode()), KeyCode.FAST_FORWARD) || keyCode == 90) {
                PlayerScreens.seekRelative(controller, this.playerName, this.liveState,
                        keyCode == 90 ? ((PerfSettings) controller.settingsState.settings.getValue()).seekLongSec
                        : ((PerfSettings) controller.settingsState.settings.getValue()).seekFwdSec);
                return Boolean.TRUE;
            }

            // Play/pause, pause and play (85, 127, 126) toggle pause for non-mpv players without
            // opening the panel.
            if (keyCode == 85 || keyCode == 127 || keyCode == 126) {
                if (!Utils.isEqual((String) this.playerName.getValue(), "mpv")) {
                    PlayerEngine engine = controller.currentPlayer().engine;
                    if (engine.isPaused()) {
                        engine.setPaused(false);
                    } else {
                        engine.setPaused(true);
                    }
                }

                return Boolean.TRUE;
            }

            // Info (165) and guide (172) flip toggleState; the cast assumes it always holds a
            // Boolean.
            if (keyCode == 165 || keyCode == 172) {
                MutableStateValue toggle = this.toggleState;
                toggle.setValue(!(Boolean) toggle.getValue());
                return Boolean.TRUE;
            }

            // Last-channel key: the key is consumed even when there is no previous channel to
            // play.
            if (keyCode == 229) {
                Channel channel = (Channel) controller.getPreviousChannel().getValue();
                if (channel != null) {
                    controller.playChannel(channel, null);
                }

                return Boolean.TRUE;
            }

            // Captions (175) and audio track (222) both open the "tracks" screen.
            if (keyCode == 175 || keyCode == 222) {
                this.screenState.setValue("tracks");
                return Boolean.TRUE;
            }

            if (keyCode == 255) {
                controller.cycleAspectRatio();
                return Boolean.TRUE;
            }

            // Android's menu key opens the panel.
            if (keyCode == 82) {
                this.panelVisible.setValue(Boolean.TRUE);
                return Boolean.TRUE;
            }

            if (keyCode == 256 || keyCode == 186) {
                this.screenState.setValue("mini");
                return Boolean.TRUE;
            }

            // Unrecognised keys are left for other handlers.
            return Boolean.FALSE;
        }

        return Boolean.FALSE;
    }
}
