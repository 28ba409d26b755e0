/*
 * Runs a decay animation from the given velocity and returns the velocity left in result, or, if
 * cancelled, the velocity the animation had reached. Magnitudes of 1 or less return at once.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

class AnimateFloatCoroutine(
    val velocity: Float,
    val behavior: FlingHandler,
    val scope: ScrollTarget
) {
    suspend fun run(): Float {
        // The negated test also returns NaN unchanged, because abs(NaN) > 1f is false.
        if (!(abs(velocity) > 1f)) return velocity
        val result = FloatRef()
        result.value = velocity
        val lastValue = FloatRef()

        val animation = newAnimationState(velocity)
        try {
            val step = FlingStep(lastValue, scope, result, behavior, 1)
            animation.runAnimation(
                DecayMotion(behavior.decaySpec, KeyEvents.floatConverter, animation.valueState.value, animation.velocityVector),
                Long.MIN_VALUE,
                step
            )
        } catch (e: CancellationException) {
            // On cancellation, report the velocity reached so far
            result.value = (animation.converter.fromVector(animation.velocityVector) as Number).toFloat()
        }
        return result.value
    }
}
