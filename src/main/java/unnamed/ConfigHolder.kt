package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/** The settings that background parts read, one holder per process; RecordService reads the performance settings. */
class ConfigHolder private constructor() {
    /** Starts with the standard profile's values (recording pre-roll 1 min, post-roll 2 min); the settings screen sets it. */
    val perf = MutableStateFlow(PerfSettings(null, false, false, null, 0, 0, 0, "standard", 1073725439))

    companion object {
        private val instance = ConfigHolder()

        @JvmStatic
        fun get(ctx: Context): ConfigHolder = instance
    }
}
