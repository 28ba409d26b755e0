/*
 * Forwards Compose-style helpers for state collection, sp sizes, change flags and spacers to other
 * helpers in this package, some under several names so that each caller can use its own.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** Stands in for the UI toolkit: flows collected into state, text sizes, changed flags and the spacer, under the name some screens call them by. */
public class FlowUtils {
    FlowUtils() {
    }

    public static MutableState2 collectAsState(StateFlow flow, Composer composer) {
        // The cast needs ComposeUtils.collectState to return a MutableState2; any other result
        // throws ClassCastException.
        return (MutableState2) ComposeUtils.collectState(flow, composer);
    }

    public static long sp(int value) {
        return Texts.sp(value);
    }

    /** This stand-in keeps no static change bits: the flags stay as they are. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }

    /** An empty node that takes the modifier's size. */
    public static void spacer(Composer composer, UiModifier modifier) {
        UiNode.leaf(composer, modifier);
    }

    /** spacer under the name the channel rows call it by. */
    public static void Spacer(Composer composer, UiModifier modifier) {
        spacer(composer, modifier);
    }

    // settings (SettingsScreenLambda): the spacer under this short name, taking the composer as f91.
    public static void c(f91 composer, UiModifier modifier) {
        // The f91 argument is cast to Composer, so it must be one.
        spacer((Composer) composer, modifier);
    }

    // pieces (StateCallback): updateChangedFlags under the name it calls.
    public static int toFlags(int flags) {
        return updateChangedFlags(flags);
    }

    // pieces (PersistentVectorIterator): a persistent vector's index into a node at a shift (5 bits a level).
    public static int indexAt(int index, int shift) {
        // Takes the 5-bit slice of the index at the given shift. Example: index 1000 with shift 5
        // gives (1000 >> 5) & 31 = 31, and with shift 0 it gives 1000 & 31 = 8.
        return (index >> shift) & 31;
    }
}
