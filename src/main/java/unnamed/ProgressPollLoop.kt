// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

/**
 * Suspend lambda with two modes. Mode 0 animates the host's Animator to a target once. Mode 1 runs
 * a FrameTickLambda on every frame while its scope stays active.
 */
class ProgressPollLoop : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set before the first suspending call, so a resume only checks the result.
     */
    @JvmField var flag: Boolean = false
    @JvmField val mode: Byte
    /**
     * MotionSpec in mode 0 and TimelineState in mode 1.
     */
    @JvmField val owner: Any?
    @JvmField var level: Any? = null
    /**
     * The target in mode 0; in mode 1, the duration scale saved across ticks.
     */
    @JvmField var amount: Float = 0f

    constructor(host: AnimationHost?, target: Float, spec: MotionSpec?, completion: Continuation?) : super(2, completion) {
        mode = 0
        level = host
        amount = target
        owner = spec
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope?
        val continuation = completion as Continuation?
        return when (mode.toInt()) {
            0 -> (create(continuation, scope) as ProgressPollLoop).invokeSuspend(Unit)
            else -> (create(continuation, scope) as ProgressPollLoop).invokeSuspend(Unit)
        }
    }

    /**
     * A mode 1 copy is given the scope through level; a mode 0 copy takes its host again.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation {
        return when (mode.toInt()) {
            0 -> ProgressPollLoop(level as AnimationHost?, amount, owner as MotionSpec?, completion)
            else -> {
                val loop = ProgressPollLoop(owner as TimelineState?, completion)
                loop.level = value
                loop
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                // Resume after animateTo: only a failure is rethrown, and the result is Unit.
                if (flag) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val animator = (level as AnimationHost).animator as Animator
                    val target = amount
                    val spec = owner as MotionSpec?
                    flag = true
                    // Any result other than COROUTINE_SUSPENDED returns Unit at once.
                    if (Animator.animateTo(animator, target, spec, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val s: Float
                val u: CoroutineScope
                // On resume, the saved scale and scope are restored, so the duration scale is read
                // only once, on first entry.
                if (flag) {
                    s = amount
                    u = level as CoroutineScope
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    u = level as CoroutineScope
                    s = AnimationUtils.durationScale(u.getCoroutineContext())
                }
                // Runs one tick per frame while the scope stays active
                while (ScopeUtils.isActive(u)) {
                    val pl = FrameTickLambda(owner as TimelineState?, s)
                    level = u
                    amount = s
                    flag = true
                    val context = this.context
                    // A suspended frame wait returns here; on resume the while loop continues. The
                    // loop returns Unit once the scope is no longer active.
                    if (FrameClocks.frameClockOf(context).withFrame(pl, this) === suspended) {
                        outcome = suspended
                        break
                    }
                }
                return outcome
            }
        }
    }

    /**
     * Mode 1 constructor; level is filled in by create.
     */
    constructor(timeline: TimelineState?, completion: Continuation?) : super(2, completion) {
        mode = 1
        owner = timeline
    }
}
