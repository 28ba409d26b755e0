package unnamed;

import android.app.Application;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

/**
 * One coroutine body class serves ten unrelated tasks, chosen by kind. The switches in invoke,
 * create and invokeSuspend must stay in step, and captured must have the type that kind expects or
 * the cast fails.
 */
public final class PlayerCoroutine extends SuspendLambda implements Function2 {
    public final byte kind;
    public final Object captured;
    public Object argument;

    /**
     * Used by create for kinds 2, 3, 4 and 7, which take their input from this.argument rather
     * than from the value passed to create.
     */
    public PlayerCoroutine(Object argument, Object captured, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.argument = argument;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        byte kind = this.kind;
        UnitObject unit = UnitObject.UNIT;
        switch (kind) {
            case 0:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) value;
                    // Kinds 0, 1, 5 and the default return the body's result. The other kinds drop
                    // it and return Unit.
                    return ((PlayerCoroutine) create((Continuation) completion, coroutineScope)).invokeSuspend(unit);
                }
            case 1:
                {
                    PlayerState playerState = (PlayerState) value;
                    return ((PlayerCoroutine) create((Continuation) completion, playerState)).invokeSuspend(unit);
                }
            case 2:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) value;
                    ((PlayerCoroutine) create((Continuation) completion, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) value;
                    ((PlayerCoroutine) create((Continuation) completion, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) value;
                    ((PlayerCoroutine) create((Continuation) completion, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) value;
                    return ((PlayerCoroutine) create((Continuation) completion, coroutineScope)).invokeSuspend(unit);
                }
            case 6:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) value;
                    ((PlayerCoroutine) create((Continuation) completion, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) value;
                    ((PlayerCoroutine) create((Continuation) completion, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    MutableMetadata mutableMetadata = (MutableMetadata) value;
                    ((PlayerCoroutine) create((Continuation) completion, mutableMetadata)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) value;
                    return ((PlayerCoroutine) create((Continuation) completion, coroutineScope)).invokeSuspend(unit);
                }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Kinds 0, 1, 5, 6, 8 and the default store the incoming value as argument. Kinds 2, 3, 4
        // and 7 ignore it and reuse this.argument, so the new instance sees the same argument as
        // its template.
        byte kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                {
                    PlayerCoroutine coroutine = new PlayerCoroutine((byte) 0, completion, (PlayerHolder) captured);
                    coroutine.argument = value;
                    return coroutine;
                }
            case 1:
                {
                    PlayerCoroutine coroutine = new PlayerCoroutine((byte) 1, completion, (PlayerState) captured);
                    coroutine.argument = value;
                    return coroutine;
                }
            case 2:
                return new PlayerCoroutine((ExoPlayer) this.argument, (Channel) captured, completion, (byte) 2);
            case 3:
                return new PlayerCoroutine((MutableState2) this.argument, (MutableState2) captured, completion, (byte) 3);
            case 4:
                return new PlayerCoroutine((ClickAction) this.argument, (MutableState2) captured, completion, (byte) 4);
            case 5:
                {
                    PlayerCoroutine coroutine = new PlayerCoroutine((byte) 5, completion, (DownloadTask) captured);
                    coroutine.argument = value;
                    return coroutine;
                }
            case 6:
                {
                    PlayerCoroutine coroutine = new PlayerCoroutine((byte) 6, completion, (LifecycleObserver) captured);
                    coroutine.argument = value;
                    return coroutine;
                }
            case 7:
                return new PlayerCoroutine((PlayerViewModel) this.argument, (RecordingInfo) captured, completion, (byte) 7);
            case 8:
                {
                    PlayerCoroutine coroutine = new PlayerCoroutine((byte) 8, completion, (PerfSettings) captured);
                    coroutine.argument = value;
                    return coroutine;
                }
            default:
                {
                    // Any kind above 8 lands here and is rebuilt as kind 9.
                    PlayerCoroutine coroutine = new PlayerCoroutine((byte) 9, completion, (Function2) captured);
                    coroutine.argument = value;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte kind = this.kind;
            boolean started = false;
            UnitObject unit = UnitObject.UNIT;
            Uri uri = null;
            Object outcome = null;
            Object captured = this.captured;
            switch (kind) {
                case 0:
                    {
                        ResultKt.throwOnFailure(result);
                        CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                        PlayerHolder playerHolder = (PlayerHolder) captured;
                        // The slot is emptied before the launch, and the previous handle is passed
                        // to the start block.
                        Handle previous = (Handle) playerHolder.currentJob.getAndSet(null);
                        AtomicReference currentJob = playerHolder.currentJob;
                        RemoteCallback job = CoroutineBuilders.launchDefault(coroutineScope, null, null,
                                new StartBlock(previous, playerHolder, null, (byte) 2), 3);
                        // The new job is only registered if no other job took the slot first.
                        while (true) {
                            if (currentJob.compareAndSet(null, job)) {
                                started = true;
                            } else if (currentJob.get() == null) {
                                continue;
                            }
                            return started;
                        }
                    }
                case 1:
                    {
                        ResultKt.throwOnFailure(result);
                        PlayerState playerState = (PlayerState) this.argument;
                        // Only a Timestamp at or before the captured timestamp gives true. Any
                        // other state gives false.
                        return playerState instanceof Timestamp
                                && ((Timestamp) playerState).value <= ((Timestamp) (PlayerState) captured).value
                                ? true : started;
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(result);
                        ExoPlayer exoPlayer = (ExoPlayer) this.argument;
                        String streamUrl = ((Channel) captured).streamUrl;
                        int classMarker = MediaEntry.CLASS_MARKER;
                        ClippingBuilder clippingBuilder = new ClippingBuilder();
                        CompactMap emptyHeaders = CompactMaps.EMPTY;
                        CompactList emptyTrackTypes = CompactList.EMPTY;
                        List streamKeys = Collections.EMPTY_LIST;
                        CompactMap emptyMap = CompactMaps.EMPTY;
                        CompactList subtitles = CompactList.EMPTY;
                        LiveSettingsBuilder liveSettingsBuilder = new LiveSettingsBuilder();
                        RequestInfo requestInfo = RequestInfo.EMPTY;
                        // A null streamUrl leaves the local source null, so the entry is prepared
                        // without a uri.
                        if (streamUrl != null) {
                            uri = Uri.parse(streamUrl);
                            outcome = uri;
                        }
                        LocalSource localSource = uri != null
                                ? new LocalSource(uri, null, null, streamKeys, null, subtitles, -9223372036854775807L)
                                : null;
                        MediaEntry mediaEntry = new MediaEntry("", new ClippingSettings(clippingBuilder), localSource,
                                new LiveSettings(liveSettingsBuilder), MediaInfo.EMPTY, requestInfo);
                        PlayerImpl player = (PlayerImpl) exoPlayer;
                        // The entry is set before prepare, so prepare works on this entry.
                        player.setMediaEntry(mediaEntry);
                        player.prepare();
                        return unit;
                    }
                case 3:
                    {
                        ResultKt.throwOnFailure(result);
                        ReadableState source = (MutableState2) this.argument;
                        SimpleDateFormat timeFormat = PlayerScreens.timeFormat;
                        // The flag is set to true only when the source holds a non-null value.
                        // This body never resets it to false.
                        if ((StateContent) source.getValue() != null) {
                            ((MutableState2) captured).setValue(Boolean.TRUE);
                        }
                        return unit;
                    }
                case 4:
                    {
                        ResultKt.throwOnFailure(result);
                        ReadableState enabled = (MutableState2) captured;
                        SimpleDateFormat timeFormat = PlayerScreens.timeFormat;
                        // The click action runs only while the flag is true. A null action is
                        // ignored.
                        if ((Boolean) enabled.getValue()) {
                            ClickAction clickAction = (ClickAction) this.argument;
                            if (clickAction != null) {
                                clickAction.invoke();
                            }
                        }
                        return unit;
                    }
                case 5:
                    {
                        CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                        ResultKt.throwOnFailure(result);
                        CoroutineContext context = coroutineScope.getCoroutineContext();
                        DownloadTask downloadTask = (DownloadTask) captured;
                        // Runs the blocking call so that cancelling the context interrupts the thread.
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            InterruptibleState state = new InterruptibleState();
                            // The completion handler lets cancellation of the surrounding job
                            // interrupt the blocking call.
                            state.cancelHandle = JobKt.invokeOnCompletion(JobKt.getJob(context), true, state);
                            while (true) {
                                Unsafe unsafe = UnsafeAccess.UNSAFE;
                                long offset = InterruptibleState.STATE_OFFSET;
                                int current = unsafe.getIntVolatile(state, offset);
                                if (current != 0) {
                                    // States 2 and 3 still go on to the call. Any other non-zero
                                    // value is treated as invalid.
                                    if (current != 2 && current != 3) {
                                        InterruptibleState.invalidState(current);
                                        throw null;
                                    }
                                } else if (!unsafe.compareAndSwapInt(state, offset, current, 0)) {
                                    continue;
                                }
                                try {
                                    return BlockingCall.run((BlockingCall) downloadTask.call);
                                } finally {
                                    // Clearing in finally keeps an interrupt meant for this call
                                    // from leaking to the thread after it returns or throws.
                                    state.clearInterrupt();
                                }
                            }
                        } catch (InterruptedException e) {
                            // An interrupt is reported as cancellation, with the interrupt kept as
                            // the cause.
                            throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                    .initCause(e);
                        }
                    }
                case 6:
                    {
                        ResultKt.throwOnFailure(result);
                        CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                        LifecycleObserver observer = (LifecycleObserver) captured;
                        LifecycleRegistry lifecycle = observer.lifecycle;
                        // The observer is added only when the lifecycle is at least INITIALIZED.
                        // Otherwise the scope's job is cancelled.
                        if (lifecycle.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                            lifecycle.addObserver(observer);
                        } else {
                            JobKt.cancel(coroutineScope.getCoroutineContext(), null);
                        }
                        return unit;
                    }
                case 7:
                    // Cancelling an upload: moved unchanged to ActionJob, the name the recordings list calls it by.
                    return new ActionJob(this.argument, captured, null, (byte) 7).invokeSuspend(result);
                case 8:
                    {
                        MutableMetadata metadata = (MutableMetadata) this.argument;
                        ResultKt.throwOnFailure(result);
                        MetadataKey firstKey = MetadataKeys.SETTING_1;
                        PerfSettings settings = (PerfSettings) captured;
                        // Copies thirty settings into metadata. The int settings are boxed
                        // explicitly, and the rest are passed as they are.
                        metadata.put(firstKey, settings.setting1);
                        metadata.put(MetadataKeys.SETTING_2, settings.setting2);
                        metadata.put(MetadataKeys.SETTING_3, settings.setting3);
                        metadata.put(MetadataKeys.SETTING_4, settings.setting4);
                        metadata.put(MetadataKeys.SETTING_5, settings.setting5);
                        metadata.put(MetadataKeys.SETTING_6, settings.setting6);
                        metadata.put(MetadataKeys.SETTING_7, settings.setting7);
                        metadata.put(MetadataKeys.SETTING_8, settings.setting8);
                        metadata.put(MetadataKeys.SETTING_9, settings.setting9);
                        metadata.put(MetadataKeys.SETTING_10, settings.setting10);
                        metadata.put(MetadataKeys.SETTING_11, settings.setting11);
                        MetadataKey key12 = MetadataKeys.SETTING_12;
                        int value12 = settings.setting12;
                        metadata.put(key12, new Integer(value12));
                        MetadataKey key13 = MetadataKeys.SETTING_13;
                        int value13 = settings.setting13;
                        metadata.put(key13, new Integer(value13));
                        MetadataKey key14 = MetadataKeys.SETTING_14;
                        int value14 = settings.setting14;
                        metadata.put(key14, new Integer(value14));
                        metadata.put(MetadataKeys.SETTING_15, settings.setting15);
                        metadata.put(MetadataKeys.SETTING_16, settings.setting16);
                        metadata.put(MetadataKeys.SETTING_17, settings.setting17);
                        metadata.put(MetadataKeys.SETTING_18, settings.setting18);
                        metadata.put(MetadataKeys.SETTING_19, settings.setting19);
                        metadata.put(MetadataKeys.SETTING_20, settings.setting20);
                        MetadataKey key21 = MetadataKeys.SETTING_21;
                        int value21 = settings.setting21;
                        metadata.put(key21, new Integer(value21));
                        MetadataKey key22 = MetadataKeys.SETTING_22;
                        int value22 = settings.setting22;
                        metadata.put(key22, new Integer(value22));
                        MetadataKey key23 = MetadataKeys.SETTING_23;
                        int value23 = settings.setting23;
                        metadata.put(key23, new Integer(value23));
                        MetadataKey key24 = MetadataKeys.SETTING_24;
                        int value24 = settings.setting24;
                        metadata.put(key24, new Integer(value24));
                        MetadataKey key25 = MetadataKeys.SETTING_25;
                        int value25 = settings.setting25;
                        metadata.put(key25, new Integer(value25));
                        MetadataKey key26 = MetadataKeys.SETTING_26;
                        int value26 = settings.setting26;
                        metadata.put(key26, new Integer(value26));
                        MetadataKey key27 = MetadataKeys.SETTING_27;
                        int value27 = settings.setting27;
                        metadata.put(key27, new Integer(value27));
                        metadata.put(MetadataKeys.SETTING_28, settings.setting28);
                        metadata.put(MetadataKeys.SETTING_29, settings.setting29);
                        metadata.put(MetadataKeys.SETTING_30, settings.setting30);
                        return unit;
                    }
                default:
                    {
                        ResultKt.throwOnFailure(result);
                        // The dispatcher comes from the caller's context and is used for both the
                        // launch and the blocking wait.
                        ContextElement element = ((CoroutineScope) this.argument).getCoroutineContext()
                                .get(ContextKeys.INTERCEPTOR);
                        Dispatcher dispatcher = (Dispatcher) element;
                        CompletableResult deferred = CompletableFactory.create();
                        SuspendBlock block = new SuspendBlock(deferred, (Function2) captured, null, (byte) 25);
                        // UNDISPATCHED runs the block on the calling thread up to its first
                        // suspension.
                        CoroutineBuilders.launch(GlobalCoroutineScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, block);
                        // Blocks until the launched block completes, retrying after interrupts.
                        while (!deferred.isCompleted()) {
                            try {
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                // An interrupt restarts the wait instead of ending it. The result
                                // of the first wait that completes is returned.
                                outcome = BlockingRunner.runBlocking(dispatcher, new AwaitBlock((byte) 12, null, deferred));
                            } catch (InterruptedException e) {
                                continue;
                            }
                            return outcome;
                        }
                        // This is reached only if the deferred had already completed before the
                        // loop. A failed state rethrows its cause.
                        Object state = deferred.getState();
                        if (!(state instanceof IncompleteState)) {
                            if (state instanceof FailedState) {
                                throw ((FailedState) state).cause;
                            }
                            outcome = StateUnboxing.unbox(state);
                        } else {
                            Checks.illegalState("This job has not completed yet");
                        }
                        return outcome;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * argument stays null until create or the caller sets it.
     */
    public PlayerCoroutine(byte kind, Continuation completion, Object captured) {
        super(2, completion);
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * The generic cast is erased, so any Throwable passes through unchecked. The return type lets
     * callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
