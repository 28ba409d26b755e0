/*
 * Reports that programme metadata lookups are not configured, and returns a density unchanged when
 * invoked as the decay spec builder.
 */
package unnamed

/** The TMDB client as the services card asks it (poster, description and rating of a programme); no TMDB client is in the build, so it is never configured. */
object MediaRepository {
    /**
     * Always false.
     */
    @JvmStatic fun isConfigured(): Boolean = false

    // pieces (CommonUtils.rememberContentScope): Compose's spline decay spec of a density under this
    // name; animation-core is not in the build, so the spec is the density it was made for.
    operator fun invoke(density: ScreenDensity): Any = density
}
