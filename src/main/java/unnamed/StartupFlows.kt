/*
 * Holds the flow steps behind MainActivity's start jobs. transformWith maps each upstream value
 * through a TransformLambda. CombinedFlow feeds the array of its flows' latest values to a
 * CombineLambda, and deduplicate drops repeats. MainActivityCollector then acts on each value by
 * its kind. For its display-mode kind it expects a list like CombineLambda's, whose first element
 * is a Pair like TransformLambda's.
 */
package unnamed

import android.content.Intent
import androidx.media3.common.Format
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import site.pk187.foxplayer.MainActivity

// The flow steps of MainActivity's start jobs (StartupJob), on kotlinx's flow operators.

object FlowTransforms {
    /**
     * The flow is cold, so apply runs once per upstream value on whichever coroutine collects the
     * result.
     */
    fun transformWith(flow: Flow<Any?>, transform: TransformLambda): Flow<Any?> = flow.map { transform.apply(it) }
}

/** Kind 1: a video format to its frame rate and "WIDTHxHEIGHT" (no format: rate 0). */
class TransformLambda(private val arity: Int, private val completion: Continuation?, private val kind: Int) {
    fun apply(value: Any?): Any? {
        // The cast accepts null, but any value that is not a Format throws ClassCastException.
        // Example: a 1920 by 1080 format at 25 fps gives Pair(25.0f, "1920x1080"), and null gives
        // Pair(0.0f, "").
        val format = value as Format?
        return if (format == null) Pair(0.0f, "") else Pair(format.frameRate, "" + format.width + "x" + format.height)
    }
}

/** The flows' latest values together, as an array for the combine step. */
class CombinedFlow(private val flows: Array<Flow<Any?>>, private val transform: CombineLambda, private val mode: Int) :
    Flow<Any?> by combine(*flows, transform = { values: Array<Any?> -> transform.apply(values) })

/** Kind 4: the values as a list, so that equal values compare equal. */
class CombineLambda(private val kind: Int, private val completion: Continuation?) {
    // Arrays compare by identity, so a distinctUntilChanged such as deduplicate's would see every
    // new array as a change. Lists compare element by element.
    fun apply(values: Array<Any?>): Any? = values.toList()
}

object FlowExtensions {
    fun deduplicate(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
}

/**
 * What MainActivity does with its start jobs' values: kind 0 makes the notification channels
 * again, kind 1 starts an Intent the view model asked for, kind 2 matches the display mode to the
 * video playing (when the setting is on and the player is in front; else the default mode).
 */
class MainActivityCollector(private val activity: MainActivity, private val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /**
     * Dispatches on kind alone: kind 0 ignores the value, kind 1 skips anything that is not an
     * Intent, and every other kind takes the display-mode branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> ReminderScheduler.createChannels(activity)
            // runCatching catches any exception from startActivity, for example when no activity
            // answers the Intent, so collection goes on.
            1 -> if (value is Intent) runCatching { activity.startActivity(value) }
            else -> {
                // Needs a list of at least three elements. A shorter list throws
                // IndexOutOfBoundsException, and a value that is not a List throws
                // ClassCastException.
                val values = value as List<*>
                val video = values[0] as Pair<*, *>
                // Both flags must equal true. A false, a null or any value that is not a Boolean
                // turns matching off.
                val on = values[1] == true && values[2] == true
                // The window starts in the default mode, so switching off is only needed after a mode was set.
                if (on || activity.preferredModeId > 0) {
                    // Example: with on and the pair (50.0f, "1280x720"), 50.0f goes through. With
                    // off and preferredModeId 3, 0.0f goes through with the same size.
                    activity.applyRefreshRateMode(if (on) video.first as Float else 0.0f, video.second as String)
                }
            }
        }
    }
}
