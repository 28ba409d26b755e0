/*
 * Reads the size of Coil's disk cache for the application on the IO dispatcher and stores it in
 * the view model's uiPerformance state.
 */
package unnamed

import coil.Coil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The performance section's launched effect (kind 1): the image cache's size on disk (Coil's) for "Belegt: … MB". */
class SettingsLoadEffect(
    @JvmField val kind: Byte,
    @JvmField val argument: Any?,
    @JvmField val viewModel: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When no disk cache is configured, diskCache is null and 0 is stored. The assignment runs
        // after withContext returns, back in the effect's own coroutine context.
        viewModel.uiPerformance.value = withContext(Dispatchers.IO) { Coil.imageLoader(viewModel.getApplication()).diskCache?.size ?: 0L }
    }
}
