/*
 * Small adapter types for a key handler and its player. KeyCode builds key values by shifting an
 * Android key code into the upper 32 bits, using KeyMapping. Coroutines, ViewModelScopes and Utils
 * forward to coroutine, scope and equality helpers. PlayerEngine reads and drives the owning
 * TimeshiftPlayer's player on every call, so it always acts on that owner's current player field.
 */
package unnamed;

import android.view.KeyEvent;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-ins: the names the full-screen player's key handler (KeyEventHandler) calls Compose's key
 * events, Kotlin and kotlinx by, with only the members it uses.
 */
final class KeyHandlerTypes {
    /**
     * The private constructor keeps this holder class from being instantiated; it has no members
     * of its own.
     */
    private KeyHandlerTypes() {
    }
}

/** A function of one argument (Kotlin's Function1, Action2). */
interface UnaryFunction extends Action2 {
}

/** Compose's KeyEvent: the Android key event it wraps (DelayUtil.onKey hands it on so). */
final class KeyEventHolder {
    public final KeyEvent event;

    KeyEventHolder(KeyEvent event) {
        this.event = event;
    }
}

/**
 * Compose's Key: an Android key code shifted into the upper 32 bits. The names are the handler's:
 * OK and Enter (PLAY_PAUSE, STOP), the D-pad's left and right (REWIND, FAST_FORWARD), its up and
 * down and the channel keys (CHANNEL_UP/_ALT, CHANNEL_DOWN/_ALT), as its branches use them.
 */
final class KeyCode {
    /**
     * The constants are computed once, at class initialisation, through KeyMapping. For example
     * KEYCODE_DPAD_CENTER is 23, so PLAY_PAUSE is 23L << 32 = 98784247808.
     */
    public static final long PLAY_PAUSE = KeyMapping.toKeyValue(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long STOP = KeyMapping.toKeyValue(KeyEvent.KEYCODE_ENTER);
    public static final long REWIND = KeyMapping.toKeyValue(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long FAST_FORWARD = KeyMapping.toKeyValue(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long CHANNEL_UP = KeyMapping.toKeyValue(KeyEvent.KEYCODE_DPAD_UP);
    public static final long CHANNEL_UP_ALT = KeyMapping.toKeyValue(KeyEvent.KEYCODE_CHANNEL_UP);
    public static final long CHANNEL_DOWN = KeyMapping.toKeyValue(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long CHANNEL_DOWN_ALT = KeyMapping.toKeyValue(KeyEvent.KEYCODE_CHANNEL_DOWN);

    public final long value;

    KeyCode(long value) {
        this.value = value;
    }

    /**
     * Compares raw key values, giving the same answer equals gives for two KeyCode objects holding
     * those values.
     */
    public static boolean matches(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object other) {
        // equals and hashCode both depend only on value, so two KeyCode instances with the same
        // value are interchangeable as map or set keys.
        return other instanceof KeyCode && ((KeyCode) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}

/** Compose's Key(nativeKeyCode). */
final class KeyMapping {
    public static long toKeyValue(int nativeKeyCode) {
        // The cast to long must come before the shift: a Java int shifted by 32 keeps its value,
        // because only the low five bits of the shift count are used, so the code would stay in
        // the low bits.
        return (long) nativeKeyCode << 32;
    }
}

final class Coroutines {
    public static Job launch(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return CoroutineBuilders.launch(scope, context, start, block, defaults);
    }

    // toolkit (FlingAnimationNode): the same from a node's scope, with the start under the name StartMode.
    public static Job launch(m70 scope, kotlin.coroutines.CoroutineContext context, StartMode start, Function2 block, int defaults) {
        // Takes the CoroutineStart out of StartMode.start and passes the call to the
        // CoroutineScope overload above, so m70 is used as that scope.
        return launch(scope, context, start.start, block, defaults);
    }
}

final class ViewModelScopes {
    public static CoroutineScope of(ViewModel viewModel) {
        return ScopeUtils.viewModelScope(viewModel);
    }

    // settings (MemoryBufferTuner mode 4): of under this name.
    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        // Returns exactly what of returns, so either name yields the same scope.
        return of(viewModel);
    }
}

final class Utils {
    public static boolean isEqual(Object a, Object b) {
        // Objects.equals returns true when both are null, false when only one is null, and
        // otherwise a.equals(b).
        return java.util.Objects.equals(a, b);
    }
}

/**
 * The job OK starts while a channel number is being typed (kind 28). Its body is not in the first
 * commit, so it does nothing: the number is taken after the typing pause (PlayerViewModel.inputDigit).
 */
final class CoroutineTask implements SuspendFunction2 {
    public final byte kind;
    public final PlayerViewModel viewModel;

    CoroutineTask(byte kind, Object completion, PlayerViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return UnitObject.UNIT;
    }
}

/**
 * The player (ExoPlayer) under the names the key handler calls it by: "paused" is ExoPlayer's play
 * when ready (the handler's LIVE key goes to the live edge and plays), position the current item's
 * index; seek goes to a position in an item.
 */
final class PlayerEngine {
    private final TimeshiftPlayer owner;

    PlayerEngine(TimeshiftPlayer owner) {
        this.owner = owner;
    }

    public boolean isPaused() {
        return owner.player.getPlayWhenReady();
    }

    public void setPaused(boolean playWhenReady) {
        owner.player.setPlayWhenReady(playWhenReady);
    }

    public int getPosition() {
        // Returns the index of the current media item, not a time offset within it.
        return owner.player.getCurrentMediaItemIndex();
    }

    public void seek(int index, long positionMs, boolean repeating) {
        // Moves to positionMs milliseconds inside the media item at index.
        owner.player.seekTo(index, positionMs);
    }
}
