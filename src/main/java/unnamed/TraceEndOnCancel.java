/*
 * Completion handler taking a Throwable. It records a CodedException's code into the shared state,
 * and when tracing is on it ends the async trace section named traceName, using a cookie taken
 * from the owner's token.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import java.lang.reflect.Method;

public final class TraceEndOnCancel extends kotlin.jvm.internal.Lambda implements ContentSlot {
    public final ResultState state;
    public final boolean traceEnabled;
    public final String traceName;
    public final TraceKey owner;

    public TraceEndOnCancel(ResultState state, boolean traceEnabled, String traceName, TraceKey owner) {
        super(1);
        this.state = state;
        this.traceEnabled = traceEnabled;
        this.traceName = traceName;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable it = (Throwable) p1;
        if (it instanceof CodedException) {
            int code = ((CodedException) it).code;
            // compareAndSet only succeeds while the code is still -256, so the first reported code
            // wins; a null Throwable skips this step.
            state.code.compareAndSet(-256, code);
        }

        if (traceEnabled && traceName != null) {
            // Async sections are matched by name and cookie, so both must equal those given when
            // the section began.
            int cookie = owner.token.hashCode();
            String name = TraceHelper.truncateSectionName(traceName);
            if (Build.VERSION.SDK_INT >= 29) {
                TraceApi29.endAsyncSection(name, cookie);
            } else {
                // Older releases reach Trace.asyncTraceEnd through reflection
                try {
                    Method method = TraceHelper.asyncTraceEndMethod;
                    // The Method is looked up once and cached in a static field; a lookup or
                    // invoke failure is logged, not rethrown.
                    if (method == null) {
                        method = Trace.class.getMethod("asyncTraceEnd", long.class, String.class, int.class);
                        TraceHelper.asyncTraceEndMethod = method;
                    }
                    method.invoke(null, TraceHelper.traceTag, name, cookie);
                } catch (Exception e) {
                    TraceHelper.logReflectionFailure("asyncTraceEnd", e);
                }
            }
        }
        return UnitObject.UNIT;
    }
}
