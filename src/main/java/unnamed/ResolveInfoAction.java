/*
 * Callback that, given a ResourceHandle, passes the stored context, ResolveInfo, enabled flag,
 * package name and a ValidationUtil built from the timestamp to the shared launch handler, then
 * closes the handle and returns the unit value.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ResolveInfoAction implements Action2 {
    public final Context context;
    public final ResolveInfo info;
    public final boolean enabled;
    public final String packageName;
    public final long timestamp;

    public ResolveInfoAction(Context context, ResolveInfo info, boolean enabled, String packageName, long timestamp) {
        super();
        this.context = context;
        this.info = info;
        this.enabled = enabled;
        this.packageName = packageName;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        ResourceHandle resourceHandle = (ResourceHandle) obj;
        // The handler is read from Dependencies on each call rather than captured at construction.
        LaunchHandler dispatcher = Dependencies.launchHandler;
        Boolean isEnabled = enabled;
        ValidationUtil validation = new ValidationUtil(timestamp);
        dispatcher.handleLaunch(this.context, this.info, isEnabled, packageName, validation);
        resourceHandle.close();
        return UnitObject.UNIT;
    }
}
