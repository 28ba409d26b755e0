/*
 * Implementers supply the Application, a ChannelDao and a message state holding a nullable string.
 */
package unnamed

import android.app.Application

/** What UploadJob needs of the view model that starts it: the app, the schedule DAO and the message line. */
interface ScheduleViewModel {
    val app: Application
    val scheduleDao: ChannelDao
    val message: MutableState<String?>
}
