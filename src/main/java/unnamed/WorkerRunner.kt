// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import androidx.work.impl.workers.ConstraintTrackingWorker
import site.pk187.foxplayer.FoxApplication

/**
 * Holds many small suspending bodies in one class, each picked by variant and each acting on the
 * object in target. invoke gets a fresh instance from create and runs invokeSuspend on it with
 * Unit. create keeps the variant and target, except that variant 11 takes invoke's first argument
 * as its target and any variant outside 0 to 15 becomes 16. Most bodies follow the same two-call
 * pattern: the first call sets started and makes one suspending call with this as the
 * continuation. A resume then re-enters with started true and only checks the result. Variant 5
 * loops, and so does variant 11 while its scope stays active.
 */
class WorkerRunner : SuspendLambdaBase, BinaryFunction {
    /**
     * Stays false until just before the body's suspending call, so that a resume takes the result
     * branch instead of starting the body again.
     */
    @JvmField
    var started: Boolean = false
    /**
     * Selects both the body in invokeSuspend and the copying rule in create. Values 0 to 15 have
     * their own bodies; every other value shares the final one.
     */
    @JvmField
    val variant: Byte
    /**
     * The object the body works on, cast to the type each variant expects. Variant 11 also writes
     * its scope back here before each frame wait, so a resume can reload it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Builds a runner for any variant with its target already set.
     */
    constructor(variant: Byte, continuation: ContinuationHandle?, target: Any?) : super(2, continuation) {
        this.variant = variant
        this.target = target
    }

    /**
     * Variant 5 runs its body and then returns COROUTINE_SUSPENDED whatever the body returned.
     * Every other variant returns the body's own result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        when (variant.toInt()) {
            5 -> {
                (create(p2 as ContinuationHandle?, p1) as WorkerRunner).invokeSuspend(unit)
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> return (create(p2 as ContinuationHandle?, p1) as WorkerRunner).invokeSuspend(unit)
        }
    }

    /**
     * For variant 11, uses the two-argument constructor, which fixes the variant at 11, and stores
     * value as target. Variants 0 to 15 copy both variant and target. Any other variant is copied
     * as 16 with this target.
     */
    override fun create(continuation: ContinuationHandle?, value: Any?): ContinuationHandle {
        when (variant.toInt()) {
            11 -> {
                val runner = WorkerRunner(2, continuation)
                runner.target = value
                return runner
            }
            in 0..15 -> return WorkerRunner(variant, continuation, this.target)
            else -> return WorkerRunner(16.toByte(), continuation, this.target)
        }
    }

    /**
     * Every branch reads started to tell the first call from a resume. ResultKt.throwOnFailure
     * rethrows a failed result before any work is done.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Set only by variant 14 when a selection is cut; null in every other variant.
        var cutText: StyledText? = null
        when (variant.toInt()) {
            // Calls e on the worker with this as the continuation and returns its value. Variants
            // 0, 10 and 12 are the ones that yield a value instead of Unit.
            0 -> {
                var value = result
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(value)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultKt.throwOnFailure(value)
                    val worker = this.target as ConstraintTrackingWorker
                    this.started = true
                    value = worker.e(this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            // Runs the task and returns Unit, or COROUTINE_SUSPENDED when run suspends.
            1 -> {
                var out: Any? = unit
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val task = this.target as PendingTask
                    this.started = true
                    if (task.run(this) === suspended) {
                        out = suspended
                    }
                }
                return out
            }
            // Drives the drag source's controller with a CounterAction built over three counters
            // and the host.
            2 -> {
                var out: Any? = unit
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // The three counters are created on each first call, so their counts never
                    // carry over between runners.
                    val first = IntHolder()
                    val second = IntHolder()
                    val third = IntHolder()
                    val host = this.target as GestureHost
                    val controller = host.dragSource.controller
                    val action = CounterAction(first, second, third, host, 2.toByte())
                    this.started = true
                    // This branch reports suspension only when perform itself suspended.
                    if (MotionController.perform(controller, action, this) === suspended) {
                        out = suspended
                    }
                }
                return out
            }
            // Collects the flow to its end and drops each value through DiscardingCollector. Any
            // result other than COROUTINE_SUSPENDED counts as Unit.
            3 -> {
                var out: Any? = unit
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val flow = this.target as CollectableFlow
                    this.started = true
                    val collected = flow.collect(DiscardingCollector.INSTANCE, this)
                    if ((if (collected !== suspended) unit else collected) === suspended) {
                        out = suspended
                    }
                }
                return out
            }
            // Hands the job to awaitJob and returns Unit unless that call suspends.
            4 -> {
                var out: Any? = unit
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val job = this.target as JobHandle
                    this.started = true
                    if (CoroutineSupport.awaitJob(job, null, this) === suspended) {
                        out = suspended
                    }
                }
                return out
            }
            // The first call sleeps 30000 ms before its first update, so the clock is first
            // refreshed 30 s after start. A resume skips that sleep and goes straight into the
            // loop.
            5 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    this.started = true
                    if (Delays.sleep(30000L, this) === suspended) {
                        return suspended
                    }
                }
                // Refreshes the clock every 30 seconds until cancelled
                do {
                    // The target is re-read and started is set again on each pass. The loop's only
                    // exit is a suspending sleep, so this body returns COROUTINE_SUSPENDED or
                    // throws.
                    val clock = this.target as ClockState
                    val now = System.currentTimeMillis()
                    val format = TimeFormatting.FORMAT
                    clock.updateTime(now)
                    this.started = true
                } while (Delays.sleep(30000L, this) !== suspended)
                return suspended
            }
            // If the state is already null, the body returns at once without waiting. Otherwise
            // the value is cleared 1500 ms later.
            6 -> {
                val state = this.target as MutableValue
                val started = this.started
                if (started) {
                    if (!started) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val format = TimeFormatting.FORMAT
                    if (state.getValue() == null) {
                        return unit
                    }
                    this.started = true
                    if (Delays.sleep(1500L, this) === suspended) {
                        return suspended
                    }
                }
                val format = TimeFormatting.FORMAT
                // Clears whatever the state holds after the wait, including a value set during it.
                state.setValue(null)
                return unit
            }
            // Takes the session flow from the application's component graph, wraps it in
            // FlowWrapper, and collects it with IgnoringCollector.
            7 -> {
                var out: Any? = unit
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val flow = ((ComponentAccess.fromApplication(this.target as FoxApplication) as ComponentHolder).component as AppGraph).sessionFlow()
                    val wrapper = FlowWrapper(flow, 2.toByte())
                    this.started = true
                    if (wrapper.collect(IgnoringCollector.INSTANCE, this) === suspended) {
                        out = suspended
                    }
                }
                return out
            }
            8 -> {
                var out: Any? = unit
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val host = this.target as RefreshHost
                    this.started = true
                    // Starts the host's delegate. A result other than COROUTINE_SUSPENDED is
                    // replaced by Unit.
                    val loaded = host.delegate.start(this)
                    if ((if (loaded !== suspended) unit else loaded) === suspended) {
                        out = suspended
                    }
                }
                return out
            }
            // Animates progress to 0.0f with a spring built from the given arguments and an
            // AnimationListener. Returns Unit unless the animation suspends.
            9 -> {
                var out: Any? = unit
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val progress = (this.target as AnimationHost).progress as AnimatedFloat
                    val targetValue = 0.0f
                    val spring = Springs.spring(0.0f, 400.0f, 0.5f, 1)
                    this.started = true
                    if (Animations.animateTo(progress, targetValue, spring, AnimationListener(22.toByte()), this) === suspended) {
                        out = suspended
                    }
                }
                return out
            }
            10 -> {
                var value = result
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(value)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultKt.throwOnFailure(value)
                    val channel = (this.target as ChannelOwner).channel
                    this.started = true
                    // Runs a ChannelDrainLambda over the owner's channel inside runScoped, and
                    // returns runScoped's value instead of Unit.
                    value = SharedHelpers.runScoped(ChannelDrainLambda(7.toByte(), null, channel), this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            11 -> {
                var out: Any? = unit
                val started = this.started
                val scope: JobScope
                if (started) {
                    if (!started) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A resume reloads the scope from target, where the loop stored it before
                    // suspending, and then continues the loop.
                    scope = this.target as JobScope
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    scope = this.target as JobScope
                }
                // Waits for a frame on every pass while the scope stays active
                while (CoroutineSupport.isActive(scope.scopeContext())) {
                    val frame = FrameAction(10.toByte())
                    // The scope and started are saved before each wait. When awaitFrame returns
                    // without suspending, the activity check runs again at once.
                    this.target = scope
                    this.started = true
                    val context = this.context
                    if (FrameClocks.clockOf(context).awaitFrame(frame, this) === suspended) {
                        out = suspended
                        break
                    }
                }
                // Unit means the scope's context is no longer active; COROUTINE_SUSPENDED means a
                // frame wait is pending.
                return out
            }
            12 -> {
                var value = result
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(value)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultKt.throwOnFailure(value)
                    val task: SuspendingTask = this.target as LoaderTask
                    this.started = true
                    // Returns the task's own result, as variants 0 and 10 do.
                    value = task.execute(this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            13 -> {
                var out: Any? = unit
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val worker = this.target as ScopedWorker
                    this.started = true
                    // Runs a WorkerScopeLambda for the worker inside runScoped. A result other
                    // than COROUTINE_SUSPENDED becomes Unit.
                    val done = SharedHelpers.runScoped(WorkerScopeLambda(0.toByte(), null, worker), this)
                    if ((if (done !== suspended) unit else done) === suspended) {
                        out = suspended
                    }
                }
                return out
            }
            // The cut runs only on a non-collapsed selection in an editable field whose
            // transformation is not a MaskedTransformation. Otherwise nothing changes and Unit is
            // returned.
            14 -> {
                var out: Any? = unit
                val manager = this.target as TextSelectionManager
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // Cut: removes the selected text and leaves the cursor at the selection start
                    if (!RangeMath.isCollapsed(manager.currentValue().selection) && manager.isEditable() && manager.transformation !is MaskedTransformation) {
                        cutText = SelectionText.selected(manager.currentValue())
                        val before = SelectionText.beforeSelection(manager.currentValue(), manager.currentValue().text.plainText.length)
                        val after = SelectionText.afterSelection(manager.currentValue(), manager.currentValue().text.plainText.length)
                        // Example: for text "abcdef" with selection 2..4, "ab" and "ef" join into
                        // "abef", "cd" is kept for the clipboard, and the cursor collapses at 2.
                        val builder = StyledTextBuilder(before)
                        builder.append(after)
                        val remaining = builder.build()
                        val cursor = RangeMath.start(manager.currentValue().selection)
                        val updated = TextSelectionManager.createValue(remaining, RangeFactory.range(cursor, cursor))
                        // The new value goes out through valueListener. The handles are then set
                        // to None and the toolbar is marked visible.
                        manager.valueListener.onChange(updated)
                        manager.setHandleState(HandleState.None)
                        manager.toolbarState.visible = true
                    }
                    // The clipboard is written only when text was cut and a clipboard exists.
                    // setEntry gets no continuation, so Unit is returned afterwards.
                    if (cutText != null) {
                        val clipboard = manager.clipboard
                        if (clipboard != null) {
                            val entry = SharedHelpers.toClipEntry(cutText)
                            this.started = true
                            (clipboard as PlatformClipboard).setEntry(entry)
                            if (out === suspended) {
                                out = suspended
                            }
                        }
                    }
                }
                return out
            }
            // Runs the runner and returns Unit unless run suspends.
            15 -> {
                var out: Any? = unit
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val runner = this.target as SuspendRunner
                    this.started = true
                    if (runner.run(this) === suspended) {
                        out = suspended
                    }
                }
                return out
            }
            else -> {
                // Shared by variant 16 and by any other value outside 0 to 15. Performs the task
                // and returns Unit unless perform suspends.
                var out: Any? = unit
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val task = this.target as SyncTask
                    this.started = true
                    if (task.perform(this) === suspended) {
                        out = suspended
                    }
                }
                return out
            }
        }
    }

    /**
     * Used by create for variant 11. Fixes the variant at 11 and leaves target for the caller to
     * fill.
     */
    constructor(arity: Int, continuation: ContinuationHandle?) : super(arity, continuation) {
        this.variant = 11
    }
}
