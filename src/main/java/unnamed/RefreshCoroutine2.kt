/*
 * Passes the holder, together with the stored scope, source, block and handler, to handleEvents.
 */
package unnamed

class RefreshCoroutine2(
    val scope: CoroutineScope,
    val dataSource: DensityGate,
    val block: SettingsContent,
    val onError: OnErrorHandler
) {
    suspend operator fun invoke(holder: ChannelHolder) {
        handleEvents(holder, scope, dataSource, block, onError)
    }
}
