/*
 * Springs from 0 to the offset the scroller gives for the duration, starting at zero velocity, and
 * passes each frame to an OffsetUpdater bound to the total and the session.
 */
package unnamed

class TimedAnimationCoroutine(
    val timer: Scroller,
    val duration: Long,
    val total: FloatRef
) {
    suspend fun run(receiver: ScrollSession) {
        val distance = timer.offsetFor(duration)
        val block = OffsetUpdater(total, timer, receiver, 7)
        val spring = springOf()
        val converter = KeyEvents.floatConverter
        val startValue = 0F
        val targetValue = distance
        val startVelocity = 0F
        val toVector = converter.toVector
        // If the converter gives null for the velocity, an emptyCopy of the start value's vector
        // is used.
        val animationSpec = toVector(startVelocity) as MotionVector? ?: (toVector(startValue) as MotionVector).emptyCopy()
        MotionState(converter, startValue, animationSpec).runAnimation(
            TargetMotion(spring, converter, startValue, targetValue, animationSpec),
            Long.MIN_VALUE,
            AnimationStep(block, 2)
        )
    }
}
