// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Suspend lambda shared by several call sites; [kind] selects which body runs.
 * Each body is a hand-written two-state machine, with [started] marking the resumed state.
 */
class MultiSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Holds the receiver that create passes in for kinds 0, 5, 6 and 7, and the EditorState,
     * RevealRequester or SessionHost for kinds 1, 2 and 4. Kinds 3, 5 and 7 also overwrite it just
     * before suspending, with the current profile, the job or the scroll target. The resume path
     * reads that value back.
     */
    var receiver: Any? = null
    /**
     * Holds the first constructor input. Kinds 3, 5 and 7 replace it before suspending with the
     * value their resume path needs: the edited profile, the observer registration or the event
     * holder.
     */
    var arg1: Any? = null
    /**
     * arg2 to arg4 never change after construction. create reads arg2 under the local name
     * profileSnapshot and passes it back into the same slot of the copy.
     */
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val kind: Byte
    /**
     * False on every new instance. Each branch sets it to true right before the call that may
     * suspend, so the next invokeSuspend call takes the resume path instead of starting over.
     */
    var started: Boolean = false

    /**
     * Maps its inputs straight onto receiver and arg1 to arg4. create uses it for kinds 1, 2 and
     * 4, so every field lands in the slot it came from.
     */
    constructor(seq: Any?, chunkSeq: Any?, asset: Any?, limits: Any?, context: Any?, completion: Continuation<Any?>, extra: Byte)
        : super(2, completion) {
        kind = extra
        this.receiver = seq
        this.arg1 = chunkSeq
        this.arg2 = asset
        this.arg3 = limits
        this.arg4 = context
    }

    /**
     * Fills only arg2 to arg4 and leaves receiver and arg1 null. Kinds 3, 5 and 7 go through it,
     * and their bodies fill the two empty fields themselves.
     */
    constructor(turn: Any?, seq: Any?, asset: Any?, completion: Continuation<Any?>?, extra: Byte)
        : super(2, completion) {
        kind = extra
        this.arg2 = turn
        this.arg3 = seq
        this.arg4 = asset
    }

    /**
     * Fills arg1 to arg4 in order and leaves receiver null. create sets receiver afterwards for
     * kinds 0 and 6.
     */
    constructor(seq: Any?, it: CallbackTarget?, chunkSeq: Any?, limits: Any?, completion: Continuation<Any?>, extra: Byte)
        : super(2, completion) {
        kind = extra
        this.arg1 = seq
        this.arg2 = it
        this.arg3 = chunkSeq
        this.arg4 = limits
    }

    /**
     * Never advances this instance. It builds a new instance through create, with p2 as the
     * continuation and p1 as the receiver, then runs that instance's first step. For kinds 1 to 4,
     * create ignores p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first step receives Unit as its result. The initial path only checks it for failure.
        val unitVal = Unit
        return when (kind) {
            0.toByte() -> {
                (create(p2 as Continuation<Any?>, p1 as CoroutineScope?) as MultiSuspendLambda).invokeSuspend(unitVal)
                // Body 0 either returns the suspension marker after starting run or throws, so
                // this fixed return matches what the body itself would give.
                COROUTINE_SUSPENDED
            }
            1.toByte(), 2.toByte(), 3.toByte(), 4.toByte(), 5.toByte(), 6.toByte() ->
                (create(p2 as Continuation<Any?>, p1 as CoroutineScope?) as MultiSuspendLambda).invokeSuspend(unitVal)
            else -> (create(p2 as Continuation<Any?>, p1 as ScrollReceiver?) as MultiSuspendLambda).invokeSuspend(unitVal)
        }
    }

    /**
     * Copies the stored fields into a new instance of the same kind, bound to result. Kinds 0, 5,
     * 6 and 7 take voiceProfile as their receiver. Kinds 1, 2 and 4 carry this instance's receiver
     * across. Kind 3 leaves receiver null.
     */
    override fun create(result: Continuation<Any?>, voiceProfile: Any?): Continuation<Any?> {
        val profileSnapshot = (arg2)
        return when (kind) {
            0.toByte() -> {
                // The six-argument constructor puts arg1 to arg4 back in the same slots, and
                // receiver is set just after.
                val hyperParams = MultiSuspendLambda(
                    arg1 as ChunkBlock?, profileSnapshot as ContentSlot?, arg3 as ChunkHandler?,
                    arg4 as TextInputModifierNode?, result, 0
                )
                hyperParams.receiver = voiceProfile
                hyperParams
            }
            // The seven-argument constructor copies receiver as well, so voiceProfile is not used
            // here.
            1.toByte() -> MultiSuspendLambda(
                receiver as EditorState?, arg1 as MutableState2?, profileSnapshot as TextInputHost?,
                arg3 as GeoBoundsHolder?, arg4 as PathTracker?, result, 1
            )
            2.toByte() -> MultiSuspendLambda(
                receiver as RevealRequester?, arg1 as FieldValue?, profileSnapshot as EditorState?,
                arg3 as LayoutHolder?, arg4 as OffsetMapper?, result, 2
            )
            // Only arg2 to arg4 are copied. The body sets receiver and arg1 before it suspends.
            3.toByte() -> MultiSuspendLambda(profileSnapshot as PlayerViewModel?, arg3 as Profile?, arg4 as String?, result, 3)
            4.toByte() -> MultiSuspendLambda(
                receiver as SessionHost?, arg1 as SessionConfig?, profileSnapshot as SessionCallbacks?,
                arg3 as ChainMarker?, arg4 as SessionListener?, result, 4
            )
            5.toByte() -> {
                // The three-argument constructor leaves receiver null, so the new scope is
                // assigned next.
                val attemptNumber = MultiSuspendLambda(profileSnapshot as RecomposeRunner?, arg3 as RunnerBody?, arg4 as RunnerContext?, result, 5)
                attemptNumber.receiver = voiceProfile
                attemptNumber
            }
            6.toByte() -> {
                val evalMode = MultiSuspendLambda(
                    arg1 as EventStream?, profileSnapshot as StreamTarget?, arg3 as StreamState?,
                    arg4 as StreamOptions?, result, 6
                )
                evalMode.receiver = voiceProfile
                evalMode
            }
            else -> {
                // 7 is passed explicitly, so a copy made from any kind outside 0 to 6 has kind 7.
                val phase = MultiSuspendLambda(profileSnapshot as MutableState3?, arg3 as ViewState?, arg4 as ValueHolder?, result, 7)
                phase.receiver = voiceProfile
                phase
            }
        }
    }

    /**
     * Each branch has a first-run path, taken while started is false. That path reads the inputs,
     * sets started and calls a suspending function with this as the continuation. It returns
     * COROUTINE_SUSPENDED if that call suspends and otherwise falls through to the completion
     * code. The resume path restores its locals from the fields and treats result as the value of
     * the suspended call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0.toByte() -> {
                // This ChunkHandler's current field points at the loop task while the body runs.
                // It is set back to null whenever the body throws.
                val outputDir = (arg3 as ChunkHandler)
                val streamPath = (arg1 as ChunkBlock)
                val unitVal = COROUTINE_SUSPENDED
                // On resume, a non-failure result still ends in NothingValueException. So every
                // resumption leaves current null and exits with an exception.
                if (started) {
                    if (!started) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.throwOnFailure()
                        // the session body never returns normally
                        throw NothingValueException()
                    } catch (e: Throwable) {
                        outputDir.current = null
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    val caller = (receiver as CoroutineScope?)
                    // The same gate object is shared by the LoopTask and by the RefreshCoroutine
                    // launched below.
                    val replayGate = ByteTypedHolder(streamPath.containerView)
                    val forkMode = LoopTask(streamPath.containerView, ObservedHandler(arg4 as TextInputModifierNode?), replayGate)
                    // The child coroutine is launched only when the flag is set. In that case
                    // caller!! throws if receiver is null.
                    if (AndroidCompat.flag) {
                        caller!!.launch(block = RefreshCoroutine(outputDir, replayGate, null, 0))
                    }
                    (arg2 as ContentSlot?)?.accept(forkMode)
                    outputDir.current = forkMode
                    try {
                        // started is set before run, so a later resumption goes to the resume
                        // path. If run throws synchronously, current is cleared before the
                        // exception propagates.
                        started = true
                        streamPath.run(forkMode, this)
                        // Returns the suspension marker whatever run returned. The branch only
                        // continues through a resume.
                        return unitVal
                    } catch (e: Throwable) {
                        outputDir.current = null
                        throw e
                    }
                }
            }
            1.toByte() -> {
                // This editor state is released once the collection ends: on synchronous
                // completion, on failure, or after a resume. It is not released while the branch
                // is suspended.
                val stats = (receiver as EditorState)
                // Collects a throwable from either path, so the release below runs before the
                // exception is rethrown.
                var failure: Throwable? = null
                if (started) {
                    if (!started) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    result.throwOnFailure()
                    try {
                        val filePath = (arg1 as MutableState2?)
                        // filePath is wrapped in three layers, ResultDispatchCoroutine, then
                        // FlowProducer, then FlowAdapter. The collector gets the editor state and
                        // the other three inputs.
                        val fileName = ResultDispatchCoroutine(filePath, 2)
                        val producer = FlowProducer(fileName, null)
                        val flow = FlowAdapter(producer, 7)
                        val collector = StateCollector(stats, arg2 as TextInputHost?, arg3 as GeoBoundsHolder?, arg4 as PathTracker?, 1)
                        started = true
                        // If collect suspends, the release is put off until the resume path
                        // reaches it.
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Reached both after a synchronous finish and after a resume, whether or not a
                // failure was caught.
                EditorStates.release(stats)
                if (failure != null) throw failure
                return Unit
            }
            2.toByte() -> {
                val unitValue = Unit
                if (started) {
                    if (!started) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val requester = (receiver as RevealRequester)
                    val fieldValue = (arg1 as FieldValue)
                    val params = (arg2 as EditorState).textParams
                    val layout = (arg3 as LayoutHolder).layout
                    val mapping = (arg4 as OffsetMapper)
                    started = true
                    // The caret position is the transformed upper end of the selection. For
                    // example, with text length 5 and offset 5, offset is not below the length and
                    // is non-zero, so offset 4 is used and the rectangle of the last character is
                    // revealed.
                    var offset = mapping.toTransformed(TextRanges.max(fieldValue.selection))
                    val rect: BoundsRect
                    // An offset below the length is used as is.
                    if (offset < layout.input.text.chars.length) {
                        rect = layout.cursorRect(offset)
                    } else if (offset != 0) {
                        // Steps back one position when the offset sits at or past the end of
                        // non-empty text.
                        offset--
                        rect = layout.cursorRect(offset)
                    } else {
                        // empty text: a caret-sized box as tall as the default line
                        val size = DefaultTextSize.compute(
                            params.style as StyleSpec?, params.density as DensitySpec?, params.fontResolver as FontSpec?
                        )
                        // Width is 1. The last argument is the low 32 bits of size, read as an
                        // integer and converted to float. A size whose low half is 40 gives
                        // BoundsRect(0, 0, 1, 40).
                        rect = BoundsRect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    // If reveal suspends, the resume path only checks the result for failure and
                    // then returns Unit.
                    if (requester.reveal(rect, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return unitValue
            }
            3.toByte() -> {
                val unitValue = Unit
                // The new secret text. Null keeps the existing hash and salt untouched.
                val state = (arg4 as String?)
                var status = (arg3 as Profile)
                val profileId = status.id
                val info = (arg2 as PlayerViewModel)
                val current: Profile?
                val saved: Any?
                if (started) {
                    if (!started) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The locals from the first run are gone on resume, so the profile and the
                    // acting user come back from arg1 and receiver. The result is the value of the
                    // database call.
                    status = (arg1 as Profile)
                    current = (receiver as Profile?)
                    result.throwOnFailure()
                    saved = result
                } else {
                    result.throwOnFailure()
                    current = info.activeProfile.value
                    // Proceeds only if the active profile is an admin or is editing itself. With a
                    // non-admin of id 3, editing profile 3 passes but editing profile 4 posts the
                    // error message and returns. A null active profile is always rejected.
                    if ((current == null || !current.isAdmin) && (current == null || current.id != profileId)) {
                        info.messages.update(null, "Nur das Admin-Profil kann andere Profile verwalten.")
                        return unitValue
                    }
                    if (state != null) {
                        // A fresh random salt is generated for each save. A blank secret sets both
                        // hash and salt to empty strings.
                        var salt = UUID.randomUUID().toString()
                        val hash: String
                        if (TextChecks.isBlank(state)) {
                            hash = ""
                            salt = ""
                        } else {
                            hash = DensityGate.hashSecret(salt, state)
                        }
                        status = PlayerViewModel.copyOf(status, 0L, null, null, hash, salt, null, 103)
                    }
                    if (current == null || !current.isAdmin) {
                        status = PlayerViewModel.copyOf(status, 0L, null, null, null, null, null, 95)
                    }
                    val repository = info.repository
                    receiver = current
                    arg1 = status
                    started = true
                    // Runs SaveProfileTask against repository.db with this as the continuation.
                    // The result is either the suspension marker or a Number.
                    saved = DbCalls.perform(this, repository.db, false, true, SaveProfileTask(repository, status, 16))
                    if (saved === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The numeric result of the save. It becomes the id when the saved status has id
                // 0.
                val longValue = (saved as Number).toLong()
                // When the edited profile is the active user's own, the active profile is
                // replaced. For example, status.id 0 with a save result of 12 yields id 12, while
                // a non-zero status.id is kept.
                if (current != null && current.id == profileId) {
                    val activeProfile = info.activeProfile
                    val id = status.id
                    val updated = PlayerViewModel.copyOf(status, if (id == 0L) longValue else id, null, null, null, null, null, 126)
                    activeProfile.update(null, updated)
                }
                val messages = info.messages
                // The saved name is wrapped in typographic quotes.
                val message = "Profil \u201e" + status.name + "\u201c gespeichert."
                messages.update(null, message)
                return unitValue
            }
            4.toByte() -> {
                // Starts as the suspension marker. The first run returns whatever runner.execute
                // returns. The resume path returns result once it has been checked for failure.
                var outcome: Any? = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                        outcome = result
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val host = (receiver as SessionHost?)
                    // The host is passed twice. The last argument is true exactly when arg4 is
                    // non-null.
                    val runner = SessionRunner(
                        host, (arg1 as SessionConfig).options.value, 0, host,
                        arg2 as SessionCallbacks?, arg3 as ChainMarker?, (arg4 as SessionListener?) != null
                    )
                    started = true
                    val next = runner.execute(this)
                    if (next !== outcome) {
                        outcome = next
                    }
                }
                return outcome
            }
            5.toByte() -> {
                val job: Job
                val observer: ObserverRegistration
                var failure: Throwable? = null
                if (!started) {
                    result.throwOnFailure()
                    // The scope's job is registered with the runner and an apply observer is
                    // registered, both before anything is added to the shared set.
                    job = (receiver as CoroutineScope).coroutineContext.job
                    (arg2 as RecomposeRunner).registerRunnerJob(job)
                    observer = SnapshotObservers.register(ApplyObserver(arg2 as RecomposeRunner, 17))
                    val info = (arg2 as RecomposeRunner).info
                    // add this runner's info to the shared linked set, retrying until the swap succeeds
                    do {
                        val running = RecomposeRunner.runningInfos
                        val current = (running.value as LinkedSet)
                        val end = ChainMarker.END
                        val links = current.links
                        val updated: LinkedSet
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            updated = LinkedSet(info, info, links.withEntry(info, LinkPair(end, end)))
                        } else {
                            val lastItem = current.last
                            val lastLinks = links.get(lastItem)!! as LinkPair
                            updated = LinkedSet(
                                current.first, info,
                                links.withEntry(lastItem, LinkPair(lastLinks.previous, info)).withEntry(info, LinkPair(lastItem, end))
                            )
                        }
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    try {
                        // Every ScopeEntry in every known composition's slots that has a non-null
                        // owner is invalidated.
                        val list = (arg2 as RecomposeRunner).knownCompositions()
                        val size = list.size
                        for (i1 in 0 until size) {
                            for (entry in (list[i1] as CompositionRef).slots.items) {
                                val scope: ScopeEntry?
                                if (entry is ScopeEntry) {
                                    scope = entry
                                } else {
                                    scope = null
                                }
                                if (scope != null) {
                                    val owner = scope.owner
                                    owner?.invalidate(scope, null)
                                }
                            }
                        }
                        val body = RunnerScopeBlock(arg3 as RunnerBody?, arg4 as RunnerContext?, null, 22)
                        receiver = job
                        arg1 = observer
                        started = true
                        // If the body finishes without suspending, execution falls through to the
                        // cleanup.
                        if (Scopes.enter(body, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    if (!started) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observer = (arg1 as ObserverRegistration)
                    job = (receiver as Job)
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The cleanup shared by synchronous completion, failure and resume. It disposes
                // the observer, clears the runner state under its lock, removes the info from
                // RunningRegistry, and then rethrows any failure it saved.
                observer.dispose()
                val runner = (arg2 as RecomposeRunner)
                synchronized(runner.stateLock) {
                    // The identity check clears runnerJob only while it still holds this job.
                    if (runner.runnerJob === job) {
                        runner.runnerJob = null
                    }
                    // Pending work that remains at this point makes the runner fail inside the
                    // lock.
                    if (runner.pendingWork() != null) {
                        Errors.fail("called outside of runRecomposeAndApplyChanges")
                    }
                }
                RunningRegistry.remove((arg2 as RecomposeRunner).info)
                if (failure != null) throw failure
                return Unit
            }
            6.toByte() -> {
                if (started) {
                    if (!started) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = (receiver as CoroutineScope?)
                    val unitVal = (arg1 as EventStream?)
                    val block = CollectBlock(scope, arg2 as StreamTarget?, arg3 as StreamState?, arg4 as StreamOptions?, null)
                    started = true
                    // The block gets the scope and the three stream inputs. Completion without
                    // suspension, or a successful resume, returns Unit.
                    if (StreamCollectors.collect(unitVal, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                // source projects and flips each delta. cleanup supplies viewState, events and
                // velocity. ref holds the current MotionSample.
                val source = (arg3 as ViewState)
                val ref = (arg4 as ValueHolder)
                val cleanup = (arg2 as MutableState3)
                var received: Any?
                var holder: ValueHolder
                val target: ScrollReceiver
                if (started) {
                    if (!started) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, target and holder come back from receiver and arg1, which were
                    // set before each wait. result is the newly received event.
                    holder = (arg1 as ValueHolder)
                    target = (receiver as ScrollReceiver)
                    result.throwOnFailure()
                    received = result
                } else {
                    result.throwOnFailure()
                    target = (receiver as ScrollReceiver)
                    // The first sample is dispatched before any wait. Its delta is projected,
                    // flipped, oriented and turned into an offset. It is then dispatched through
                    // target, and the returned amount is projected back and consumed.
                    val amount = source.flip(source.project((ref.element as MotionSample).delta))
                    val state = cleanup.viewState
                    state.consume(state.project(target.dispatch(1, state.toOffset(state.orient(amount)))))
                    // A final first sample ends the branch without waiting for more events.
                    if ((ref.element as MotionSample).isFinal) {
                        return Unit
                    }
                    val events = cleanup.events
                    receiver = target
                    arg1 = ref
                    started = true
                    // Waits for the next event from cleanup.events. Its value is stored into
                    // ref.element at the top of the loop.
                    received = Scopes.enter(NextEventBlock(7, null, events), this)
                    if (received === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    holder = ref
                }
                // Each pass stores the received event, feeds velocity, merges one queued event if
                // there is one, and dispatches. It then either returns on a final sample or waits
                // again. A wait that completes without suspending loops straight back.
                while (true) {
                    holder.element = received
                    val sample = (ref.element as MotionSample)
                    val velocity = cleanup.velocity
                    val time = sample.timestamp
                    val delta = sample.delta
                    // the packed delta holds x in the high and y in the low 32 bits
                    (velocity.horizontal as AxisTracker).addSample(Float.fromBits((delta shr 32).toInt()), time)
                    (velocity.vertical as AxisTracker).addSample(Float.fromBits((delta and 0xffffffffL).toInt()), time)
                    // At most one queued event is merged per pass. Its velocity samples are added
                    // before it is combined into ref.element.
                    val pending = MutableState3.pollEvent(cleanup.events)
                    if (pending != null) {
                        val pendingVelocity = cleanup.velocity
                        val pendingTime = pending.timestamp
                        val pendingDelta = pending.delta
                        (pendingVelocity.horizontal as AxisTracker).addSample(Float.fromBits((pendingDelta shr 32).toInt()), pendingTime)
                        (pendingVelocity.vertical as AxisTracker).addSample(Float.fromBits((pendingDelta and 0xffffffffL).toInt()), pendingTime)
                        ref.element = (ref.element as MotionSample).combine(pending)
                    }
                    val amount = source.flip(source.project((ref.element as MotionSample).delta))
                    val state = cleanup.viewState
                    state.consume(state.project(target.dispatch(1, state.toOffset(state.orient(amount)))))
                    if ((ref.element as MotionSample).isFinal) {
                        return Unit
                    }
                    val events = cleanup.events
                    receiver = target
                    arg1 = ref
                    started = true
                    received = Scopes.enter(NextEventBlock(7, null, events), this)
                    if (received === COROUTINE_SUSPENDED) {
                        break
                    }
                    holder = ref
                }
                return COROUTINE_SUSPENDED
            }
        }
    }
}
