package site.pk187.foxplayer.sched

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.io.File
import unnamed.AppContextHolder
import unnamed.RecordingUploader
import site.pk187.foxplayer.UploadException
import site.pk187.foxplayer.data.FoxDb

/**
 * Lädt eine Aufnahme hoch, aktualisiert ihren Status und löscht auf Wunsch die lokale Datei.
 * Fehlgeschlagene Uploads werden bis zum 20. Versuch wiederholt.
 */
class UploadWorker(ctx:Context, params:WorkerParameters):CoroutineWorker(ctx,params){
  override suspend fun doWork():Result{
    val id=inputData.getLong("id",0L)
    val del=inputData.getBoolean("del",false)
    AppContextHolder.context=applicationContext
    val dao=FoxDb.get(applicationContext).channelDao()
    // A missing recording fails without retry, since retrying cannot make the row appear.
    val r=dao.getSchedule(id) ?: return Result.failure()
    val f=File(r.file)
    return try{
      val name=RecordingUploader.uploadRecording(applicationContext,id,f,RecordingUploader.buildFileName(r))
      RecordingUploader.setProgress(id,"✓ hochgeladen")
      if(del){
        // A failed delete is ignored so the status update below still runs after a successful
        // upload.
        runCatching{f.delete()}
        // The empty file marks the local copy as gone.
        dao.saveSchedule(r.copy(file="",state="hochgeladen"))
      }else{
        dao.saveSchedule(r.copy(state="fertig"))
      }
      Log.i("FoxUpload","Upload fertig: $name")
      Result.success()
    }catch(e:UploadException){
      RecordingUploader.setProgress(id,"✗ ${e.message ?: "Fehler"}")
      // Nur wiederholbare Fehler werden bis zum Versuchslimit erneut versucht
      if(e.retryable && runAttemptCount < 20)Result.retry() else Result.failure()
    }catch(e:Exception){
      RecordingUploader.setProgress(id,"✗ Upload fehlgeschlagen")
      // Unknown errors are always treated as retryable up to the same limit.
      if(runAttemptCount < 20)Result.retry() else Result.failure()
    }
  }
}
