/*
 * Creates notification builders for the "fox_remind" channel, alongside two channel methods whose
 * bodies are empty.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

public abstract class ReminderNotifications {
    public static Notification.Builder createReminderBuilder(Context context) {
        return new Notification.Builder(context, "fox_remind");
    }

    public static void prepareChannel() {
    }

    public static void clearChannel() {
    }
}
