/*
 * Links a request to an EventDispatcher owner. dispatch forwards events to the owner, and isActive
 * needs both an owner and an active guard. release closes the owner, clears its queue and drops
 * the references held here.
 */
package unnamed;

public final class ScopeUpdate {

    public int flags;

    public Guard guard;

    public Response response;

    public Request request;

    public SuspendFunction2 callback;

    public int retryCount;

    public EventDispatcher owner;

    public ScopeUpdate(EventDispatcher eventDispatcher) {
        this.owner = eventDispatcher;
    }

    public final boolean isActive() {
        Guard guard;
        return this.owner != null && (guard = this.guard) != null && guard.isActive();
    }

    public final DispatchResult dispatch(Object obj) {
        DispatchResult result;
        EventDispatcher eventDispatcher = this.owner;
        // Without an owner, or when the owner returns null, the result is IGNORED; after release
        // this is always the case.
        return (eventDispatcher == null || (result = eventDispatcher.dispatchTo(this, obj)) == null) ? DispatchResult.IGNORED : result;
    }

    public final void release() {
        EventDispatcher eventDispatcher = this.owner;
        if (eventDispatcher != null) {
            eventDispatcher.closed = true;
            eventDispatcher.queue.clear();
        }
        this.owner = null;
        this.response = null;
        this.request = null;
        this.callback = null;
    }

    public final void setFlag(boolean z) {
        // Sets or clears bit 32 only, since -33 has every bit but 32; flags 37 with false becomes
        // 5.
        this.flags = z ? this.flags | 32 : this.flags & -33;
    }
}
