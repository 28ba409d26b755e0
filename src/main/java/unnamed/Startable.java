/*
 * Implementers supply all four calls, and suspendUntil returns a bare Object that callers must
 * cast before use.
 */
package unnamed;

/* Stand-in: a request's lifecycle delegate as LifecycleObserverAdapter implements it (release, start, stop, and
   suspending until the lifecycle is started). */
public interface Startable {
    void release();

    void start();

    void stop();

    Object suspendUntil(Awaitable awaitable);
}
