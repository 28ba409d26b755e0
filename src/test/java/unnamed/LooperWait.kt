/*
 * Between rounds the thread sleeps 20 ms of real time so database and player threads can progress;
 * on timeout it returns without failing, so callers assert after it.
 */
package unnamed

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper until [done] holds, for up to 60 s (a loaded CI machine is slow: a run there took twice as long as here).
 * Each round moves the clock by 10 ms, as a device's runs: the player's own looper posts its next step for "now + 10 ms".
 */
internal fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return
        Thread.sleep(20)
    }
}
