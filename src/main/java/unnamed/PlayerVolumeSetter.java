/*
 * Coroutine body that sets one ExoPlayer's volume to 1.0 when its index matches the current
 * selection and to 0.0 otherwise. invoke builds a fresh copy through create with the given
 * continuation and runs invokeSuspend on that copy at once, so each call reads the selection at
 * that moment.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class PlayerVolumeSetter extends SuspendLambda implements BinaryFunction {
    public final Holder2 selection;
    public final int index;
    public final ExoPlayer player;

    public PlayerVolumeSetter(ExoPlayer exoPlayer, int i, Holder2 selectionState, Continuation continuation) {
        super(2, continuation);
        this.player = exoPlayer;
        this.index = i;
        this.selection = selectionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // create copies the player, index and selection into a new instance bound to the caller's
        // continuation, and this instance is left unchanged.
        PlayerVolumeSetter playerVolumeSetter = (PlayerVolumeSetter) create((Continuation) obj2, scope);
        UnitObject unit = UnitObject.UNIT;
        playerVolumeSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new PlayerVolumeSetter(this.player, this.index, this.selection, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value carries a failure, it is rethrown before any volume change.
        ResultKt.throwOnFailure(obj);
        List avatarEmojis = TvScreensKt.avatarEmojis;
        int i = this.selection.getSelectedIndex();
        // For example, index 2 with selected index 2 gives volume 1.0, and selected index 0 gives
        // 0.0.
        this.player.setVolume(this.index == i ? 1.0f : 0.0f);
        return UnitObject.UNIT;
    }
}
