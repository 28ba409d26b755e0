/*
 * Waits on a WorkManager constraints tracker's flow for one spec, logging every emitted state, and
 * returns the reason from the first state reporting unmet constraints.
 */
package unnamed

import android.util.Log
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet as UnmetConstraints
import androidx.work.impl.constraints.WorkConstraintsTracker as ConstraintMonitor
import androidx.work.impl.model.WorkSpec as JobSpec
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

/**
 * Shared log tag built by WorkManager's Logger prefix helper; awaitUnmetReason logs each
 * constraint change under it, including states that are met.
 */
private val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Suspends until the tracker reports the constraints of [spec] as unmet and returns the reason.
 */
suspend fun awaitUnmetReason(tracker: ConstraintMonitor, spec: JobSpec): Int =
    tracker.track(spec)
        .onEach { Log.d(TAG, "Constraints changed for $spec") }
        .filterIsInstance<UnmetConstraints>()
        .first()
        .reason
