/*
 * Builds a focusable clickable's modifier chain from optional parts: a clip to the shape, a key
 * handler for long presses, a focus listener, and last the clickable itself. Each optional part is
 * added only when its argument is non-null.
 */
package unnamed;

import android.view.KeyEvent;

/**
 * Stands in for the UI toolkit: the TV screens' (TvScreensKt) focusable clickable: a click (OK) runs
 * onClick, gaining focus runs onFocus, holding OK runs onLongClick; selected draws as the clickable does.
 */
public final class ProfileFields {
    private ProfileFields() {
    }

    public static UiModifier focusableClickable(UiModifier m, boolean selected, ClickAction onClick, ClickAction onFocus, Shape shape,
                                                ClickAction onLongClick, Composer composer, int changed, int defaults) {
        if (shape != null) {
            m = UiModifier.clip(m, shape);
        }
        if (onLongClick != null) {
            m = UiModifier.onKeyEvent(m, e -> {
                KeyEvent event = (KeyEvent) e;
                boolean ok = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                // A long press is OK held down. The first key-down has repeat count 0 and passes
                // through to the click, while the auto-repeats that follow (count 1, 2, …) are
                // handled here.
                if (ok && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() > 0) {
                    // Only the first repeat runs onLongClick, so holding the key runs it once
                    // rather than once per repeat.
                    if (event.getRepeatCount() == 1) {
                        onLongClick.invoke();
                    }
                    // Every repeat is consumed, not only the first.
                    return Boolean.TRUE;
                }
                // Other keys and the initial press are left unhandled.
                return Boolean.FALSE;
            });
        }
        if (onFocus != null) {
            m = UiModifier.onFocus(m, focused -> {
                // Only gaining focus runs onFocus; losing it (false) does nothing.
                if (Boolean.TRUE.equals(focused)) {
                    onFocus.invoke();
                }
                return UnitObject.UNIT;
            });
        }
        return Clickables.clickable(m, selected, onClick, null, null, null, composer, 0, 0);
    }
}
