package unnamed

import android.util.Log
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

private val TAG = Tags.prefixed("ConstraintTrkngWrkr")

/**
 * Suspends until the tracker reports the constraints of [spec] as unmet and returns the reason.
 */
suspend fun awaitUnmetReason(tracker: ConstraintMonitor, spec: JobSpec): Int =
    tracker.track(spec)
        .onEach { Log.d(TAG, "Constraints changed for $spec") }
        .filterIsInstance<UnmetConstraints>()
        .first()
        .reason
