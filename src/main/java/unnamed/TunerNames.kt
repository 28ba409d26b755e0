/*
 * AdaptiveTuning keeps three counters of its own and maps every other property straight onto an
 * AutoTuneState field, so both names read and write one value. save stores the status and a report
 * in preferences. SettingsRepository exposes a StateFlow of PerfSettings both as a snapshot and as
 * a collectable source. ViewModelCollector kind 1 applies the view model's current settings on
 * each emitted value. PlayerTask hands its work to a CoroutineTask of the same kind.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

/*
 * The names MemoryBufferTuner (the automatic optimising, "Automatisch optimieren (Regeln, keine KI)",
 * and the player's following of the stored settings) is written against.
 */

/** The automatic optimising's state: what its card shows (AutoTuneState) under the tuner's names, and the tuner's counters. */
object AdaptiveTuning {
    /** Whether the automatic optimising is switched on in the settings. */
    @JvmStatic val enabled: Boolean get() = ConfigHolder.current.perf.value.autoOptimize
    /**
     * Starts at -1, below any real frame count, while the two counters below start at 0; these
     * three values live only in this object.
     */
    @JvmField var lastDroppedFrames = -1
    @JvmField var stutterCount = 0
    @JvmField var stableCount = 0
    /**
     * Each getter and setter forwards to AutoTuneState, so a write through either name is seen
     * through the other; the same holds for the mapped flags below.
     */
    @JvmStatic var bufferMs: Long
        get() = AutoTuneState.bufferMaxMs
        set(value) { AutoTuneState.bufferMaxMs = value }
    @JvmStatic var upscalingDisabled: Boolean
        get() = AutoTuneState.upscalingOff
        set(value) { AutoTuneState.upscalingOff = value }
    @JvmStatic var effectsDisabled: Boolean
        get() = AutoTuneState.effectsOff
        set(value) { AutoTuneState.effectsOff = value }
    @JvmStatic var reducedLoad: Boolean
        get() = AutoTuneState.smallImages
        set(value) { AutoTuneState.smallImages = value }
    @JvmStatic var lowMemoryMode: Boolean
        get() = AutoTuneState.nextChannelOnly
        set(value) { AutoTuneState.nextChannelOnly = value }
    /**
     * The same value as AutoTuneState.lastAdjustment; save copies it on to AutoTune.status.
     */
    @JvmStatic var statusMessage: String
        get() = AutoTuneState.lastAdjustment
        set(value) { AutoTuneState.lastAdjustment = value }

    /** Keeps the report as the reset (ActionRunner kind 21) keeps it. */
    @JvmStatic fun save(context: Context) {
        // The status goes to AutoTune first. The report is then built and written under "report"
        // in the "fox_autotune" preferences, mode 0 being MODE_PRIVATE. apply writes in the
        // background, so save returns before the disk write ends.
        AutoTune.status = statusMessage
        context.getSharedPreferences("fox_autotune", 0).edit().putString("report", AutoTune.buildReport(context)).apply()
    }
}

/** The stored player settings as the tuner reads them: their current value, and a source of them for MappedFlow. */
class SettingsRepository(private val flow: StateFlow<PerfSettings>) : FlowSource<PerfSettings> {
    /**
     * settings wraps the same StateFlow that snapshot reads.
     */
    @JvmField val settings = FlowHandle(flow)
    override fun snapshot(): PerfSettings = flow.value
    /**
     * Returns Nothing because collecting a StateFlow never completes normally; it ends only by
     * cancellation or an exception.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any>): Nothing = flow.collect(collector)
}

/**
 * PlaybackSettings and PerfSettings name one type, so values pass between them without conversion.
 */
typealias PlaybackSettings = PerfSettings

/** The tuner's collectors of the settings: kind 1 rebuilds the player with the stored settings on each change of their key; kind 0's body is not in the first commit. */
class ViewModelCollector(private val viewModel: PlayerViewModel, private val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /**
     * The emitted value only signals a change; the settings applied are reread from
     * viewModel.settings at that moment.
     */
    override suspend fun emit(value: Any?) {
        if (kind != 1) throw UnsupportedOperationException("MemoryBufferTuner's settings collector (kind 0) is not in the first commit")
        viewModel.applySettings(viewModel.settings.value)
    }
}

object StringHelper {
    /**
     * For example, surround(5, "(", " s)") gives "(5 s)".
     */
    @JvmStatic fun surround(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}

/*
 * The tuner's other jobs (modes 5 and 6's RepositoryTask on the data repository, mode 7's data
 * loader): nothing in the first commit starts them and their bodies are not in it, so they throw
 * UnsupportedOperationException saying so.
 */
class DataRepository(@JvmField val application: Any?)

class RepositoryTask(val repository: DataRepository, val flag: Boolean, val completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = throw UnsupportedOperationException("MemoryBufferTuner's repository task is not in the first commit")
}

/** Mode 4's job after the 1.8 s typing pause: the key handler's CoroutineTask (kind 28) under this name. */
class PlayerTask(val kind: Int, val completion: Any?, val viewModel: PlayerViewModel) : Function2<Any?, Any?, Any?> {
    /**
     * Builds a fresh CoroutineTask on every call and runs it at once with the same scope and
     * continuation. kind is narrowed to a byte, so 28 stays 28 but 200 would wrap to -56.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? = CoroutineTask(kind.toByte(), completion, viewModel).invoke(scope, continuation)
}

class DataLoader {
    fun refresh(continuation: kotlin.coroutines.Continuation<Any?>): Any? = throw UnsupportedOperationException("MemoryBufferTuner's data loader is not in the first commit")
}
