// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import kotlin.coroutines.Continuation

/**
 * Holds eight coroutine bodies over a shared PlayerViewModel, chosen by mode. Mode 0 tunes
 * playback every 5 s, modes 1 and 2 collect settings, and mode 3 applies stored settings once.
 * Mode 4 launches a player task after 1.8 s, and modes 5 and 6 run a repository task on an
 * application dispatcher with true or false. Mode 7 refreshes data and then clears isRefreshing.
 */
class MemoryBufferTuner(
    val mode: Byte,
    completion: Continuation<Any?>?,
    val viewModel: PlayerViewModel
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set when the body starts or reaches a suspension point, so that a resume skips the setup
     * code.
     */
    var invoked = false

    /**
     * For modes 0 and 1, the body's return value is dropped and COROUTINE_SUSPENDED is returned.
     * Mode 0's body only ever returns that value or throws. Other modes pass the body's result
     * through.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val mode = this.mode
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val unit = Unit
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation<Any?>
        when (mode.toInt()) {
            0, 1 -> {
                (create(continuation, coroutineScope) as MemoryBufferTuner).invokeSuspend(unit)
                return suspended
            }
            else -> return (create(continuation, coroutineScope) as MemoryBufferTuner).invokeSuspend(unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val mode = this.mode
        val vm = this.viewModel
        // Any mode above 6 creates a mode 7 task, which takes the else branch of invokeSuspend.
        return when (mode.toInt()) {
            in 0..6 -> MemoryBufferTuner(mode, completion, vm)
            else -> MemoryBufferTuner(7, completion, vm)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        var outcome: Any? = null
        when (mode.toInt()) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    this.invoked = true
                    // The first tuning pass happens only after this initial 5 s wait.
                    if (CoroutineUtils.delay(5000L, this) === suspended) {
                        return suspended
                    }
                }
                // Every 5 s: adapt buffer and quality to stutters, free memory and bandwidth.
                do {
                    val player = viewModel.getPlayer()
                    val stats = player.stats.value as PlaybackStats
                    val vm = viewModel
                    val context: Context = vm.context
                    val droppedFrames = stats.droppedFrames
                    val bandwidth = stats.bandwidthKbps
                    // Tuning runs only while a stream is set and the player is playing. Otherwise
                    // lastDroppedFrames is reset to -1, so the next active tick starts with a
                    // delta of 0.
                    val active = vm.activeStream.value != null && player.state.isPlaying()
                    if (AdaptiveTuning.enabled && active) {
                        val lastDropped = AdaptiveTuning.lastDroppedFrames
                        val delta: Int
                        // A negative last value, or a counter that went backwards, gives a delta
                        // of 0. For example, last 100 and now 115 gives 15, but now 40 gives 0.
                        if (lastDropped >= 0 && lastDropped <= droppedFrames) {
                            delta = droppedFrames - lastDropped
                        } else {
                            delta = 0
                        }
                        AdaptiveTuning.lastDroppedFrames = droppedFrames
                        var stutters: Int
                        // More than 10 new dropped frames in one tick counts as a stutter, and a
                        // tick with no new drops takes one back. So 11 or more new frames on three
                        // ticks in a row reaches 3 stutters.
                        if (delta > 10) {
                            stutters = AdaptiveTuning.stutterCount + 1
                            AdaptiveTuning.stutterCount = stutters
                        } else {
                            stutters = AdaptiveTuning.stutterCount
                            if (stutters > 0 && delta == 0) {
                                stutters--
                                AdaptiveTuning.stutterCount = stutters
                            }
                        }
                        var changed: Boolean
                        // Each time 3 stutters accumulate, the count restarts and one more stage
                        // is switched off, in order: upscaling, then effects, then reduced load.
                        // Once all three are set, later stutters only mark the settings as
                        // changed.
                        if (stutters >= 3) {
                            AdaptiveTuning.stutterCount = 0
                            if (!AdaptiveTuning.upscalingDisabled) {
                                AdaptiveTuning.upscalingDisabled = true
                                AdaptiveTuning.statusMessage = "Ruckler \u2192 Upscaling aus"
                            } else if (!AdaptiveTuning.effectsDisabled) {
                                AdaptiveTuning.effectsDisabled = true
                                AdaptiveTuning.statusMessage = "Ruckler \u2192 Effekte aus"
                            } else if (!AdaptiveTuning.reducedLoad) {
                                AdaptiveTuning.reducedLoad = true
                                AdaptiveTuning.statusMessage = "Ruckler \u2192 kleine Bilder"
                            }
                            changed = true
                        } else {
                            changed = false
                        }
                        val manager = context.getSystemService("activity") as ActivityManager
                        val info = ActivityManager.MemoryInfo()
                        manager.getMemoryInfo(info)
                        // This is the share of memory still available. For example, 400 MB free of
                        // 4000 MB gives 0.10, which is below 0.12 and triggers low-memory mode.
                        val freeRatio = info.availMem.toDouble() / info.totalMem
                        run tuning@{
                            if (freeRatio < 0.12) {
                                // Applies only while the buffer is above 20 s or the mode is not
                                // yet set, so a steady low-memory state does not rewrite the
                                // settings every tick.
                                if (AdaptiveTuning.bufferMs > 20000L || !AdaptiveTuning.lowMemoryMode) {
                                    AdaptiveTuning.bufferMs = 20000L
                                    AdaptiveTuning.lowMemoryMode = true
                                    AdaptiveTuning.reducedLoad = true
                                    // The percentage is truncated to an Int, so 0.119 shows as 11.
                                    AdaptiveTuning.statusMessage = StringHelper.surround(
                                        (freeRatio * 100.0).toInt(), "Wenig freier Speicher (",
                                        " %) \u2192 Puffer 20 s, nur n\u00e4chster Sender"
                                    )
                                    changed = true
                                }
                            } else {
                                // A reading of 1 to 3999 kbit/s counts as scarce. A reading of 0
                                // neither raises the buffer nor counts toward stability.
                                val lowBandwidth = 1 <= bandwidth && bandwidth < 4000
                                if (lowBandwidth) {
                                    val buffer = AdaptiveTuning.bufferMs
                                    var raised = 90000L
                                    if (buffer < 90000L) {
                                        // Raises the buffer by 15 s up to a 90 s cap. For example,
                                        // 20 s becomes 35 s, while 80 s would become 95 s and is
                                        // held at 90 s.
                                        val next = AdaptiveTuning.bufferMs + 15000L
                                        if (next <= 90000L) {
                                            raised = next
                                        }
                                        AdaptiveTuning.bufferMs = raised
                                        AdaptiveTuning.stableCount = 0
                                        AdaptiveTuning.statusMessage = "Bandbreite knapp (" + bandwidth +
                                            " kbit/s) \u2192 Puffer " + AdaptiveTuning.bufferMs / 1000L + " s"
                                        changed = true
                                        // Skips the stable-network check, so a raise and a
                                        // reduction never happen in the same tick.
                                        return@tuning
                                    }
                                }
                                // stableCount increments only for readings of 4000 kbit/s or more,
                                // and it resets after every raise or reduction. After 24 such
                                // ticks (about 2 minutes at 5 s each), the buffer is cut by 10 s
                                // if it is above 20 s. For example, 35 s drops to 25 s.
                                if (!lowBandwidth && bandwidth > 0 && ++AdaptiveTuning.stableCount >= 24 &&
                                    AdaptiveTuning.bufferMs > 20000L
                                ) {
                                    AdaptiveTuning.bufferMs -= 10000L
                                    AdaptiveTuning.stableCount = 0
                                    AdaptiveTuning.statusMessage =
                                        "Netz stabil \u2192 Puffer " + AdaptiveTuning.bufferMs / 1000L + " s"
                                    changed = true
                                }
                            }
                        }
                        // The settings are persisted only on a tick that changed something.
                        if (changed) {
                            AdaptiveTuning.save(context)
                        }
                    } else {
                        AdaptiveTuning.lastDroppedFrames = -1
                    }
                    val current = this.viewModel
                    // Runs every tick, whether tuning was active or not, so the current playback
                    // settings are reapplied every 5 s.
                    MetadataKeys.applySettings(
                        current.context,
                        current.settingsRepository.settings.value as PlaybackSettings
                    )
                    val statusText = this.viewModel.autoOptimize
                    val status = AdaptiveTuning.statusMessage
                    // Publishes the latest status message. It stays the same until a later change
                    // rewrites it.
                    statusText.updateState(null, status)
                    // Keeps the mark set, so the resume after the delay re-enters the loop through
                    // the first branch.
                    this.invoked = true
                } while (CoroutineUtils.delay(5000L, this) !== suspended)
                // Reached only when the delay suspends, because the loop has no other exit.
                outcome = suspended
                return outcome
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultKt.throwOnFailure(result)
                        FlowErrors.neverCompletes()
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val vm = this.viewModel
                    val repository = vm.settingsRepository
                    val collector = ViewModelCollector(vm, 0)
                    this.invoked = true
                    // The result of collect is not checked, and the task reports suspension either
                    // way.
                    repository.settings.collect(collector, this)
                    outcome = suspended
                }
                return outcome
            }
            2 -> {
                val vm = this.viewModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val repository = vm.settingsRepository
                    // Passes on only settings values that change from the previous one, and drops
                    // the first one. This way, collector 1 reacts only to later edits.
                    val changes = FlowOps.drop(CoroutineUtils.distinctUntilChanged(MappedFlow(repository, 0)), 1)
                    val collector = ViewModelCollector(vm, 1)
                    this.invoked = true
                    if (changes.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            3 -> {
                val vm = this.viewModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val invoked = this.invoked
                val value: Any?
                if (invoked) {
                    if (!invoked) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultKt.throwOnFailure(result)
                    value = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val settingsFlow = vm.settingsStore.settingsFlow as MappedFlow<*>
                    this.invoked = true
                    // Reads one settings value. If first suspends, the value arrives later as
                    // result through the first branch.
                    value = FlowTerminal.first(settingsFlow, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val settings = value as PlaybackSettings
                // The serialized string is compared with the default values joined by "|". Any
                // field that differs causes applySettings to run.
                val key = settings.serialize()
                // Only apply stored settings that differ from the defaults.
                if (!key.equals(
                        Iterables.joinToString(
                            Lists.listOf("auto", "auto", false, true, true, "nahtlos", 30, "auto"), "|",
                            null, null, null, 62
                        )
                    )
                ) {
                    vm.applySettings(settings)
                }
                outcome = Unit
                return outcome
            }
            4 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    this.invoked = true
                    // Waits 1.8 s, then launches a PlayerTask in the view model's scope without
                    // waiting for it.
                    if (CoroutineUtils.delay(1800L, this) === suspended) {
                        return suspended
                    }
                }
                val vm = this.viewModel
                CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(vm), null, null, PlayerTask(28, null, vm), 3)
                outcome = Unit
                return outcome
            }
            5 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val repository = this.viewModel.dataRepository
                    this.invoked = true
                    // Runs RepositoryTask with true on the application's dispatcher and waits for
                    // it to finish. Mode 6 does the same with false.
                    if (CoroutineContexts.withContext(
                            AppDispatchers.forApplication(repository.application as Application),
                            RepositoryTask(repository, true, null), this
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            6 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val repository = this.viewModel.dataRepository
                    this.invoked = true
                    if (CoroutineContexts.withContext(
                            AppDispatchers.forApplication(repository.application as Application),
                            RepositoryTask(repository, false, null), this
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            else -> {
                val vm = this.viewModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val loader = vm.dataLoader
                    this.invoked = true
                    // isRefreshing is cleared only after refresh returns normally.
                    if (loader.refresh(this) === suspended) {
                        return suspended
                    }
                }
                val refreshing = vm.isRefreshing
                refreshing.updateState(null, false)
                outcome = Unit
                return outcome
            }
        }
    }
}
