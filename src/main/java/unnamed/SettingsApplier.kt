/*
 * Runs a settings-apply block with the store as coroutine context and returns that block's result.
 */
package unnamed

class SettingsApplier(
    private val store: SettingsStore,
    private val source: SettingsSource,
    private val enabled: Boolean,
    private val forceRefresh: Boolean,
    private val config: Action2
) {
    suspend fun apply(): Any? {
        val block = SettingsApplyBlock(source, enabled, forceRefresh, config)
        return kotlinx.coroutines.withContext(store, block)
    }
}
