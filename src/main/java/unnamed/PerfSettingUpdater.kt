/*
 * Reacts to a toggle by copying the current PerfSettings with only its last constructor argument
 * replaced by the new value. It then launches ChangeCheckCoroutine in the view model's scope, so a
 * returns Unit at once without waiting for that work.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The switch "Automatisch optimieren (Regeln, keine KI)" (SettingsScreenContent kind 2): the settings with it, applied through ChangeCheckCoroutine. */
class PerfSettingUpdater(private val viewModel: PlayerViewModel, private val settings: jo3, private val kind: Byte) : y71 {
    override fun a(value: Any?): Any {
        val s = settings.value as PerfSettings
        // The arguments are positional: adding, removing or reordering a PerfSettings constructor
        // parameter silently shifts these values. A null or non-Boolean value throws
        // ClassCastException.
        val next = PerfSettings(
            s.decoder, s.buffer, s.preloadNext, s.tunneling, s.frameRateMatch, s.passthrough, s.animations, s.stats, s.engine, s.engineFallback, s.upscale,
            s.epgKeepDays, s.timeshiftMin, s.imageCacheMb, s.device, s.imageSize, s.hideEffects, s.animLevel, s.transitions, s.perfMode, s.cacheMaxAgeDays,
            s.seekBackSec, s.seekFwdSec, s.seekLongSec, s.catchupOffsetMin, s.recPreMin, s.recPostMin, s.recLocation, s.preloadDir, value as Boolean,
        )
        viewModel.viewModelScope.launch { ChangeCheckCoroutine(next, viewModel).run() }
        return Unit
    }
}
