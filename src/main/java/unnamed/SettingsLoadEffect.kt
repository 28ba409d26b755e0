package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The performance section's launched effect (kind 1). What it loads is not in the first commit
 * (it belongs to PlayerViewModel's settings); until then it ends at once.
 */
class SettingsLoadEffect(
    @JvmField val kind: Byte,
    @JvmField val argument: Any?,
    @JvmField val viewModel: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
