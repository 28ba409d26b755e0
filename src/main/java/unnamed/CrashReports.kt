package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The crash reports' count as the settings hub follows it ("Absturzberichte"): CrashLogger counts each report it writes. */
object CrashReports {
    @JvmField val reportCount = MutableStateFlow(0)
}
