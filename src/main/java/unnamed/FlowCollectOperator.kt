/*
 * Wraps an upstream flow and uses `mode` to decide how the operand is applied during collect. Mode
 * 0 runs the operand once against a context-bound collector, then forwards upstream unchanged.
 * Mode 1 collects upstream through a StatefulCollector built with a fresh ValueHolder. Any other
 * mode routes values through a LimitedCollector, and only mode 2 absorbs an abort.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class FlowCollectOperator(
    val upstream: ChannelFlow,
    val operand: suspend (Any?) -> Any?,
    val mode: Byte
) : ChannelFlow {

    /**
     * Puts the operand first and always selects mode 0.
     */
    constructor(operand: suspend (Any?) -> Any?, upstream: ChannelFlow) : this(upstream, operand, 0)

    override suspend fun collect(collector: FlowCollector) {
        when (mode) {
            0x0.toByte() -> {
                // The operand runs against a collector bound to the current context before upstream starts
                val boundCollector = ContextBoundCollector(collector, coroutineContext)
                try {
                    operand(boundCollector)
                } finally {
                    // Releasing in finally means the bound collector is released even when the
                    // operand throws, and upstream is then never collected.
                    boundCollector.release()
                }
                upstream.collect(collector)
            }

            0x1.toByte() -> upstream.collect(
                StatefulCollector(ValueHolder(), collector, operand, 3)
            )

            0x2.toByte() -> {
                val limitedCollector = LimitedCollector(operand, collector)
                try {
                    upstream.collect(limitedCollector)
                } catch (e: FlowAbortedException) {
                    // Only an abort raised by this collector ends the collection quietly
                    if (e.owner !== limitedCollector) {
                        throw e
                    }
                    // After its own abort has been swallowed, a cancelled collecting coroutine
                    // still throws here rather than finishing silently.
                    coroutineContext.ensureActive()
                }
            }

            else -> upstream.collect(
                LimitedCollector(collector, operand)
            )
        }
    }
}
