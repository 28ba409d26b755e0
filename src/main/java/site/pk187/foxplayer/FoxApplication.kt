/*
 * Application class that sets up state for the whole process. onCreate passes the application
 * context to two holders and then installs a crash logger. The logger wraps whichever default
 * handler was already set. The class also builds Coil's image loader with the image-size
 * interceptor, and gives WorkManager its configuration. The companion holds the settings holder
 * and a scope for work that must outlive any screen.
 */
package site.pk187.foxplayer

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The application class that the manifest names: it holds what outlives the screens. */
class FoxApplication : Application(), ImageLoaderFactory, androidx.work.Configuration.Provider {
    override fun onCreate() {
        super.onCreate()
        // Both holders get the context first in onCreate, before the crash handler is installed,
        // so code that reads them later in the process finds them set.
        unnamed.AppContextHolder.context = this
        unnamed.Composables.appContext = this // the Dispatcharr credential store
        // Crash reports go to files/crash before the previous handler runs.
        Thread.setDefaultUncaughtExceptionHandler(unnamed.CrashLogger(Thread.getDefaultUncaughtExceptionHandler(), this))
    }

    /** WorkManager starts on its first use with this configuration (the manifest has no initializer). */
    override val workManagerConfiguration get() = androidx.work.Configuration.Builder().build()

    /** Coil's loader: the first commit's ScaleSizeResolver sizes each image as the image-size setting says. */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this).components { add(unnamed.ImageSizeInterceptor(unnamed.ScaleSizeResolver.INSTANCE)) }.build()

    /**
     * appScope runs on a SupervisorJob, so one failing launched job does not cancel the others;
     * nothing here cancels the scope itself.
     */
    companion object {
        /** The app's settings store as DatabaseTask's file filter (kind 4) names it; nothing sets it yet (ConfigHolder.get loads it once). */
        @JvmField
        var config: unnamed.ConfigHolder? = null

        /** Work that must finish after a screen has gone (PlayerViewModel's remote stop) runs here. */
        @JvmField
        val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
