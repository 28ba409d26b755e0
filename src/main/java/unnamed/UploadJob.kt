// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import site.pk187.foxplayer.sched.AlarmReceiver
import site.pk187.foxplayer.sched.UploadWorker

/**
 * Runs one of two suspending actions on a recording schedule, chosen by variant. Variant 0 cancels
 * the schedule's alarm, deletes its row through the DAO, and then may remove the recording file.
 * Variant 1 checks for a stored token and for server space before queueing a background upload
 * through WorkManager. invoke builds a fresh copy through create and runs invokeSuspend on it. The
 * flag field is a resume marker for variant 0 and the delete-after-upload choice for variant 1.
 */
class UploadJob : SuspendLambdaBase, BinaryFunction {
    @JvmField
    var scope: Any? = null
    @JvmField
    val variant: Byte
    @JvmField
    val viewModel: ScheduleViewModel
    @JvmField
    val schedule: RecordingInfo
    @JvmField
    var flag: Boolean = false

    /**
     * Builds the upload variant. Here flag is the delete choice that reaches the worker as "del".
     */
    constructor(viewModel: ScheduleViewModel, schedule: RecordingInfo, flag: Boolean, continuation: ContinuationHandle?) : super(2, continuation) {
        this.variant = 1
        this.viewModel = viewModel
        this.schedule = schedule
        this.flag = flag
    }

    /**
     * Variant 0 returns whatever invokeSuspend returns, including COROUTINE_SUSPENDED. Variant 1
     * has no suspension point, so Unit is returned after it runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val continuation = p2 as ContinuationHandle?
        when (variant.toInt()) {
            0 -> return (create(continuation, p1) as UploadJob).invokeSuspend(unit)
            else -> {
                (create(continuation, p1) as UploadJob).invokeSuspend(unit)
                return unit
            }
        }
    }

    /**
     * Copies viewModel and schedule into a new instance and stores value as scope. The variant 0
     * copy starts with flag false, so it begins at the alarm cancel; variant 1 carries its flag
     * over.
     */
    override fun create(continuation: ContinuationHandle?, value: Any?): ContinuationHandle {
        val variant = this.variant
        val schedule = this.schedule
        val viewModel = this.viewModel
        when (variant.toInt()) {
            0 -> {
                val job = UploadJob(viewModel, schedule, continuation)
                job.scope = value
                return job
            }
            else -> {
                val job = UploadJob(viewModel, schedule, flag, continuation)
                job.scope = value
                return job
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val viewModel = this.viewModel
        val unit = Unit
        val schedule = this.schedule
        when (variant.toInt()) {
            0 -> {
                val scope = this.scope as CoroutineScope?
                val flag = this.flag
                // When flag is true, this call is the resume after the DAO deletion. The cancel
                // and delete steps are skipped and only the file cleanup runs.
                if (flag) {
                    if (!flag) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val scheduler = ReminderScheduler
                    val context: Context = viewModel.app
                    // The id becomes the PendingIntent request code. Together with the receiver
                    // class, it must match the alarm's PendingIntent for cancel to find it,
                    // because extras are not compared.
                    val id = schedule.id
                    // Cancel the pending alarm before the schedule row is removed
                    context.getSystemService(AlarmManager::class.java)!!
                        .cancel(PendingIntent.getBroadcast(context, id.toInt(),
                            Intent(context, AlarmReceiver::class.java).putExtra("schedule_id", id), 201326592))
                    val dao = viewModel.scheduleDao
                    this.scope = scope
                    // flag is set before the deletion starts, so that a resume of this object
                    // lands in the branch above.
                    this.flag = true
                    // The deletion starts without interception and uses this object as its
                    // completion, so a suspended DAO call resumes invokeSuspend. Any other outcome
                    // is mapped to Unit and execution continues at once.
                    val outcome = (suspend { dao.deleteSchedule(schedule) }).startCoroutineUninterceptedOrReturn(this)
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                val status = schedule.state
                val filePath = schedule.file
                // The file is removed only when the state equals "fertig" and the path is not
                // blank.
                if (Equality.areEqual(status, "fertig") && !StringChecks.isBlank(filePath)) {
                    // Exceptions and the delete result are ignored, so a missing file never fails
                    // the schedule deletion.
                    try {
                        File(filePath).delete()
                    } catch (e: Throwable) {
                    }
                }
                return unit
            }
            else -> {
                val messages = viewModel.message
                val scope = this.scope as CoroutineScope?
                ResultKt.throwOnFailure(result)
                // Without a stored token, nothing is queued and only a message is posted.
                if (StringChecks.isBlank(SecretStore.get("foxhole_app_token"))) {
                    messages.updateState(null, "Kein App-Token hinterlegt (Einstellungen \u203a Foxhole).")
                } else {
                    var space: Any?
                    try {
                        val activeIds = RecordingUploader.activeUploads
                        // Any failure of the space query leaves space null. The check below treats
                        // null as enough room, so the upload goes ahead.
                        space = RecordingUploader.fetchServerSpace()
                    } catch (e: Throwable) {
                        space = null
                    }
                    // Only a known free space under 15.0 GB blocks the upload. For example, 14.9
                    // posts the warning and queues nothing, while 15.0 passes.
                    val info = space as ServerSpace?
                    if (info != null && info.freeGb < 15.0) {
                        messages.updateState(null, "Auf dem Server ist zu wenig Platz frei (unter 15 GB).")
                    } else {
                        val activeIds = RecordingUploader.activeUploads
                        val app: Application = viewModel.app
                        val id = schedule.id
                        val deleteAfter = this.flag
                        RecordingUploader.setProgress(id, "wartet \u2026")
                        // The worker receives the schedule id and the delete flag. It runs only on
                        // an unmetered network and retries with a linear backoff starting at 30000
                        // ms.
                        val request = OneTimeWorkRequest.Builder(UploadWorker::class.java)
                            .setInputData(workDataOf("id" to id, "del" to deleteAfter))
                            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build())
                            .setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS).build()
                        // Unique work named "upload-<id>"; KEEP leaves an upload already queued
                        // for the same id instead of adding another.
                        WorkManager.getInstance(app).enqueueUniqueWork("upload-$id", ExistingWorkPolicy.KEEP, request)
                        // This message is posted as soon as enqueueUniqueWork returns, whether or
                        // not KEEP left an older request in place.
                        val text = "Upload gestartet: " + schedule.title + " \u2013 l\u00e4uft auch im Hintergrund weiter."
                        messages.updateState(null, text)
                    }
                }
                return unit
            }
        }
    }

    /**
     * Builds the delete variant. flag keeps its default of false until the deletion starts.
     */
    constructor(viewModel: ScheduleViewModel, schedule: RecordingInfo, continuation: ContinuationHandle?) : super(2, continuation) {
        this.variant = 0
        this.viewModel = viewModel
        this.schedule = schedule
    }
}
