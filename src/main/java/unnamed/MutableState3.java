/*
 * Wraps a Compose runtime MutableState created with structural equality, and forwards reads and
 * writes to it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Stands in for the UI toolkit: mutable state on the real snapshot state of the Compose runtime.
 * A write is seen by the ComposeContentViews, which then recompose.
 */
public class MutableState3 implements MutableState2 {
    public final MutableState state;

    public MutableState3(Object value) {
        // Under structural equality, writing a value equal to the current one is not treated as a
        // change.
        state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static MutableState3 mutableStateOf(Object value) {
        return new MutableState3(value);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    public void setValue(Object value) {
        state.setValue(value);
    }

    // s5c (MultiSuspendLambda kind 7): the next queued drag event, if any (its body is not in the first commit).
    public static MotionSample pollEvent(Object events) {
        // This always throws UnsupportedOperationException, whatever events holds.
        throw new UnsupportedOperationException("MutableState3.pollEvent is not in the first commit");
    }
}
