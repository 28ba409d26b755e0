/*
 * Gives the animation, fling, timed-scroll and stepping code small holder and descriptor types.
 * These are mutable float boxes that frame callbacks capture and share with the suspended caller,
 * a one-float vector, a converter pair, state and spec objects, and step objects that bundle what
 * one frame reads and writes. The frame loops meet at withFrame. It starts a block running
 * withFrameNanos on the given continuation with no interceptor. It returns either the result or
 * COROUTINE_SUSPENDED, the contract that continuation-passing Java callers expect.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * Stand-in: the names AnimateFloatCoroutine, TimedAnimationCoroutine and ProgressPollLoop (fling,
 * timed scroll and frame loops of Compose's animation-core; nothing calls them) are written against,
 * each as thin as its caller allows. animation-core's own runAnimation/animateTo bodies are not in
 * the first commit and throw.
 */

private fun notInFirstCommit(): Nothing = throw UnsupportedOperationException("not in the first commit")

/** Kotlin's Ref.FloatRef (a captured, changed Float) under its invented name. */
class FloatRef { @JvmField var value = 0f }

/** animation-core's AnimationVector1D. */
class MotionVector(@JvmField var value: Float) {
    /**
     * Always returns a fresh vector at 0, whatever value this one holds; the receiver is left
     * unchanged.
     */
    fun emptyCopy() = MotionVector(0f)
}

/** animation-core's TwoWayConverter. */
class MotionConverter(@JvmField val toVector: (Any?) -> Any?, @JvmField val fromVector: (Any?) -> Any?)

/** animation-core's AnimationState: a value, its velocity and the converter between them. */
class MotionState(@JvmField val converter: MotionConverter, initialValue: Any?, @JvmField var velocityVector: MotionVector) {
    /**
     * The initial value passes through a Number cast, so Int 3 becomes 3f, while null or a
     * non-number fails the cast at construction.
     */
    @JvmField val valueState = FloatRef().apply { value = (initialValue as Number).toFloat() }
    /**
     * Starts false and is a plain var; the code that runs an animation must set and clear it
     * itself.
     */
    @JvmField var running = false
    suspend fun runAnimation(animation: Any, startTime: Long, step: Any): Unit = notInFirstCommit()
}

/** AnimationState(initialValue = 0f, initialVelocity = velocity). */
fun newAnimationState(velocity: Float) = MotionState(KeyEvents.floatConverter, 0f, MotionVector(velocity))

/** animation-core's spring() with its defaults. */
fun springOf(): MotionSpec = MotionSpec()

/** animation-core's AnimationSpec. */
open class MotionSpec

/** animation-core's DecayAnimation and TargetBasedAnimation. */
class DecayMotion(@JvmField val spec: Any?, @JvmField val converter: MotionConverter, @JvmField val initialValue: Any?, @JvmField val initialVelocity: MotionVector)
/**
 * Unlike DecayMotion, it holds a typed MotionSpec and a target value. Both keep the converter and
 * start-velocity vector they were given, without copying them.
 */
class TargetMotion(@JvmField val spec: MotionSpec, @JvmField val converter: MotionConverter, @JvmField val initialValue: Any?, @JvmField val targetValue: Any?, @JvmField val initialVelocity: MotionVector)

/** foundation's fling behaviour, the scroll scope it flings and the per-frame step. */
interface FlingHandler { val decaySpec: Any? }
/**
 * Has no members; FlingStep only stores it.
 */
interface ScrollTarget
/**
 * Bundles one fling frame's inputs. lastValue and result are shared FloatRef boxes, so a frame
 * callback can update them and the code that created the step sees the new values.
 */
class FlingStep(@JvmField val lastValue: FloatRef, @JvmField val scope: ScrollTarget, @JvmField val result: FloatRef, @JvmField val behavior: FlingHandler, @JvmField val kind: Int)

/** The timed scroll's offset source, its scroll scope and per-frame step. */
interface Scroller { fun offsetFor(duration: Long): Float }
interface ScrollSession
/**
 * Carries the running total in a shared FloatRef so each frame can add to it, plus the Scroller
 * whose offsetFor maps an elapsed duration to an offset.
 */
class OffsetUpdater(@JvmField val total: FloatRef, @JvmField val timer: Scroller, @JvmField val receiver: ScrollSession, @JvmField val kind: Int)
class AnimationStep(@JvmField val block: Any?, @JvmField val kind: Int)

/** animation-core's Animatable and its animateTo(target, spec) as the compiled frames call it. */
class Animator {
    companion object {
        /**
         * Takes the continuation as an explicit last argument and returns Any?, the shape of a
         * suspend call made from Java.
         */
        @JvmStatic fun animateTo(animator: Animator, target: Float, spec: MotionSpec?, continuation: ContinuationHandle): Any? = notInFirstCommit()
    }
}

/**
 * durationScale looks up the context element under the MotionDurationScale key and returns its
 * scaleFactor, which multiplies animation durations. With no element it falls back to 1, which
 * leaves durations unchanged.
 */
object AnimationUtils {
    /** Compose's MotionDurationScale read from a context; 1 where the context holds none. */
    @JvmStatic fun durationScale(context: CoroutineContext): Float =
        context[androidx.compose.ui.MotionDurationScale]?.scaleFactor ?: 1f

    /** AnimationState.animateTo(target, spec, sequentialAnimation, block): not in the first commit. */
    @JvmStatic fun animate(from: AnimState, target: Float, spec: MotionSpec, frame: AnimationCallback, continuation: ContinuationHandle): Any? = notInFirstCommit()
}

/** ProgressPollLoop mode 1's per-frame tick of a timeline; its body is not in the first commit. */
class FrameTickLambda(@JvmField val timeline: TimelineState?, @JvmField val durationScale: Float) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long): Unit = notInFirstCommit()
}

/** withFrameNanos(onFrame) as the compiled frames call it. */
fun MonotonicFrameClock.withFrame(onFrame: FrameTickLambda, continuation: ContinuationHandle): Any? =
    suspend { withFrameNanos(onFrame) }.startCoroutineUninterceptedOrReturn(continuation)

/**
 * Exposes the scope's coroutineContext as an ordinary function, so Java code can obtain the
 * context that AnimationUtils.durationScale reads.
 */
fun CoroutineScope.getCoroutineContext(): CoroutineContext = coroutineContext

// AnimatedValueAdjuster (a stepped scroll toward a goal; nothing calls it): its holders, Compose's
// AnimationState as it reads it, tween, and the stepping controller whose bodies are not in the
// first commit.

/** Kotlin's Ref.FloatRef under this name (ObjectHolder is in DebouncedSyncJobTypes). */
class FloatHolder { @JvmField var value = 0f }

/** animation-core's AnimationState: its value state. */
class AnimState(@JvmField val valueState: MutableState2)

interface StepScope
/**
 * Opaque to this code; awaitStep and StepCallback only pass it along.
 */
interface StepConfig

/**
 * Subclasses supply applyDelta, which receives a possibly null scope and the change to apply.
 * awaitStep is the static entry point that Java code calls with an explicit continuation.
 */
abstract class StepController {
    abstract fun applyDelta(scope: StepScope?, delta: Float)
    companion object {
        @JvmStatic fun awaitStep(controller: StepController, speedState: ObjectHolder, goal: FloatHolder, config: StepConfig,
                                 valueState: ObjectHolder, millis: Long, continuation: ContinuationHandle): Any? = notInFirstCommit()
    }
}

/**
 * busy, speedState and goal are shared holders, so the callback and the code that built it read
 * and write the same flag and values.
 */
class StepCallback(@JvmField val controller: StepController, @JvmField val speedState: ObjectHolder, @JvmField val goal: FloatHolder,
                   @JvmField val config: StepConfig, @JvmField val busy: BooleanHolder, @JvmField val kind: Int)
/**
 * start is a shared FloatHolder; the callback keeps a StepCallback next to the same controller and
 * a nullable scope.
 */
class AnimationCallback(@JvmField val start: FloatHolder, @JvmField val controller: StepController, @JvmField val scope: StepScope?,
                        @JvmField val callback: StepCallback, @JvmField val kind: Int)

object AnimationSpecs {
    /** animation-core's tween(durationMillis, delayMillis, easing). */
    @JvmStatic fun tween(durationMillis: Int, delayMillis: Int, easing: Any?): MotionSpec = MotionSpec()
}
