// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.io.File
import java.util.LinkedHashSet
import site.pk187.foxplayer.sched.AlarmReceiver
import site.pk187.foxplayer.sched.UploadWorker

/**
 * Suspend lambda with two variants: 0 deletes a schedule entry, 1 enqueues a background upload for
 * it.
 */
class UploadJob : SuspendLambdaBase, BinaryFunction {
    @JvmField
    var scope: Any? = null
    @JvmField
    val variant: Byte
    @JvmField
    val viewModel: ScheduleViewModel
    @JvmField
    val schedule: ScheduleEntry
    @JvmField
    var flag: Boolean = false

    constructor(viewModel: ScheduleViewModel, schedule: ScheduleEntry, flag: Boolean, continuation: ContinuationHandle?) : super(2, continuation) {
        this.variant = 1
        this.viewModel = viewModel
        this.schedule = schedule
        this.flag = flag
    }

    /**
     * Variant 1 runs as fire-and-forget and reports Unit even if the body suspends.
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
                val scope = this.scope as JobScope?
                val flag = this.flag
                // The flag doubles as a resume marker in variant 0: once true, the delete has
                // already been started.
                if (flag) {
                    if (!flag) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val scheduler = AlarmScheduler.INSTANCE
                    val context: Context = viewModel.app
                    val id = schedule.id
                    // Cancel the pending alarm before the schedule row is removed
                    context.getSystemService(AlarmManager::class.java)
                        .cancel(PendingIntent.getBroadcast(context, id.toInt(),
                            Intent(context, AlarmReceiver::class.java).putExtra("schedule_id", id), 201326592))
                    val dao = viewModel.scheduleDao
                    this.scope = scope
                    // Set before the suspending call so that resumption skips the cancel and
                    // delete steps.
                    this.flag = true
                    val outcome = RoomCalls.performSuspending(this, dao.database, false, true, ScheduleStatement(id, 16.toByte()))
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                val status = schedule.status
                val filePath = schedule.filePath
                // The recorded file is removed only for finished entries; delete errors are
                // ignored so removal still succeeds.
                if (Equality.areEqual(status, "fertig") && !StringChecks.isBlank(filePath)) {
                    try {
                        File(filePath).delete()
                    } catch (e: Throwable) {
                    }
                }
                return unit
            }
            else -> {
                val messages = viewModel.message
                val scope = this.scope as JobScope?
                ResultKt.throwOnFailure(result)
                // Without a stored token no upload is attempted; the user is told to add one in
                // settings.
                if (StringChecks.isBlank(SecretStore.get("foxhole_app_token"))) {
                    messages.updateState(null, "Kein App-Token hinterlegt (Einstellungen \u203a Foxhole).")
                } else {
                    var space: Any?
                    try {
                        val activeIds = UploadTracker.ACTIVE_IDS
                        space = UploadTracker.fetchServerSpace()
                    } catch (e: Throwable) {
                        space = FailureResult(e)
                    }
                    // A failed space lookup yields null and does not block the upload; only a
                    // known free space under 15 GB does.
                    val info = (if (space is FailureResult) null else space) as ServerSpace?
                    if (info != null && info.freeGb < 15.0) {
                        messages.updateState(null, "Auf dem Server ist zu wenig Platz frei (unter 15 GB).")
                    } else {
                        val activeIds = UploadTracker.ACTIVE_IDS
                        val app: Application = viewModel.app
                        val id = schedule.id
                        val deleteAfter = this.flag
                        UploadTracker.setStatus(id, "wartet \u2026")
                        val builder: WorkRequestBuilder = OneTimeRequestBuilder(UploadWorker::class.java)
                        val idPair = KeyValuePair("id", id)
                        val pairs = arrayOf(idPair, KeyValuePair("del", deleteAfter))
                        val dataBuilder = DataBuilder(2.toByte())
                        // Input data holds two entries: "id" for the schedule and "del" for
                        // whether the file is deleted after upload.
                        for (i in 0 until 2) {
                            val pair = pairs[i]
                            val key = pair.first as String
                            dataBuilder.put(pair.second, key)
                        }
                        val data = dataBuilder.build()
                        builder.spec.input = data
                        val defaultRequest = NetworkRequestSpec.DEFAULT
                        val requiredTriggers = LinkedHashSet<Any?>()
                        val networkRequest = NetworkRequestSpec(null)
                        val triggers: Set<*> = if (Build.VERSION.SDK_INT >= 24) CollectionsUtil.toSet(requiredTriggers) else EmptySetValue.INSTANCE
                        // Network type 2 requires an unmetered connection in WorkManager's
                        // ordering of network types.
                        val constraints = WorkConstraints(networkRequest, 2, false, false, false, false, -1L, -1L, triggers)
                        builder.spec.constraints = constraints
                        builder.backoffCriteriaSet = true
                        val spec = builder.spec
                        // Backoff policy 1 is linear in WorkManager's ordering.
                        spec.backoffPolicy = 1
                        val tag = WorkSpecRecord.TAG
                        // Backoff of 30 s, kept within the allowed range
                        spec.backoffDelay = RangeUtil.coerceIn(30000L, 10000L, 18000000L)
                        val request = builder.build() as OneTimeRequest
                        val manager = WorkManagerHandle.getInstance(app)
                        val uniqueName = Strings.withPrefix(id, "upload-")
                        val requests = Lists.of(request)
                        // Unique work named "upload-<id>"; policy 2 keeps an existing queued
                        // upload for the same id instead of adding another.
                        WorkChain(manager, uniqueName, 2, requests, 0).enqueue()
                        val text = "Upload gestartet: " + schedule.title + " \u2013 l\u00e4uft auch im Hintergrund weiter."
                        messages.updateState(null, text)
                    }
                }
                return unit
            }
        }
    }

    constructor(viewModel: ScheduleViewModel, schedule: ScheduleEntry, continuation: ContinuationHandle?) : super(2, continuation) {
        this.variant = 0
        this.viewModel = viewModel
        this.schedule = schedule
    }
}
