/*
 * Declares minimal animation types: a three-state enum, a segment interface with one from-to
 * query, field-less data and spec classes, one shared default spec, and an owner that pairs enter
 * and exit sides with a packed transform value.
 */
package unnamed

/*
 * Stand-in: the names TransitionLambda (Compose animation's enter/exit slide: its spec per segment
 * and its offset per state; nothing calls it) is written against, each as thin as its caller allows.
 */

/** Compose animation's EnterExitState. */
enum class EnterExitState { PreEnter, Visible, PostExit }

/** Transition.Segment: matches(a, b) is isTransitioningTo(a -> b). */
interface TransitionState {
    /**
     * The arguments are in from-to order; swapping them asks about the reverse transition.
     */
    fun matches(initial: EnterExitState, target: EnterExitState): Boolean
}

/** An enter or exit transition's data (its slide, if any). */
class TransitionData

/** A FiniteAnimationSpec as the lambda hands it on. */
class AnimationSpecValue

object EnterExitDefaults {
    /** The default spring of an offset (visibility threshold 1 px). */
    @JvmField val DEFAULT_SPEC = AnimationSpecValue()
}

/** The slide's owner: its enter and exit transitions and the offset the exit slides to. */
class TransitionOwner(@JvmField val enter: Side, @JvmField val exit: Side, @JvmField val transformState: TimeValue) {
    class Side(@JvmField val data: TransitionData)
}
