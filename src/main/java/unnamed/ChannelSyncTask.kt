// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each upstream value into a flow and forwards every emission of that flow to the collector.
 * The mode picks the query: 0 combines channel and group results for an id, and 1 streams channel
 * results for an id. Mode 2 builds a stream from a five-part list, and any other mode streams
 * parental-lock rows for a profile, or uses an empty list when there is no profile.
 */
class ChannelSyncTask(
    val mode: Byte,
    completion: Continuation<Any?>?,
    val viewModel: PlayerViewModel
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set once the body has started, so a later invokeSuspend call only rethrows a failed result
     * and does not build the flows again.
     */
    var invoked = false
    /**
     * The collector and value hold the invoke arguments until the body runs. Both are cleared
     * before forwarding, so a suspended task keeps no reference to them.
     */
    var collector: FlowCollector<Any?>? = null
    var value: Any? = null

    /**
     * A fresh task is made for each call, so each upstream value gets its own state. Every mode
     * above 2 is folded into 3, which invokeSuspend handles in its else branch. The first run
     * returns Unit or COROUTINE_SUSPENDED.
     */
    override fun invoke(collector: Any?, value: Any?, completion: Any?): Any? {
        val mode = this.mode
        val unit = Unit
        val vm = this.viewModel
        val flowCollector = collector as FlowCollector<Any?>
        val continuation = completion as Continuation<Any?>
        val task = when (mode.toInt()) {
            in 0..2 -> ChannelSyncTask(mode, continuation, vm)
            else -> ChannelSyncTask(3, continuation, vm)
        }
        task.collector = flowCollector
        task.value = value
        return task.invokeSuspend(unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        val vm = this.viewModel
        var outcome: Any? = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                val collector = this.collector
                val value = this.value
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // Accepts any Number, so an Int id of 7 becomes 7L.
                    val id = (value as Number).toLong()
                    val channelFlow = RoomFlows.createFlow(vm.channelStore.database, arrayOf("channel"), QueryCallable(id, 22))
                    val groupFlow = RoomFlows.createFlow(vm.groupStore.database, arrayOf("group_edit"), QueryCallable(id, 29))
                    val transform = CombineTransform(3, null)
                    // The collector was already read into a local, so clearing the field here does
                    // not affect the combine below.
                    this.collector = null
                    this.value = null
                    this.invoked = true
                    // A ThrowingCollector carries a pending exception, which is thrown before any
                    // combining starts.
                    if (collector is ThrowingCollector) {
                        throw collector.exception
                    }
                    val flows = arrayOf<Flow<*>>(channelFlow, groupFlow)
                    var combined = CoreUtils.combineInternal(
                        this, collector, Factories.arrayFactory,
                        CombineBlock(transform, null, 3), flows
                    )
                    // The net effect is COROUTINE_SUSPENDED when combineInternal suspended, and
                    // Unit otherwise.
                    if (combined !== suspended) {
                        combined = outcome
                    }
                    if ((if (combined !== suspended) outcome else combined) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val collector = this.collector
                val value = this.value
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val id = (value as Number).toLong()
                    val channelFlow = RoomFlows.createFlow(vm.channelStore.database, arrayOf("channel"), QueryCallable(id, 23))
                    this.collector = null
                    this.value = null
                    this.invoked = true
                    // emitAll forwards every item of the channel flow. If it suspends, that is
                    // passed up, and the caller resumes this task later through the first branch.
                    if (FlowEmitters.emitAll(collector!!, channelFlow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val collector = this.collector
                val value = this.value
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // The value must be a list of at least five items: a Long id, two Strings, a
                    // List of entries and an untyped fifth item. A shorter list or other types
                    // throw on the casts below.
                    val list = value as List<*>
                    val first = list[0]
                    val second = list[1]
                    val third = list[2]
                    val fourth = list[3]
                    val fifth = list[4]
                    // Unlike modes 0 and 1, this cast needs a boxed Long, so an Int here throws
                    // ClassCastException.
                    val id = first as Long
                    val primaryText = second as String
                    val secondaryText = third as String
                    val entries = fourth as List<*>
                    val mapping = MappingLambda(24)
                    // The argument order differs from the unpacking order: the third list item
                    // goes first, and the second goes fifth.
                    val request = StreamRequest(secondaryText, this.viewModel, id, entries, primaryText, fifth)
                    val stream = StreamFlow(FlowBuilderLambda(4, null, request), mapping)
                    this.collector = null
                    this.value = null
                    this.invoked = true
                    if (FlowEmitters.emitAll(collector!!, stream.flow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val collector = this.collector
                val value = this.value
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // A null profile is served by a FlowOfValue over an empty list instead of a
                    // database query.
                    val profile = value as Profile?
                    val flow: Flow<*>
                    if (profile == null) {
                        flow = FlowOfValue(EmptyList.INSTANCE, 5)
                    } else {
                        val store = vm.channelStore
                        val profileId = profile.id
                        // Queries the parental_lock table by the profile's id, not by any id from
                        // the value.
                        flow = RoomFlows.createFlow(store.database, arrayOf("parental_lock"), QueryCallable(profileId, 8))
                    }
                    this.collector = null
                    this.value = null
                    this.invoked = true
                    if (FlowEmitters.emitAll(collector!!, flow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
