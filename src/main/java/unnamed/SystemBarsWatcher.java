/*
 * Registers a frame-metrics listener on a window and logs every frame whose total duration exceeds
 * two frame intervals at the display's refresh rate. Toggle owns the registration: setEnabled adds
 * or removes the listener, and the callbacks arrive on the main looper. The log line names the
 * owner's class.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.FrameMetrics;
import android.view.Window;

/**
 * Watches a window's frame times while the activity is in front (MainActivity switches it on in
 * onResume and off in onPause) and logs frames that took more than twice a frame's time, as
 * androidx.metrics' JankStats does.
 */
public final class SystemBarsWatcher {
    public final Window window;
    public final Object owner;
    public final Toggle toggle = new Toggle();
    public boolean active;

    public SystemBarsWatcher(Window window, Object owner) {
        this.window = window;
        this.owner = owner;
    }

    public final class Toggle implements Window.OnFrameMetricsAvailableListener {
        private boolean enabled;

        public void setEnabled(boolean on) {
            // Ignoring a repeated value keeps the listener registered at most once and never
            // removes a listener that was not added.
            if (on == enabled) return;
            enabled = on;
            if (on) {
                window.addOnFrameMetricsAvailableListener(this, new Handler(Looper.getMainLooper()));
            } else {
                window.removeOnFrameMetricsAvailableListener(this);
            }
        }

        @Override
        public void onFrameMetricsAvailable(Window w, FrameMetrics metrics, int dropCount) {
            // Falls back to 60 Hz while the decor view has no display.
            float refresh = w.getDecorView().getDisplay() != null ? w.getDecorView().getDisplay().getRefreshRate() : 60f;
            long total = metrics.getMetric(FrameMetrics.TOTAL_DURATION);
            // At 60 Hz, 1e9 / 60f truncates to 16,666,666 ns, so frames longer than 33,333,332 ns
            // (about 33 ms) are logged. The logged milliseconds are truncated.
            if (total > 2 * (long) (1_000_000_000L / refresh)) {
                Log.d("FoxPlayer", owner.getClass().getSimpleName() + ": langsames Bild, " + total / 1_000_000L + " ms");
            }
        }
    }
}
