package unnamed

/**
 * The settings route's effect (case 1 of the first commit's AppStartupCoroutine, a grab-bag whose
 * other cases can't compile yet): a playlist chosen there (the view model's pending id) is taken
 * once, and the route goes home.
 */
class SettingsRouteEffect(
    @JvmField val viewModel: PlayerViewModel,
    @JvmField val pending: MutableState3,
    @JvmField val screenMode: MutableState3,
    @JvmField val extra: Any?
) : CoroutineBody {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        if ((pending.value as Number).toLong() != 0L) {
            viewModel.pendingTimestamp.value = 0L
            screenMode.setValue(ScreenMode.HOME)
        }
        return Unit
    }
}
