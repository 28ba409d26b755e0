/*
 * Implements ten two-argument suspend bodies in one class, with kind choosing which body
 * invokeSuspend runs. A call goes through invoke, then create, which builds a fresh instance
 * carrying the same kind and captured object, then invokeSuspend on that copy. The bodies swap a
 * player job, compare timestamps, load a channel stream into a player, set or check UI state, and
 * run an interruptible blocking call. Others attach a lifecycle observer, cancel a recording
 * upload, write settings into metadata, or run a function while blocking on the scope's
 * dispatcher. Any throwable escaping a body is rethrown unchecked, without wrapping.
 */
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
import androidx.lifecycle.LifecycleRegistry;
import androidx.work.WorkManager;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.serialization.json.JsonObject;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

public final class PlayerCoroutine extends SuspendLambda implements SuspendFunction2 {
    /**
     * Kinds 0 to 8 have their own branches and any other value uses the default branch, which
     * create always rebuilds as kind 9.
     */
    public final byte kind;
    /**
     * Fixed per instance and passed unchanged to each copy that create makes.
     */
    public final Object captured;
    /**
     * For kinds 0, 1, 5, 6, 8 and the default, create sets this to the new value. Kinds 2, 3, 4
     * and 7 carry the creating instance's own argument over.
     */
    public Object argument;

    /**
     * Arity 2 goes to the superclass; unlike the constructor that takes kind first, this one sets
     * the argument directly.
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
                    // Any kind outside 0 to 8 is rebuilt as kind 9 around the captured function.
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
                        // Rethrows a failure carried in the resumed result before the body runs;
                        // the other branches do the same.
                        ResultKt.throwOnFailure(result);
                        CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                        PlayerHolder playerHolder = (PlayerHolder) captured;
                        // The previous job is taken out of the slot and handed to the new job's
                        // start block, which leaves the slot empty for the new job.
                        Job previous = (Job) playerHolder.currentJob.getAndSet(null);
                        AtomicReference currentJob = playerHolder.currentJob;
                        Job job = CoroutineBuilders.launch(coroutineScope, null, null,
                                new StartBlock(previous, playerHolder, null, (byte) 2), 3);
                        // The new job is only registered if no other job took the slot first.
                        while (true) {
                            // Returns true once the compare-and-set stores the job. If the set
                            // fails and the slot then reads empty it retries; if another job is in
                            // the slot it returns false.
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
                        // True only when the argument is a Timestamp no later than the captured
                        // one, which must then also be a Timestamp. For example, 5 against 7 gives
                        // true, 9 against 7 gives false, and any argument that is not a Timestamp
                        // gives false.
                        return playerState instanceof Timestamp
                                && ((Timestamp) playerState).value <= ((Timestamp) (PlayerState) captured).value
                                ? true : started;
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(result);
                        ExoPlayer exoPlayer = (ExoPlayer) this.argument;
                        String streamUrl = ((Channel) captured).url;
                        int classMarker = MediaEntry.CLASS_MARKER;
                        ClippingBuilder clippingBuilder = new ClippingBuilder();
                        CompactMap emptyHeaders = CompactMaps.EMPTY;
                        CompactList emptyTrackTypes = CompactList.EMPTY;
                        List streamKeys = Collections.EMPTY_LIST;
                        CompactMap emptyMap = CompactMaps.EMPTY;
                        CompactList subtitles = CompactList.EMPTY;
                        LiveSettingsBuilder liveSettingsBuilder = new LiveSettingsBuilder();
                        RequestInfo requestInfo = RequestInfo.EMPTY;
                        // Without a URL the entry is built with no local source; stream keys and
                        // subtitles are empty either way.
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
                        player.setMediaEntry(mediaEntry);
                        player.prepare();
                        return unit;
                    }
                case 3:
                    {
                        ResultKt.throwOnFailure(result);
                        ReadableState source = (MutableState2) this.argument;
                        SimpleDateFormat timeFormat = PlayerScreens.timeFormat;
                        // Only ever sets the captured flag to true; a null value leaves it as it
                        // was.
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
                        // The action runs only when the flag is true, and a null action is
                        // skipped.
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
                            // The state is registered as a completion handler on the context's job
                            // with the flag true, and the returned handle is stored on the state.
                            InterruptibleState state = new InterruptibleState();
                            state.cancelHandle = JobKt.invokeOnCompletion(JobKt.getJob(context), true, state);
                            while (true) {
                                Unsafe unsafe = UnsafeAccess.UNSAFE;
                                long offset = InterruptibleState.STATE_OFFSET;
                                // State 0 is confirmed by a compare-and-swap back to 0, retrying
                                // if it changed in between. States 2 and 3 go straight to the
                                // call, and any other value fails through invalidState.
                                int current = unsafe.getIntVolatile(state, offset);
                                if (current != 0) {
                                    if (current != 2 && current != 3) {
                                        InterruptibleState.invalidState(current);
                                        throw null;
                                    }
                                } else if (!unsafe.compareAndSwapInt(state, offset, current, 0)) {
                                    continue;
                                }
                                try {
                                    // The call's result is returned, and clearInterrupt runs on
                                    // every exit, including a throw.
                                    return BlockingCall.run((BlockingCall) downloadTask.call);
                                } finally {
                                    state.clearInterrupt();
                                }
                            }
                        } catch (InterruptedException e) {
                            // An interrupt during the call surfaces as a CancellationException
                            // that keeps the InterruptedException as its cause.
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
                        // The observer is added only when the current state is at or after
                        // INITIALIZED in enum order; otherwise the scope's job is cancelled with
                        // no cause.
                        if (lifecycle.getCurrentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
                            lifecycle.addObserver(observer);
                        } else {
                            JobKt.cancel(coroutineScope.getCoroutineContext(), null);
                        }
                        return unit;
                    }
                case 7:
                    {
                        ResultKt.throwOnFailure(result);
                        Set activeUploads = RecordingUploader.activeUploads;
                        PlayerViewModel viewModel = (PlayerViewModel) this.argument;
                        Application application = viewModel.application;
                        long recordingId = ((RecordingInfo) captured).id;
                        // Pending upload work for this recording is cancelled first, under a
                        // unique name built from the id, e.g. upload-42 for id 42.
                        WorkManager.getInstance(application).cancelUniqueWork("upload-" + recordingId);
                        JsonObject session = RecordingUploader.loadSession(application, recordingId);
                        if (session != null) {
                            // Remote deletion needs the stored session's sid; with no session or
                            // no sid, only local state is cleaned up.
                            String sessionId = RecordingUploader.readString(session, "sid");
                            if (sessionId != null) {
                                // The remote session is removed on a best-effort basis.
                                try {
                                    HttpURLConnection connection = RecordingUploader.openConnection("/api/recordings/sessions/"
                                            + URLEncoder.encode(sessionId, "UTF-8"), "DELETE");
                                    connection.getResponseCode();
                                    connection.disconnect();
                                } catch (Throwable e) {}
                            }
                        }
                        // The local session is deleted whether or not the remote delete succeeded.
                        RecordingUploader.deleteSession(application, recordingId);
                        MutableState uploads = RecordingUploader.uploads;
                        Map current = (Map) uploads.getValue();
                        Long key = recordingId;
                        // The stored map is copied and the copy is edited, so the map held in
                        // state is not modified in place.
                        LinkedHashMap copy = new LinkedHashMap<>(current);
                        Map remaining = copy;
                        remaining.remove(key);
                        // The result is normalized by size: zero entries become EmptyMap.INSTANCE,
                        // one becomes a singleton map, and more stay as the LinkedHashMap copy.
                        // For example, removing 7 from keys {3, 7} yields a singleton holding 3.
                        int size = remaining.size();
                        if (size != 0) {
                            if (size == 1) {
                                Map.Entry entry = (Map.Entry) copy.entrySet().iterator().next();
                                remaining = Collections.singletonMap(entry.getKey(), entry.getValue());
                            }
                        } else {
                            remaining = EmptyMap.INSTANCE;
                        }
                        // The new map replaces the state value, and then the view model's status
                        // message is set to the cancellation notice.
                        uploads.updateState(null, remaining);
                        MutableState statusMessage = viewModel.getStatusMessage();
                        statusMessage.updateState(null, "Upload abgebrochen.");
                        return unit;
                    }
                case 8:
                    {
                        MutableMetadata metadata = (MutableMetadata) this.argument;
                        ResultKt.throwOnFailure(result);
                        MetadataKey firstKey = MetadataKeys.SETTING_1;
                        PerfSettings settings = (PerfSettings) captured;
                        // Thirty settings are written in order to SETTING_1 through SETTING_30,
                        // with the integer ones boxed before put.
                        metadata.put(firstKey, settings.decoder);
                        metadata.put(MetadataKeys.SETTING_2, settings.buffer);
                        metadata.put(MetadataKeys.SETTING_3, settings.preloadNext);
                        metadata.put(MetadataKeys.SETTING_4, settings.tunneling);
                        metadata.put(MetadataKeys.SETTING_5, settings.frameRateMatch);
                        metadata.put(MetadataKeys.SETTING_6, settings.passthrough);
                        metadata.put(MetadataKeys.SETTING_7, settings.animations);
                        metadata.put(MetadataKeys.SETTING_8, settings.stats);
                        metadata.put(MetadataKeys.SETTING_9, settings.engine);
                        metadata.put(MetadataKeys.SETTING_10, settings.engineFallback);
                        metadata.put(MetadataKeys.SETTING_11, settings.upscale);
                        MetadataKey key12 = MetadataKeys.SETTING_12;
                        int value12 = settings.epgKeepDays;
                        metadata.put(key12, new Integer(value12));
                        MetadataKey key13 = MetadataKeys.SETTING_13;
                        int value13 = settings.timeshiftMin;
                        metadata.put(key13, new Integer(value13));
                        MetadataKey key14 = MetadataKeys.SETTING_14;
                        int value14 = settings.imageCacheMb;
                        metadata.put(key14, new Integer(value14));
                        metadata.put(MetadataKeys.SETTING_15, settings.device);
                        metadata.put(MetadataKeys.SETTING_16, settings.imageSize);
                        metadata.put(MetadataKeys.SETTING_17, settings.hideEffects);
                        metadata.put(MetadataKeys.SETTING_18, settings.animLevel);
                        metadata.put(MetadataKeys.SETTING_19, settings.transitions);
                        metadata.put(MetadataKeys.SETTING_20, settings.perfMode);
                        MetadataKey key21 = MetadataKeys.SETTING_21;
                        int value21 = settings.cacheMaxAgeDays;
                        metadata.put(key21, new Integer(value21));
                        MetadataKey key22 = MetadataKeys.SETTING_22;
                        int value22 = settings.seekBackSec;
                        metadata.put(key22, new Integer(value22));
                        MetadataKey key23 = MetadataKeys.SETTING_23;
                        int value23 = settings.seekFwdSec;
                        metadata.put(key23, new Integer(value23));
                        MetadataKey key24 = MetadataKeys.SETTING_24;
                        int value24 = settings.seekLongSec;
                        metadata.put(key24, new Integer(value24));
                        MetadataKey key25 = MetadataKeys.SETTING_25;
                        int value25 = settings.catchupOffsetMin;
                        metadata.put(key25, new Integer(value25));
                        MetadataKey key26 = MetadataKeys.SETTING_26;
                        int value26 = settings.recPreMin;
                        metadata.put(key26, new Integer(value26));
                        MetadataKey key27 = MetadataKeys.SETTING_27;
                        int value27 = settings.recPostMin;
                        metadata.put(key27, new Integer(value27));
                        metadata.put(MetadataKeys.SETTING_28, settings.recLocation);
                        metadata.put(MetadataKeys.SETTING_29, settings.preloadDir);
                        metadata.put(MetadataKeys.SETTING_30, settings.autoOptimize);
                        return unit;
                    }
                default:
                    {
                        ResultKt.throwOnFailure(result);
                        // The dispatcher is the scope's continuation interceptor, so both the
                        // launched block and the blocking wait use it.
                        CoroutineContext.Element element = ((CoroutineScope) this.argument).getCoroutineContext()
                                .get(ContextKeys.INTERCEPTOR);
                        CoroutineDispatcher dispatcher = (CoroutineDispatcher) element;
                        CompletableDeferred deferred = CompletableFactory.create();
                        SuspendBlock block = new SuspendBlock(deferred, (Function2) captured, null, (byte) 25);
                        // UNDISPATCHED starts the block on the calling thread right away, so the
                        // deferred may already be complete when the loop below is reached.
                        CoroutineBuilders.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, block);
                        // Blocks until the launched block completes, retrying after interrupts.
                        while (!deferred.isCompleted()) {
                            try {
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                // runBlocking waits on the dispatcher for the deferred through the
                                // await block, and its result is returned as soon as it finishes
                                // without an interrupt.
                                outcome = BlockingRunner.runBlocking(dispatcher, new AwaitBlock((byte) 12, null, deferred));
                            } catch (InterruptedException e) {
                                continue;
                            }
                            return outcome;
                        }
                        // Reached only when the deferred completed before any wait. A failure
                        // rethrows its cause; otherwise the stored value is unboxed and returned.
                        Object state = ((JobSupport) deferred).getState$kotlinx_coroutines_core();
                        if (!(state instanceof Incomplete)) {
                            if (state instanceof CompletedExceptionally) {
                                throw ((CompletedExceptionally) state).cause;
                            }
                            outcome = StateUnboxing.unbox(state);
                        } else {
                            Checks.illegalState("This job has not completed yet");
                        }
                        return outcome;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Leaves argument null; create fills it in right after construction.
     */
    public PlayerCoroutine(byte kind, Continuation completion, Object captured) {
        super(2, completion);
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Rethrows any throwable as it is; the unchecked generic cast lets a checked exception leave a
     * method that declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
