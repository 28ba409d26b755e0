/*
 * Turns one chosen value from a playback row into a complete new PerfSettings and hands it off to
 * be applied. invoke reads the current settings from the shared state and picks the field to
 * replace by kind. It copies every other field through the private with helper, then launches
 * ChangeCheckCoroutine in the view model's scope and returns Unit straight away.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A "Wiedergabe & Performance" row's change handler: the settings with the chosen value (kind 0
 * the device profile, whose performance profile is taken; 1 statistics, 2 decoder, 3 buffer,
 * 4 timeshift minutes, 5 frame-rate matching, 6 guide days, 7 preloading, 8 its direction,
 * 9 tunneling, 10 passthrough), applied through ChangeCheckCoroutine.
 */
class SettingChange(private val viewModel: PlayerViewModel, private val settings: StateValue, private val kind: Byte) : ContentSlot {
    override fun invoke(value: Any?): Any? {
        // The state must hold a PerfSettings when invoke runs, or the cast throws
        // ClassCastException. The value read here is the base that the new settings are built
        // from.
        val s = settings.value as PerfSettings
        val next = when (kind.toInt()) {
            // Kind 0 is the only case that can replace every field. "auto" keeps the current
            // settings and changes only device. Any other string is looked up with
            // AndroidCompat.getProfile, and its result becomes next as it stands.
            0 -> if (value == "auto") s.with(device = "auto") else AndroidCompat.getProfile(value as String)
            1 -> s.with(stats = value as Boolean)
            2 -> s.with(decoder = value as String)
            3 -> s.with(buffer = value as String)
            // Kinds 4 and 6 arrive as strings and are parsed with toInt, so "30" becomes 30. A
            // non-numeric string throws NumberFormatException before anything is launched.
            4 -> s.with(timeshiftMin = (value as String).toInt())
            5 -> s.with(frameRateMatch = value as String)
            6 -> s.with(epgKeepDays = (value as String).toInt())
            7 -> s.with(preloadNext = value as Boolean)
            8 -> s.with(preloadDir = value as String)
            // Every kind not matched up to and including this branch, 10 and out-of-range values
            // alike, falls to the passthrough branch, so the value must be a Boolean for those
            // kinds.
            9 -> s.with(tunneling = value as Boolean)
            else -> s.with(passthrough = value as Boolean)
        }
        // launch returns at once, so invoke finishes before the new settings are checked or
        // applied. viewModelScope cancels the work if the view model is cleared first.
        viewModel.viewModelScope.launch { ChangeCheckCoroutine(next, viewModel).run() }
        return UnitObject.UNIT
    }

    /**
     * Rebuilds PerfSettings positionally. The eleven parameters default to the receiver's own
     * values, and every other field is copied from the receiver, so only the argument a branch
     * names changes. The positional order must match the PerfSettings constructor exactly, because
     * neighbouring fields share types and a swap would still compile.
     */
    private fun PerfSettings.with(
        decoder: String = this.decoder, buffer: String = this.buffer, preloadNext: Boolean = this.preloadNext,
        tunneling: Boolean = this.tunneling, frameRateMatch: String = this.frameRateMatch, passthrough: Boolean = this.passthrough,
        stats: Boolean = this.stats, epgKeepDays: Int = this.epgKeepDays, timeshiftMin: Int = this.timeshiftMin,
        device: String = this.device, preloadDir: String = this.preloadDir,
    ) = PerfSettings(
        decoder, buffer, preloadNext, tunneling, frameRateMatch, passthrough, animations, stats, engine, engineFallback, upscale,
        epgKeepDays, timeshiftMin, imageCacheMb, device, imageSize, hideEffects, animLevel, transitions, perfMode, cacheMaxAgeDays,
        seekBackSec, seekFwdSec, seekLongSec, catchupOffsetMin, recPreMin, recPostMin, recLocation, preloadDir, autoOptimize,
    )
}
