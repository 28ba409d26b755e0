/*
 * Lets live-TV code use server and shop data through local names. It declares result classes,
 * aliases that map entity names onto Playlist, Channel, Program and StoredTokens, and OkHttp
 * builder shortcuts that take seconds. It also adds LiveTvRepository extensions for login status,
 * shop status and stream lookup. The status checks reach the session store by different paths:
 * isLoggedIn asks sessionStore for a saved session, while shopStatus reads the access token
 * through authRepository's storage. Failures in the shop player check and in stream resolution
 * become false or null instead of propagating.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/*
 * The names LiveTvRepository (the media server and the shop's live channels) reads that no other
 * file defines: its rows, its result types and its HTTP client's builder.
 */

/** The media server's base URL: the secure setting "media_url" (fox_secure), else the server the code names. */
fun mediaBase(): String = SecretStore.get("media_url").trimEnd('/').ifBlank { "https://media.example" }

/** The shop's answer on its live player: on, the live channels bought, messages on the others. */
class PlayerLinks(val enabled: Boolean, val channels: List<ShopLiveChannel>, val messages: List<String>)

/** A bought live channel of the shop: its language, package name and the media server's channel id. */
class ShopLiveChannel(val lang: String, val name: String, val channelId: String)

/** What a live-TV sync brought: channels, programmes, the milliseconds of both steps, a message. */
class LiveSyncResult(val channels: Int, val programs: Int, val channelMillis: Long, val guideMillis: Long, val message: String?)

typealias PlaylistEntity = Playlist

fun Playlist.copy(lastUpdated: Long): Playlist = Playlist.copyWithUpdatedAt(this, lastUpdated)

typealias ChannelEntity = Channel

/**
 * Fields the import does not supply get fixed values: id 0, a 0, an empty string, null and false.
 */
fun ChannelEntity(playlistId: Long, sortIndex: Int, groupTitle: String, name: String, logoUrl: String, streamUrl: String, tvgId: String) =
    Channel(0L, playlistId, sortIndex, groupTitle, name, logoUrl, streamUrl, tvgId, 0, "", null, false)

/** The media server's session in the token store: its access token and, as session id, the user id. */
fun StoredSession(seen: Int, savedAt: Long, accessToken: String, refreshToken: String?, userId: String) =
    StoredTokens(accessToken, refreshToken ?: "", sessionId = userId)

/**
 * Reads back the user id that StoredSession saved as sessionId.
 */
val StoredTokens.userId: String get() = sessionId

typealias HttpBuilder = OkHttpClient.Builder

/**
 * Takes whole seconds, so connectTimeout(15) means 15 s, in place of OkHttp's value-and-unit pair.
 */
fun OkHttpClient.Builder.connectTimeout(seconds: Long): OkHttpClient.Builder = connectTimeout(seconds, TimeUnit.SECONDS)

fun OkHttpClient.Builder.readTimeout(seconds: Long): OkHttpClient.Builder = readTimeout(seconds, TimeUnit.SECONDS)

/**
 * Builds a new OkHttpClient from the builder on every call.
 */
fun CallFactory(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

// PlayerViewModel's names for the media server (serverAccount) and the shop (shopAccount), both
// LiveTvRepository: signed in to the media server, the account's session the shop knows, the
// shop's player switched on, a shop channel's stream.
fun LiveTvRepository.isLoggedIn(): Boolean = (sessionStore as SessionStore).load() != null

suspend fun LiveTvRepository.status(): ServiceStatus = ServiceStatus(isLoggedIn())

val LiveTvRepository.tokens: SessionStore get() = (authRepository as AuthRepository).storage as SessionStore

fun SessionStore.token(): String? = accessToken()

/**
 * Signed-in comes from a stored access token. The player flag comes from fetchPlayerLinks, and any
 * exception there reports the player as off rather than failing.
 */
suspend fun LiveTvRepository.shopStatus(): ServiceStatus =
    ServiceStatus(tokens.token() != null, runCatching { fetchPlayerLinks().enabled }.getOrDefault(false))

/**
 * Any exception while resolving channel.url becomes null.
 */
suspend fun LiveTvRepository.streamUrl(channel: Channel): String? = runCatching { resolveStreamUrl(channel.url) }.getOrNull()

// LiveTvRepository's names for the device name, the DAO and the programme entity.
object DeviceNameHolder {
    @JvmStatic fun deviceName(): String = SsoUtil.getDeviceName()
}

fun site.pk187.foxplayer.data.FoxDb.foxDao(): ChannelDao = channelDao()

typealias EpgProgramEntity = Program
