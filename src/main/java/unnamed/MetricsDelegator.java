/*
 * Fans one window's frame-metrics callback out to a list of listeners. On each frame the list is
 * copied under the delegator's own lock. Every listener then gets the same window, metrics and
 * drop count.
 */
package unnamed;

import android.os.Handler;
import android.view.FrameMetrics;
import android.view.Window;

import java.util.ArrayList;

/**
 * The one frame-metrics listener a window carries (under its decor view's metricsDelegator tag):
 * it hands each frame's metrics to the listeners added through AndroidCompat, on one shared
 * handler thread.
 */
public final class MetricsDelegator implements Window.OnFrameMetricsAvailableListener {
    public static Handler handler;
    public final ArrayList listeners;

    public MetricsDelegator(ArrayList listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCount) {
        Object[] current;
        synchronized (this) {
            // Because the list is copied under the lock, it may change while listeners run without
            // breaking the loop. The listeners also run with the lock released.
            current = listeners.toArray();
        }
        // Each element must implement OnFrameMetricsAvailableListener, or the cast throws.
        for (Object listener : current) {
            ((Window.OnFrameMetricsAvailableListener) listener).onFrameMetricsAvailable(window, frameMetrics, dropCount);
        }
    }
}
