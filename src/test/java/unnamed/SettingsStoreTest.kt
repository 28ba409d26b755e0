/*
 * Writes perf.json by hand and reads it through ConfigHolder to pin down how stored performance
 * settings are taken at start. Known keys are applied, missing keys keep their defaults, and the
 * test expects a read that turns the stored 80 and mpv into 150 and exo. A value of the wrong type
 * leaves all the start values.
 */
package unnamed

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The stored performance settings as the start reads them: ResumableInvoker's read of the settings store. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theStoredSettingsAreReadWithTheFirstCommitsRules() {
        File(app.filesDir, "perf.json").writeText("""{"device":"stick","imageCacheMb":80,"engine":"mpv","seekFwdSec":45}""")
        val perf = ConfigHolder.get(app).perf.value
        assertEquals(150, perf.imageCacheMb) // under 100 on a stick
        assertEquals("exo", perf.engine) // whatever is stored
        assertEquals(45, perf.seekFwdSec)
        assertEquals(10, perf.seekBackSec) // a missing key takes its default
    }

    @Test
    fun aValueOfAnotherTypeKeepsTheStartValues() {
        // Read before the file is written, so it holds the values in effect before this read.
        val before = ConfigHolder.current.perf.value
        File(app.filesDir, "perf.json").writeText("""{"recPreMin":5,"stats":"kaputt"}""")
        assertEquals(before, ConfigHolder.get(app).perf.value)
        // The 5 in the file is not taken; recPreMin stays at 1.
        assertEquals(1, before.recPreMin)
    }
}
