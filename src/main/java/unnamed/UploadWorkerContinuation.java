/*
 * Continuation frame for UploadWorker.doWork that holds the resumed result and saved locals, then
 * calls doWork again with itself to continue.
 */
package unnamed;

import site.pk187.foxplayer.sched.UploadWorker;

public final class UploadWorkerContinuation extends ContinuationBase {
   public final UploadWorker worker;
   public Object result;
   public int label;
   public String tag;
   public RecordingInfo sourceFile;
   public long resumePoint;
   public boolean finished;

   public UploadWorkerContinuation(UploadWorker worker, ContinuationBase completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      // Setting the sign bit of label flags this frame as being resumed before doWork is called
      // again.
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
