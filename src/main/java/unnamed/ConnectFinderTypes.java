/*
 * Declares the connection-racing types: a planner that hands out plans and keeps deferred ones,
 * plans that connect and report a ConnectResult, and a task that runs one plan for a
 * ConnectFinder. A ConnectFailure is a plan already resolved to its failure, so it is never ready.
 * ConnectTask.computeDuration always throws UnsupportedOperationException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

import okhttp3.HttpUrl;

/*
 * Stand-in: the OkHttp 5 types that ConnectFinder (OkHttp 5's FastFallbackExchangeFinder, which races
 * connection attempts; the build runs on OkHttp 4, which has none) takes: the route planner, its
 * plans and their results, the connect task, with only the members ConnectFinder uses. Nothing in the
 * build makes a ConnectFinder; a plan's own work is not in the first commit.
 */
interface ConnectionFinder {
    PooledConnection awaitResult();

    CallPlanner getCall();
}

/** OkHttp 5's RoutePlanner: the plans deferred for a retry, the address and the call that owns it. */
abstract class CallPlanner {
    /**
     * Plans set aside for a later retry, kept in insertion order. The field is final, so the deque
     * is never replaced.
     */
    final ArrayDeque<ConnectPlan> deferredPlans = new ArrayDeque<>();
    CallAddress address;
    CallOwner owner;

    abstract boolean hasNext(PooledConnection failedConnection);

    abstract ConnectPlan plan();
}

final class CallAddress {
    HttpUrl url;
}

final class CallOwner {
    boolean canceled;
}

interface ConnectPlan {
    boolean isReady();

    void cancel();

    ConnectPlan retry();

    ConnectResult finishConnect();

    PooledConnection handleSuccess();
}

final class ConnectResult {
    final ConnectPlan plan;
    final ConnectPlan nextPlan;
    final Throwable throwable;

    /** Kotlin's default-argument form: the plan alone. */
    ConnectResult(ConnectPlan plan, Object unused, int defaults) {
        // The unused argument and the defaults mask are ignored, and the result has no next plan
        // and no failure.
        this(plan, null, (Throwable) null);
    }

    ConnectResult(ConnectPlan plan, ConnectPlan nextPlan, Throwable throwable) {
        this.plan = plan;
        this.nextPlan = nextPlan;
        this.throwable = throwable;
    }
}

/** OkHttp 5's FailedPlan: a plan that could not be made, holding its failure as the result. */
final class ConnectFailure implements ConnectPlan {
    final ConnectResult result;

    ConnectFailure(Throwable failure) {
        // The result names this failure as its own plan, with no next plan.
        this.result = new ConnectResult(this, null, failure);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void cancel() {
        // Every operation other than isReady and reading result throws IllegalStateException.
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public ConnectPlan retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public ConnectResult finishConnect() {
        throw new IllegalStateException("unexpected call");
    }

    @Override
    public PooledConnection handleSuccess() {
        throw new IllegalStateException("unexpected call");
    }
}

final class ConnectTask extends NamedTimeSource {
    final ConnectPlan plan;
    final ConnectFinder finder;

    ConnectTask(String name, ConnectPlan plan, ConnectFinder finder) {
        super(name, true);
        this.plan = plan;
        this.finder = finder;
    }

    @Override
    public long computeDuration() {
        throw new UnsupportedOperationException("A plan's TCP connect is not in the first commit");
    }
}

final class PooledConnection {}

final class FatalError extends IOException {}

final class SelectionEntry {}

final class StreamEntry {}

final class Version {
    /**
     * Built once at class load from OkHttp's VERSION constant, giving "okhttp/" followed by that
     * version.
     */
    static final String NAME = "okhttp/" + okhttp3.OkHttp.VERSION;
}
