/*
 * One process-wide StateFlow starting at 0, exposed to Java as a static field; equal consecutive
 * values are conflated, so only a changed number wakes collectors.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The crash reports' count as the settings hub follows it ("Absturzberichte"): CrashLogger counts each report it writes, "Löschen" counts its delete; each change makes the card count the files again. */
object CrashReports {
    @JvmField val reportCount = MutableStateFlow(0)
}
