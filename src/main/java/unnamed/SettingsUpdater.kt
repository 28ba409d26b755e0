/*
 * Turns one row's chosen value into a new settings object and saves it in the background. invoke
 * copies the current settings with the field its kind names replaced, then hands the copy to
 * ChangeCheckCoroutine. The with helper keeps every field it is not given.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A row of "Oberfläche & Leistung" (SettingsPerformanceSection): the settings with the chosen value
 * (kind 1 performance mode, 2 effects hidden, 3 animations, whose "aus" switches them off, 4 page
 * transitions, 5 image size, 6 image cache MB, 7 days a cache entry is kept), applied through
 * ChangeCheckCoroutine.
 */
class SettingsUpdater(private val viewModel: PlayerViewModel, private val settings: jo3, private val kind: Byte) : ContentSlot {
    override fun invoke(value: Any?): Any? {
        val s = settings.value as PerfSettings
        // Kinds 1, 2 and 4 expect a Boolean and the rest a String; kinds 6 and 7 also need digits,
        // or toInt throws.
        val next = when (kind.toInt()) {
            1 -> s.with(perfMode = value as Boolean)
            2 -> s.with(hideEffects = value as Boolean)
            // For "aus" only the switch changes and the old level stays; any other string turns
            // animations on and becomes the new level.
            3 -> if (value == "aus") s.with(animations = false) else s.with(animations = true, animLevel = value as String)
            4 -> s.with(transitions = value as Boolean)
            5 -> s.with(imageSize = value as String)
            6 -> s.with(imageCacheMb = (value as String).toInt())
            else -> s.with(cacheMaxAgeDays = (value as String).toInt())
        }
        // The job is launched without waiting, so invoke returns before the change is applied.
        viewModel.viewModelScope.launch { ChangeCheckCoroutine(next, viewModel).run() }
        return Unit
    }

    private fun PerfSettings.with(
        perfMode: Boolean = this.perfMode, hideEffects: Boolean = this.hideEffects, animations: Boolean = this.animations,
        animLevel: String = this.animLevel, transitions: Boolean = this.transitions, imageSize: String = this.imageSize,
        imageCacheMb: Int = this.imageCacheMb, cacheMaxAgeDays: Int = this.cacheMaxAgeDays,
    ) = PerfSettings(
        decoder, buffer, preloadNext, tunneling, frameRateMatch, passthrough, animations, stats, engine, engineFallback, upscale,
        epgKeepDays, timeshiftMin, imageCacheMb, device, imageSize, hideEffects, animLevel, transitions, perfMode, cacheMaxAgeDays,
        seekBackSec, seekFwdSec, seekLongSec, catchupOffsetMin, recPreMin, recPostMin, recLocation, preloadDir, autoOptimize,
    )
}
