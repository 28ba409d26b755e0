/*
 * Gathers the small types that the cleanup task's kinds reach: UI nodes and value holders, a
 * work-request action, a view of WorkManagerImpl's parts, JobScheduler helpers and a Room reset
 * path. For the default kind, WorkManagerRef reads the database, context, configuration and
 * schedulers once. JobSchedulers then gives the platform scheduler scoped to WorkManager's
 * namespace, and SchedulerUtil passes the three parts to WorkManager's Schedulers.schedule.
 * WorkSpecStore pairs the database with a ResetStatement, so that the acquire, execute and release
 * cycle of a shared statement ends in the WorkSpec DAO's resetScheduledState.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

/*
 * Stand-in: the thinnest classes under the names that WorkCleanupTask's kinds use and that no
 * first-commit file or served package holds under that name. Its default kind is WorkManager's
 * rescheduleEligibleWork inlined: those names hand to WorkManager 2.9 where it has the member.
 */

/* Kinds 0-4: text-field and selection nodes of the UI toolkit (Compose keeps them internal). */
abstract class SelectionNode extends ModifierNode {}
class TextValueHolder {}
abstract class InputHost {
    android.view.View view;
}
abstract class EditorNode extends ModifierNode {
    Object pending;
}
final class FallbackValues {
    static final Object DEFAULT = null;
}
final class DrawInvalidation {
    static void invalidate(ModifierNode node) {
        throw new UnsupportedOperationException("DrawInvalidation: the UI stand-in has no draw invalidation of a node");
    }
}
final class LayoutInvalidation {
    static void invalidate(ModifierNode node) {
        throw new UnsupportedOperationException("LayoutInvalidation: the UI stand-in has no layout invalidation of a node");
    }
}
final class ValueBox {
    Object value;
}

/* Kind 6: a work request handed to an action whose body is not in the first commit. */
class WorkRequestRef {}
final class WorkActions {
    static void run(WorkRequestRef request) {
        throw new UnsupportedOperationException("WorkActions.run: its body is not in the first commit");
    }
}

/* The default kind: WorkManagerImpl's parts, read through its getters. */
final class WorkManagerRef {
    final WorkDatabase database;
    final Context context;
    final androidx.work.Configuration configuration;
    final java.util.List<androidx.work.impl.Scheduler> schedulers;

    /**
     * Each field is read through its getter once, here, and the fields are final, so they are
     * never reassigned afterwards.
     */
    WorkManagerRef(androidx.work.impl.WorkManagerImpl workManager) {
        database = workManager.getWorkDatabase();
        context = workManager.getApplicationContext();
        configuration = workManager.getConfiguration();
        schedulers = workManager.getSchedulers();
    }
}

/* SystemJobScheduler's helpers (private in WorkManager 2.9) and its job namespace (API 34). */
final class JobSchedulerUtil {
    /**
     * tagWithPrefix builds a tag with WorkManager's log prefix around the scheduler's name, so
     * these log lines group with the scheduler's own.
     */
    static final String TAG = androidx.work.Logger.tagWithPrefix("SystemJobScheduler");

    static ArrayList getPendingJobs(Context context, JobScheduler jobScheduler) {
        throw new UnsupportedOperationException("JobSchedulerUtil.getPendingJobs: SystemJobScheduler keeps it private");
    }

    /**
     * Cancels through whichever scheduler is passed in, so a scheduler from JobSchedulers.forWork
     * cancels only the id inside its namespace.
     */
    static void cancelJob(JobScheduler jobScheduler, int id) {
        jobScheduler.cancel(id);
    }
}
final class JobSchedulers {
    static JobScheduler forWork(Context context) {
        // getSystemService with the job scheduler's service name returns the platform
        // JobScheduler. forNamespace then limits schedule, cancel and pending-job queries to
        // WorkManager's namespace, so jobs scheduled outside that namespace are not seen. A null
        // service throws NullPointerException at forNamespace.
        return ((JobScheduler) context.getSystemService("jobscheduler")).forNamespace("androidx.work.systemjobscheduler");
    }
}
final class SchedulerUtil {
    /**
     * Delegates unchanged to WorkManager's Schedulers.schedule, taking the same three parts that
     * WorkManagerRef holds.
     */
    static void schedule(androidx.work.Configuration configuration, WorkDatabase database, java.util.List<androidx.work.impl.Scheduler> schedulers) {
        androidx.work.impl.Schedulers.schedule(configuration, database, schedulers);
    }
}

/* WorkSpecDao's reset of the scheduled state, as its inlined body reads it: the database and a shared statement that runs the DAO's reset. */
final class WorkSpecStore {
    final androidx.room.RoomDatabase database;
    final SharedStatement resetStatement;

    WorkSpecStore(WorkDatabase database) {
        this.database = database;
        // Built here so that the store and its statement always share one database.
        this.resetStatement = new ResetStatement(database);
    }
}
/**
 * Serves as both the shared statement and the compiled statement it hands out. Acquire, bind and
 * release therefore do nothing, and only executeUpdateDelete does any work.
 */
final class ResetStatement extends SharedStatement implements CompiledStatement {
    final WorkDatabase database;

    ResetStatement(WorkDatabase database) {
        this.database = database;
    }

    @Override
    public CompiledStatement acquire() {
        // Returns itself, so there is no pool and every acquirer gets this same instance.
        return this;
    }

    /**
     * There is nothing to free, because acquire handed out this object itself.
     */
    @Override
    public void release(CompiledStatement statement) {}

    /**
     * Bindings are ignored; the DAO's reset takes no arguments from here.
     */
    @Override
    public void bindString(String value, int index) {}

    @Override
    public int executeUpdateDelete() {
        // Returns the DAO's count of rows it reset; for example, three WorkSpecs marked as
        // scheduled give 3.
        return database.workSpecDao().resetScheduledState();
    }
}
