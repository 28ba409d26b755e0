/*
 * Holds the inputs for starting a stream request from a playback status screen: the request state,
 * Android context, player view model, settings state and a kind byte. Invoking it as a
 * two-argument suspend function returns Unit at once and touches none of those fields.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in (services2): the external engine's start of a stream request (the view model's mpvStream) in
 * TvScreensKt.showPlaybackStatus (kind 1). Its body is not in the first commit and the engine (libmpv)
 * is not in the build: it does nothing.
 */
public final class PlaybackLauncher implements SuspendFunction2 {
    public final ReadableState request;
    public final Context context;
    public final PlayerViewModel viewModel;
    public final MutableState2 settings;
    public final byte kind;

    /**
     * The completion continuation is accepted but never stored, so nothing here resumes it; the
     * caller gets its result straight from invoke's return.
     */
    public PlaybackLauncher(ReadableState request, Context context, PlayerViewModel viewModel, MutableState2 settings, Continuation<?> completion, byte kind) {
        this.request = request;
        this.context = context;
        this.viewModel = viewModel;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
