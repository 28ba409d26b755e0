/*
 * Gathers Kotlin helpers published as JVM statics. areEqual keeps Kotlin equality semantics,
 * disposableEffect and withContextUndispatched pass their arguments unchanged to Equality and
 * FlowContexts, withScope returns the modifier untouched whatever scope is passed, and
 * copyWithValue builds a new AnimState around a fresh mutable state holding the value, reading
 * nothing from the state given.
 */
package unnamed

/** Kotlin's equality intrinsic (Intrinsics.areEqual) under the name the code calls it by. */
object ObjectUtils {
    /**
     * Null-safe: two nulls are equal, one null is not, otherwise a.equals(b) decides.
     */
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b

    // pieces (CommonUtils.composeInner): Compose's DisposableEffect of two keys.
    @JvmStatic fun disposableEffect(key1: Any?, key2: Any?, effect: ContentSlot, composer: Composer) =
        Equality.disposableEffect(key1, key2, effect, composer)

    // text field (ChannelListComposable): bringing the field into view when its requester asks;
    // the UI stand-in's view brings a focused node into view itself.
    @JvmStatic fun withScope(modifier: UiModifier, scope: Any?): UiModifier = modifier

    /** account (SettingsScreenLambda2): the rectangle shape under this name. */
    @JvmField val RECTANGLE: Shape = Shape.RECT

    // FlowTransformer: kotlinx's withContextUndispatched.
    @JvmStatic fun withContextUndispatched(context: kotlin.coroutines.CoroutineContext, value: Any?, countOrElement: Any?, block: CollectorLambda, continuation: Continuation?) =
        FlowContexts.withContextUndispatched(context, value, countOrElement, block, continuation)

    // animation (AnimatedValueAdjuster): AnimationState.copy(value = ...).
    @JvmStatic fun copyWithValue(state: AnimState, value: Float) = AnimState(States.mutableStateOf(value))
}
