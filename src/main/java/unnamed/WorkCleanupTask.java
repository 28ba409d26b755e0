package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.view.inputmethod.BaseInputConnection;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

/* Runs one of several small actions; the default case cancels all scheduled jobs and reschedules the work */
public final class WorkCleanupTask implements Function0Ref {
    public final byte caseId;
    public final Object workItem;

    public WorkCleanupTask(Object workItem, byte caseId) {
        this.caseId = caseId;
        this.workItem = workItem;
    }

    @Override
    public final Object invoke() {
        byte caseId = this.caseId;
        int i = 0;
        UnitResult unit = UnitResult.INSTANCE;
        Object workItem = this.workItem;
        switch (caseId) {
            case 0:
                {
                    ModifierNode node = (SelectionNode) workItem;
                    // Reads the value only while the node is attached; otherwise it returns the
                    // default.
                    return node.isAttached() ? NodeUtil.readValue(node) : FallbackValues.DEFAULT;
                }
            case 1:
                return (TextValueHolder) workItem;
            case 2:
                {
                    InputHost host = (InputHost) workItem;
                    return new BaseInputConnection(host.view, false);
                }
            case 3:
                {
                    EditorNode editor = (EditorNode) workItem;
                    // The pending edit is cleared first, and then draw, layout and semantics are
                    // all invalidated.
                    editor.pending = null;
                    DrawInvalidation.invalidate(editor);
                    LayoutInvalidation.invalidate(editor);
                    Helpers.invalidateSemantics(editor);
                    return Boolean.TRUE;
                }
            case 4:
                return ((ValueBox) workItem).value;
            case 5:
                ((StateOwner) workItem).tick.setValue(unit);
                return unit;
            case 6:
                WorkActions.run((WorkRequestRef) workItem);
                return unit;
            default:
                {
                    WorkManagerRef workManager = (WorkManagerRef) workItem;
                    WorkDatabase database = workManager.database;
                    Context context = workManager.context;
                    String tag = JobSchedulerUtil.TAG;
                    // On API 34 and above, jobs in the work-specific namespace are cancelled as
                    // well.
                    if (Build.VERSION.SDK_INT >= 34) {
                        JobSchedulers.forWork(context).cancelAll();
                    }
                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                    ArrayList list = JobSchedulerUtil.getPendingJobs(context, jobScheduler);
                    // Every pending job found in the scheduler is cancelled by id.
                    if (list != null && !list.isEmpty()) {
                        int size = list.size();
                        while (i < size) {
                            Object job = list.get(i);
                            i++;
                            JobSchedulerUtil.cancelJob(jobScheduler, ((JobInfo) job).getId());
                        }
                    }
                    WorkSpecStore store = new WorkSpecStore(database);
                    androidx.room.RoomDatabase room = store.database;
                    // Database access must not happen on the main thread.
                    room.assertNotMainThread();
                    SharedStatement resetStatement = store.resetStatement;
                    CompiledStatement statement = resetStatement.acquire();
                    try {
                        room.beginTransaction();
                        try {
                            // The reset runs inside a transaction, and the statement is always
                            // handed back to the pool afterwards.
                            statement.executeUpdateDelete();
                            room.setTransactionSuccessful();
                        } finally {
                            room.endTransaction();
                        }
                    } finally {
                        resetStatement.release(statement);
                    }
                    // Work is rescheduled only after all jobs are cancelled and the stored state
                    // is reset.
                    SchedulerUtil.schedule(workManager.configuration, database, workManager.schedulers);
                    return unit;
                }
        }
    }
}
