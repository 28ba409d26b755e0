/*
 * Pairs one state with a kind code and makes a no-argument action. invoke writes the value that
 * the kind selects and returns UnitObject.UNIT.
 */
package unnamed;

/**
 * A click or dismiss action that writes one screen state: kind 22 toggles it (the player's info
 * panel), 11 sets it to true and 12 to false (the scheduled-recordings dialog), 21 and 23-26 clear
 * it (the player's open dialog), 20 clears the seek message once the timeshift has stopped.
 * On the main route's screen mode (NavRouteContent): 13 (setup done), 14 (back from the channel
 * management) and 15 (back from the settings) go home, 16 (the settings' channel management) and
 * 18 (home's channel button) open the management, 17 (home's settings button) the settings;
 * 19 opens the search.
 */
public final class StateAction implements Action {
    public final Object state;
    public final byte kind;

    public StateAction(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The state must be a MutableState2. Anything else throws ClassCastException on the first
        // invoke, whatever the kind.
        MutableState2 s = (MutableState2) state;
        switch (kind) {
            case 22:
                // Unboxing means the current value must be a non-null Boolean, or this throws
                // NullPointerException. Each call flips true and false.
                s.setValue(!(Boolean) s.getValue());
                break;
            case 11:
                s.setValue(Boolean.TRUE);
                break;
            case 12:
                s.setValue(Boolean.FALSE);
                break;
            case 13:
            case 14:
            case 15:
                s.setValue(ScreenMode.HOME);
                break;
            case 16:
            case 18:
                s.setValue(ScreenMode.MANAGE);
                break;
            case 17:
                s.setValue(ScreenMode.SETTINGS);
                break;
            case 19:
                // Writes the same value as kind 11. The two kinds differ only in the state their
                // caller passes in.
                s.setValue(Boolean.TRUE);
                break;
            default:
                // Every kind not listed above lands here, including 20, 21 and 23 to 26.
                s.setValue(null);
                break;
        }
        return UnitObject.UNIT;
    }
}
