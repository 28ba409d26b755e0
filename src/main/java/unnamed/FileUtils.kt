/*
 * Static helpers for Java callers, each forwarding to Kotlin's standard library, kotlinx or
 * another helper in this package. comparatorOf orders by the first selector and consults the
 * second only on ties; each selector result is cast to Comparable, so a non-comparable value fails
 * with ClassCastException when two items are compared. collectScoped runs the block inside
 * coroutineScope without interception and returns either its result or the suspension marker to
 * the caller's continuation. process always throws UnsupportedOperationException.
 */
package unnamed

import java.io.File
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** File and settings helpers under the name the code calls them by. */
object FileUtils {
    /** Writes [text] as UTF-8, replacing the file. */
    @JvmStatic
    fun writeText(file: File, text: String) = file.writeText(text)

    /** The performance settings as JSON, one member per field. */
    @JvmStatic
    fun perfJson(perf: PerfSettings) = perfToJson(perf)

    /** Stands in for the UI toolkit: a border of the given width (dp), colour and shape. */
    @JvmStatic
    fun border(m: UiModifier, width: Float, color: Long, shape: Shape): UiModifier = UiModifier.border(m, width, color, shape)

    // The group list (dao): Kotlin's compareBy over the given selectors.
    @JvmStatic
    fun comparatorOf(first: (Any?) -> Any?, second: (Any?) -> Any?): Comparator<Any?> =
        compareBy({ first(it) as Comparable<*>? }, { second(it) as Comparable<*>? })

    // pieces (ResultContinuation): the suspend function its frame re-enters; its body is not in the first commit.
    @JvmStatic
    fun process(first: Any?, second: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        throw UnsupportedOperationException("FileUtils.process: its body is not in the first commit")

    // pieces (FontTypefaceLoader): a scope of a context, and the last node pushed (Compose's MutableVector.removeAt(size - 1)).
    @JvmStatic
    fun createScope(context: kotlin.coroutines.CoroutineContext) = kotlinx.coroutines.CoroutineScope(context)

    /**
     * A null or empty stack gives null. Otherwise size is decremented first, so the read lands on
     * the last pushed node, and that slot is then nulled so the array keeps no reference to it.
     * Example: size 3 returns content[2] and leaves size 2 with content[2] null.
     */
    @JvmStatic
    fun popOrNull(stack: NodeStack?): ModifierNode? =
        if (stack == null || stack.size == 0) null else stack.content[--stack.size].also { stack.content[stack.size] = null }

    // MergingFlow: kotlinx's coroutineScope around a collecting block.
    @JvmStatic
    fun collectScoped(block: Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?>, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { kotlinx.coroutines.coroutineScope(block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) })
            .startCoroutineUninterceptedOrReturn(continuation)
}
