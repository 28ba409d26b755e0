/*
 * Races connection attempts for one call. startConnect asks the planner for the next plan: it
 * returns a result at once if the plan is already ready or failed while planning, and otherwise
 * records the plan in pendingConnects and schedules a ConnectTask on a fresh client queue.
 * awaitResult loops, starting a new attempt when none is pending or the 250 ms stagger has passed,
 * and otherwise waits on connectQueue for a finished ConnectResult. The first clean result cancels
 * every other attempt and returns its connection. IOExceptions are collected, with later ones
 * attached to the first as suppressed, and that first one is thrown when nothing is left to try.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public final class ConnectFinder implements ConnectionFinder {
    public final Object call;
    public final Object client;
    /**
     * Starts at Long.MIN_VALUE. The first pass of awaitResult still starts a connect because
     * pendingConnects is empty at that point.
     */
    public long nextAttemptNanos;
    public final Object pendingConnects;
    public final Serializable connectQueue;

    public ConnectFinder(CallPlanner call, Client client) {
        // getClass() acts as a null check: a null client throws NullPointerException before any
        // field is assigned.
        client.getClass();
        this.call = call;
        this.client = client;
        nextAttemptNanos = Long.MIN_VALUE;
        pendingConnects = new CopyOnWriteArrayList<>();
        connectQueue = new LinkedBlockingDeque<>();
    }

    /**
     * Cancels every pending attempt. For each cancelled attempt whose retry() yields a plan, that
     * plan is appended to the back of the planner's deferredPlans. Iterating a
     * CopyOnWriteArrayList walks a snapshot, so the loop is unaffected by concurrent adds or
     * removes.
     */
    public void cancelPending() {
        CopyOnWriteArrayList list = (CopyOnWriteArrayList) this.pendingConnects;
        Iterator it = list.iterator();
        it.getClass();
        while (it.hasNext()) {
            ConnectPlan plan = (ConnectPlan) it.next();
            plan.cancel();
            ConnectPlan retry = plan.retry();
            if (retry == null) {
                continue;
            }
            ((CallPlanner) call).deferredPlans.addLast(retry);
        }
        // Emptying the list lets awaitResult's loop condition see that no attempts are in flight.
        list.clear();
    }

    /**
     * Returns a result only when the new plan is ready immediately or failed while planning. In
     * every other case, including when the planner has no more plans, it returns null and the
     * outcome arrives later through connectQueue.
     */
    public ConnectResult startConnect() {
        CallPlanner planner = (CallPlanner) this.call;
        if (planner.hasNext(null)) {
            ConnectPlan plan;
            try {
                // Any Throwable from planning is wrapped in a ConnectFailure, so it comes back as
                // that failure's result instead of escaping startConnect.
                plan = planner.plan();
            } catch (Throwable e) {
                plan = new ConnectFailure(e);
            }
            if (plan.isReady()) {
                return new ConnectResult(plan, null, 6);
            }
            if (plan instanceof ConnectFailure) {
                return ((ConnectFailure) plan).result;
            }
            ((CopyOnWriteArrayList) pendingConnects).add(plan);
            // For host h the queue name is Version.NAME + " connect " + h. The task is scheduled
            // with a delay of 0, so it may start immediately.
            String name = Version.NAME + " connect " + planner.address.url.host();
            ((Client) client).newQueue().schedule(new ConnectTask(name, plan, this), 0L);
        }
        return null;
    }

    @Override
    public PooledConnection awaitResult() {
        try {
            IOException firstException = null;
            try {
                // Loops while attempts are in flight or the planner can still produce one. When
                // both run out without success, control falls through to throwing the first
                // collected exception.
                while (!((CopyOnWriteArrayList) this.pendingConnects).isEmpty() || ((CallPlanner) call).hasNext(null)) {
                    // Cancellation of the owning call is checked at the top of every pass, so it
                    // is noticed at most one wait later.
                    if (((CallPlanner) call).owner.canceled) {
                        throw new IOException("Canceled");
                    }
                    RunnerBackend backend = ((Client) client).backend;
                    long now = System.nanoTime();
                    long waitTimeout = nextAttemptNanos - now;
                    ConnectResult connectResult;
                    // While attempts are in flight and the stagger time has not yet passed, no new
                    // attempt starts. Otherwise one starts, and the next start is pushed
                    // 250,000,000 ns ahead. For example, an attempt starts at t=0; if none has
                    // finished by t=250 ms, a second attempt starts alongside it.
                    if (!((CopyOnWriteArrayList) this.pendingConnects).isEmpty() && waitTimeout > 0L) {
                        connectResult = null;
                    } else {
                        connectResult = startConnect();
                        waitTimeout = 250000000L;
                        nextAttemptNanos = now + 250000000L;
                    }
                    if (connectResult == null) {
                        TimeUnit unit = TimeUnit.NANOSECONDS;
                        CopyOnWriteArrayList pending = (CopyOnWriteArrayList) this.pendingConnects;
                        if (!pending.isEmpty()
                                && (connectResult = (ConnectResult) ((LinkedBlockingDeque) connectQueue).poll(waitTimeout, unit)) != null) {
                            pending.remove(connectResult.plan);
                        } else {
                            connectResult = null;
                        }
                        if (connectResult == null) {
                            continue;
                        }
                    }
                    ConnectPlan next = connectResult.nextPlan;
                    int done = 0;
                    // A result with neither a follow-up plan nor an error counts as a success so
                    // far, so all other attempts are cancelled before it is finished.
                    if ((next == null && connectResult.throwable == null ? 1 : 0) != 0) {
                        cancelPending();
                        // A plan that is not yet ready is finished here. Its outcome may still
                        // carry an error or a next plan, in which case it falls through to the
                        // handling below like any other result.
                        if (!connectResult.plan.isReady()) {
                            connectResult = connectResult.plan.finishConnect();
                        }
                        if (connectResult.nextPlan == null && connectResult.throwable == null) {
                            done = 1;
                        }
                        if (done != 0) {
                            return connectResult.plan.handleSuccess();
                        }
                    }
                    Throwable cause = connectResult.throwable;
                    if (cause != null) {
                        // Only IOExceptions are collected. Any other throwable ends the search at
                        // once, after the finally block cancels pending attempts.
                        if (!(cause instanceof IOException)) {
                            throw cause;
                        }
                        if (firstException == null) {
                            firstException = (IOException) cause;
                        } else {
                            CoroutineBuilders.addSuppressed(firstException, cause);
                        }
                        // A FatalError stops the search immediately instead of waiting for the
                        // remaining attempts or plans.
                        if ((IOException) cause instanceof FatalError) {
                            break;
                        }
                    }
                    ConnectPlan retry = connectResult.nextPlan;
                    // A follow-up plan goes to the front of deferredPlans, so it is tried before
                    // the retries that cancelPending appends at the back.
                    if (retry != null) {
                        ((CallPlanner) call).deferredPlans.addFirst(retry);
                    }
                }
            } finally {
                // Runs on every exit, whether success, cancellation or error, so no scheduled
                // attempt is left pending.
                cancelPending();
            }
            firstException.getClass();
            throw firstException;
        } catch (Throwable thrown) {
            // Rethrows a checked IOException unwrapped, even though awaitResult declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public CallPlanner getCall() {
        return (CallPlanner) call;
    }

    public ConnectFinder(SelectionEntry[] call, boolean[] client, StreamEntry[] pendingConnects, boolean[] connectQueue,
            long nextAttemptNanos) {
        this.call = call;
        this.client = client;
        this.pendingConnects = pendingConnects;
        this.connectQueue = connectQueue;
        this.nextAttemptNanos = nextAttemptNanos;
    }

    /**
     * Because T is erased, the cast does not check the type at runtime, so any Throwable, checked
     * or not, is thrown as is. The RuntimeException return type exists only so callers can write
     * "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
