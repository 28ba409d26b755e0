package unnamed

/** The TMDB client as the services card asks it (poster, description and rating of a programme); no TMDB client is in the build, so it is never configured. */
object MediaRepository {
    @JvmStatic fun isConfigured(): Boolean = false
}
