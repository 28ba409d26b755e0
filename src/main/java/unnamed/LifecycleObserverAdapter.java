/*
 * Ties a completion to a lifecycle host. start registers this observer, stop unregisters it, and
 * when the host reports destroy, the completion is completed with null. The other lifecycle
 * callbacks and release do nothing. suspendUntil hands the awaitable and the host to a helper.
 */
package unnamed;

public final class LifecycleObserverAdapter implements LifecycleBinding, Startable {
    public final LifecycleHost lifecycle;
    public final Completion completion;

    public LifecycleObserverAdapter(LifecycleHost lifecycleHost, Completion completion) {
        this.lifecycle = lifecycleHost;
        this.completion = completion;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onCreate(LifecycleSource lifecycleSource) {
    }

    @Override
    public final void onDestroy(LifecycleSource lifecycleSource) {
        // The completion receives null, so it carries no value, only the signal that the host was
        // destroyed.
        this.completion.complete(null);
    }

    @Override
    public final void onPause(LifecycleSource lifecycleSource) {
    }

    @Override
    public final void onResume(LifecycleSource lifecycleSource) {
    }

    @Override
    public final void onStart(LifecycleSource lifecycleSource) {
    }

    @Override
    public final void onStop(LifecycleSource lifecycleSource) {
    }

    @Override
    public final void start() {
        this.lifecycle.register(this);
    }

    @Override
    public final void stop() {
        this.lifecycle.unregister(this);
    }

    @Override
    public final Object suspendUntil(Awaitable awaitable) {
        return JsonUtils.await(this.lifecycle, awaitable);
    }
}
