// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

/**
 * Suspend lambda that moves the value in valueState toward goal.value. When speedState is not
 * running and the gap is at least threshold, the value moves by threshold at a time, and each move
 * is tweened toward the goal. Otherwise the whole gap is applied at once. After each move,
 * StepController.awaitStep returns a Boolean that decides whether another pass runs. The loop ends
 * and returns Unit once the shared flag is false at the top of a pass.
 */
class AnimatedValueAdjuster(
    @JvmField val goal: FloatHolder,
    @JvmField val valueState: ObjectHolder,
    @JvmField val speedState: ObjectHolder,
    @JvmField val threshold: Float,
    @JvmField val controller: StepController,
    @JvmField val steps: Float,
    @JvmField val config: StepConfig,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The loop's shared BooleanHolder, kept across suspensions so a resumed call can restore
     * isBusy.
     */
    @JvmField var continueFlag: BooleanHolder? = null
    /**
     * Holder that receives awaitStep's Boolean on resume at labels 1 and 3. It is set to null
     * before the animation because that resume carries no flag.
     */
    @JvmField var resultFlag: BooleanHolder? = null
    /**
     * Tween duration of the animation in flight, kept so resume at label 2 can wait 50 minus it.
     */
    @JvmField var stepCount: Int = 0
    /**
     * Resume point: 0 is a fresh start, 1 follows a full-gap awaitStep, 2 follows a stepped
     * animation, and 3 follows the wait after that animation.
     */
    @JvmField var label: Byte = 0
    /**
     * StepScope given to create. It is restored on every resume and passed to applyDelta and
     * AnimationCallback.
     */
    @JvmField var scope: Any? = null

    /**
     * Builds a fresh copy bound to the given scope and starts it at once.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val stepScope = value as StepScope?
        return (create(completion as Continuation?, stepScope) as AnimatedValueAdjuster).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation?, value: Any?): Continuation {
        // Every copy shares the constructor values; only scope differs per call.
        val adjuster = AnimatedValueAdjuster(goal, valueState, speedState, threshold, controller, steps, config, completion)
        adjuster.scope = value
        return adjuster
    }

    /**
     * Restores locals for the current label, finishes that resume step, then enters the loop.
     * Every suspending call saves scope, flags and label first, so a later resume can rebuild the
     * same state.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val speedState = this.speedState
        val goal = this.goal
        val valueState = this.valueState
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val stepScope: StepScope?
        val isBusy: BooleanHolder
        when (label.toInt()) {
            // The flag starts true so the loop runs at least one pass.
            0 -> {
                ResultKt.throwOnFailure(result)
                stepScope = scope as StepScope?
                isBusy = BooleanHolder()
                isBusy.value = true
            }
            // Resume after a full-gap awaitStep: its Boolean becomes the loop flag.
            1 -> {
                val pending = resultFlag!!
                isBusy = continueFlag!!
                stepScope = scope as StepScope?
                ResultKt.throwOnFailure(result)
                pending.value = result as Boolean
            }
            // Resume after the stepped animation. This mirrors the code after animate in the loop:
            // it waits the rest of the 50 window only if nothing set the flag during the tween.
            2 -> {
                val waited = stepCount
                isBusy = continueFlag!!
                stepScope = scope as StepScope?
                ResultKt.throwOnFailure(result)
                if (!isBusy.value) {
                    scope = stepScope
                    continueFlag = isBusy
                    resultFlag = isBusy
                    label = 3
                    // Example: a 30-unit tween leaves awaitStep 20 of its 50.
                    val again = StepController.awaitStep(controller, speedState, goal, config, valueState, 50L - waited, this)
                    if (again === suspended) {
                        return suspended
                    }
                    isBusy.value = again as Boolean
                }
            }
            3 -> {
                val pending = resultFlag!!
                isBusy = continueFlag!!
                stepScope = scope as StepScope?
                ResultKt.throwOnFailure(result)
                pending.value = result as Boolean
            }
            else -> {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Each pass clears the flag. Only a true awaitStep result, or a set made through the
        // holder shared with StepCallback, brings the loop back; a false flag returns Unit.
        while (true) {
            if (!isBusy.value) {
                return Unit
            }
            isBusy.value = false
            // Signed gap between the goal and the current animated value.
            val distance = goal.value - ((valueState.value as AnimState).valueState.getValue() as Number).toFloat()
            val running = (speedState.value as MotionState).running
            val animator = controller
            // While speedState reports running, even a large gap skips the stepped branch and is
            // applied whole below.
            if (!running) {
                val abs = Math.abs(distance)
                val threshold = this.threshold
                // Large distances are covered in capped steps, each animated before the next check
                if (!(abs < threshold)) {
                    // Example: threshold 10 and distance -35 give a delta of -10. Later passes
                    // repeat this until the gap is under 10.
                    val delta = Math.signum(distance) * threshold
                    animator.applyDelta(stepScope, delta)
                    val previous = valueState.value as AnimState
                    // The shifted value is stored before the tween starts, so the tween begins
                    // from the value already moved by delta.
                    val updated = ObjectUtils.copyWithValue(previous, (previous.valueState.getValue() as Number).toFloat() + delta)
                    valueState.value = updated
                    // The remaining gap divided by steps, rounded and capped at 100. Example: a
                    // gap of 30 with steps 2 gives 15, and a gap of 500 gives 100.
                    var duration = MathFunctions.roundToInt(Math.abs(goal.value - (updated.valueState.getValue() as Number).toFloat()) / steps)
                    if (duration > 100) {
                        duration = 100
                    }
                    val from = valueState.value as AnimState
                    val target = goal.value
                    // StepCallback is handed the same isBusy holder the loop tests after the
                    // animation.
                    val callback = StepCallback(controller, speedState, goal, config, isBusy, 4)
                    // Everything the loop needs is saved before animate, which may suspend and
                    // resume at label 2.
                    scope = stepScope
                    continueFlag = isBusy
                    resultFlag = null
                    stepCount = duration
                    label = 2
                    // Starting value of the tween, shared with the per-frame AnimationCallback.
                    val start = FloatHolder()
                    start.value = (from.valueState.getValue() as Number).toFloat()
                    val spec = AnimationSpecs.tween(duration, 2, Easings.standard)
                    val frame = AnimationCallback(start, controller, stepScope, callback, 5)
                    if (AnimationUtils.animate(from, target, spec, frame, this) === suspended) {
                        return suspended
                    }
                    // If the flag is still false after the tween, the loop waits the rest of the
                    // 50 window and lets awaitStep's result decide the next pass.
                    if (!isBusy.value) {
                        scope = stepScope
                        continueFlag = isBusy
                        resultFlag = isBusy
                        label = 3
                        val again = StepController.awaitStep(controller, speedState, goal, config, valueState, 50L - duration, this)
                        if (again === suspended) {
                            return suspended
                        }
                        isBusy.value = again as Boolean
                        continue
                    }
                    // The flag was set during the animation, so the next pass runs with no wait.
                    continue
                }
            }
            // Gaps below threshold, and any gap while running, are applied whole, followed by a
            // full 50 wait that resumes at label 1.
            animator.applyDelta(stepScope, distance)
            scope = stepScope
            continueFlag = isBusy
            resultFlag = isBusy
            label = 1
            val again = StepController.awaitStep(controller, speedState, goal, config, valueState, 50L, this)
            if (again === suspended) {
                return suspended
            }
            isBusy.value = again as Boolean
        }
    }
}
