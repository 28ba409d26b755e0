/*
 * A suspend effect object that holds the view model, the programme and the state to fill. invoke
 * returns Unit at once: it never suspends and never writes the info.
 */
package unnamed

/** Kind 8: the now-playing panel's title lookup for its programme (poster, TMDB rating, overview). No TMDB client is in the build, so the info stays empty. */
class MovieInfoEffect(
    @JvmField val viewModel: PlayerViewModel,
    @JvmField val programme: Program,
    @JvmField val info: StateValue,
    @JvmField val extra: Any?,
    @JvmField val kind: Byte
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any = Unit
}
