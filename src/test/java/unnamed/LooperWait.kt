package unnamed

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, for up to about 20 s (a loaded CI machine is slow). */
internal fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
}
