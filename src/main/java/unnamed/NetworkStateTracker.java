/*
 * Process-wide holder of an integer state that passes each change on to registered listeners.
 * getInstance lazily builds the single instance, and its constructor hands a ContextTask to the
 * default executor. setState first drops listener entries whose reference has cleared. It then
 * updates the state under the lock and, when the state changed, posts a ListenerTask for each
 * listener on that listener's own executor. getState reads the value under the same lock.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class NetworkStateTracker {
    public static NetworkStateTracker instance;

    public int state;

    public final Executor executor;

    public final CopyOnWriteArrayList<ListenerRef> listeners;

    public final Object lock = new Object();

    public boolean initialized;

    public NetworkStateTracker(Context context) {
        executor = CoreUtils.defaultExecutor();
        listeners = new CopyOnWriteArrayList<>();
        state = 0;

        executor.execute(new ContextTask(this, context, (byte) 24));
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one tracker; only the first
     * call uses the context.
     */
    public static synchronized NetworkStateTracker getInstance(Context context) {
        NetworkStateTracker networkStateTracker = instance;

        if (networkStateTracker == null) {
            networkStateTracker = new NetworkStateTracker(context);
            instance = networkStateTracker;
        }
        return networkStateTracker;
    }

    public final int getState() {
        synchronized (lock) {
            return state;
        }
    }

    public final void setState(int i) {
        // Removing during this loop is allowed because a CopyOnWriteArrayList iterator walks a
        // snapshot.
        for (ListenerRef listenerRef : listeners) {
            if (listenerRef.listenerRef.get() == null) {
                listeners.remove(listenerRef);
            }
        }

        Iterator<ListenerRef> iterator;
        synchronized (lock) {
            // The initialized flag makes the first call notify even when the new value equals the
            // starting 0.
            if (initialized && state == i) {
                return;
            }
            initialized = true;
            state = i;
            // Taken inside the lock so the snapshot matches the state just written.
            iterator = listeners.iterator();
        }

        // listeners are notified outside the lock
        while (iterator.hasNext()) {
            ListenerRef listenerRef = iterator.next();
            listenerRef.executor.execute(new ListenerTask(listenerRef, (byte) 24));
        }
    }
}
