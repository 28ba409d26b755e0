package unnamed

import android.content.Context

/**
 * Smallest form for ReminderScheduler (the settings that the recordings read belong to the
 * settings holder, ConfigHolder): no recording settings are stored yet, so the default lead applies.
 */
object SettingsLoader {
    class RecordingSettings(val leadMinutes: Int)

    fun load(ctx: Context): RecordingSettings? = null
}
