/*
 * Boxes an int in a mutable state; reads unbox through Integer, so the state must only ever hold
 * an Integer, and getSelectedIndex returns the same value as intValue.
 */
package unnamed;

/** Stands in for the UI toolkit: a mutable int state (mutableIntStateOf); a write recomposes its readers. */
public final class Holder2 {
    public final MutableState3 state;

    public Holder2(int value) {
        state = MathUtils.mutableStateOf(value);
    }

    public int intValue() {
        return (Integer) state.getValue();
    }

    public void setIntValue(int value) {
        state.setValue(value);
    }

    // the value under the name the multi-view's volume effect (PlayerVolumeSetter) reads it by.
    public int getSelectedIndex() {
        return intValue();
    }

    // s5d (TaggedAction kind 18): what a value is encoded into; which output it stood for can't be told.
    public Object target;
}
