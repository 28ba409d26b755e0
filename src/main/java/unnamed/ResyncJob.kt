/*
 * Runs three pointer-gesture loops inside a PointerScope, and the kind byte picks which one. The
 * fields first and second hold arguments for each kind and are cast when used. Kind 0 repeats a
 * gesture block while its CallContext stays active. Kind 1 calls press on the first down and
 * release once that pointer is no longer pressed. The other kinds wait for a gesture to end and
 * store an up, release or cancelled result in a ResultHolder.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class ResyncJob(private val kind: Byte, private var first: Any?, private var second: Any?) {

    suspend fun invoke(scope: PointerScope): Any? {
        when (kind.toInt()) {
            0 -> {
                val context = first as CallContext
                val block = second as suspend (PointerScope) -> Unit
                // Each pass waits in the Final pass for all pointers to go up. Without that wait,
                // the next run of the block could start on a gesture that is still in progress.
                while (ContextChecks.isActive(context)) {
                    try {
                        block(scope)
                        UpDetection.awaitAllUp(scope, PointerPass.Final)
                    } catch (e: CancellationException) {
                        // A cancellation while the context is inactive ends the loop. While the
                        // context is still active, it only ends the current gesture and the loop
                        // restarts.
                        if (!ContextChecks.isActive(context)) {
                            throw e
                        }
                        UpDetection.awaitAllUp(scope, PointerPass.Final)
                    }
                }
                return Unit
            }
            1 -> {
                val handler = second as PressHandler
                val down = DownDetection.awaitFirstDown(scope)
                // press fires as soon as the first down arrives, before any later event is seen.
                handler.press()
                // Keep waiting while the pointer that went down is still pressed.
                while (true) {
                    val event = BuilderUtils.awaitMainEvent(scope)
                    var stillPressed = false
                    for (obj in event.changes) {
                        val change = obj as PointerChange
                        // Only the pointer that went down counts. If that pointer lifts while a
                        // second finger is still pressed, the loop ends and release is called.
                        if (PointerIds.same(change.id, down.id) && change.pressed) {
                            stillPressed = true
                            break
                        }
                    }
                    if (!stillPressed) break
                }
                handler.release()
                return Unit
            }
            else -> {
                val holder = second as ResultHolder
                while (true) {
                    // The pass comes from first, so the caller picks the pass that this
                    // up-detection observes.
                    val event = scope.awaitEvent(first as PointerPass)
                    val changes = event.changes
                    var allUp = true
                    for (obj in changes) {
                        if (!ChangeChecks.isUp(obj as PointerChange)) {
                            allUp = false
                            break
                        }
                    }
                    if (allUp) {
                        // The first change is stored as the up result, even when several pointers
                        // went up in the same event.
                        holder.value = UpResult(changes[0] as PointerChange)
                        return Unit
                    }
                    // This is checked only when not every pointer is up, so a simultaneous all-up
                    // is reported as UpResult instead.
                    if (event.type == 2) {
                        holder.value = ReleaseResult
                        return Unit
                    }
                    // Cancel when a change was consumed or left the bounds.
                    for (obj in changes) {
                        val change = obj as PointerChange
                        if (change.isConsumed ||
                            ChangeChecks.isOutOfBounds(change, scope.node.boundsSize, scope.touchPadding)
                        ) {
                            holder.value = CancelledResult
                            return Unit
                        }
                    }
                    // This second look in the Final pass catches changes that other handlers
                    // consumed after the pass in which this handler saw them.
                    val finalEvent = scope.awaitEvent(PointerPass.Final)
                    for (obj in finalEvent.changes) {
                        if ((obj as PointerChange).isConsumed) {
                            holder.value = CancelledResult
                            return Unit
                        }
                    }
                }
            }
        }
    }
}
