/*
 * Builds a notification from the shared reminder builder and checks that it is posted to the
 * reminder channel and keeps the title set on the builder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReminderNotificationsTest {
    @Test
    public void reminderNotificationsGoToTheReminderChannel() {
        Context context = RuntimeEnvironment.getApplication();
        Notification n = ReminderNotifications.createReminderBuilder(context).setContentTitle("Tagesschau").build();
        // The test never sets a channel, so the channel id can only come from
        // createReminderBuilder itself.
        assertEquals("fox_remind", n.getChannelId());
        assertEquals("Tagesschau", n.extras.getString(Notification.EXTRA_TITLE));
    }
}
