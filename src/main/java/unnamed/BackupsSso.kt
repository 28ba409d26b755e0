package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import java.security.MessageDigest

/*
 * Two functions of Backups' companion (a grab-bag file that doesn't compile whole yet), moved out
 * unchanged: the sync key of a url or login (the first 16 hex characters of its SHA-1) and the
 * sign-in exchange with the store app. Called as Backups.sha1Hex / Backups.fetchSsoSession there.
 */
object BackupsSso {
        @JvmStatic
        fun sha1Hex(s: String): String {
            val digest = MessageDigest.getInstance("SHA-1")
            val bytes = digest.digest(s.toByteArray(Charsets.UTF_8))
            // SHA-1 gives 20 bytes; only the first 16 characters of the joined result are kept as
            // the key.
            return bytes.joinToString("", transform = { "%02x".format(it) }).take(16)
        }

        @JvmStatic
        fun fetchSsoSession(context: Context): SsoResult {
            val deviceName = SsoUtil.getDeviceName()
            val pm = context.packageManager
            try {
                // Throws NameNotFoundException when the package is not installed, which gives
                // UnknownSession.
                pm.getPackageInfo("example.foxstore", 0)
                // Both packages must be signed with the same certificate.
                val matchState = pm.checkSignatures(context.packageName, "example.foxstore")
                if (matchState != PackageManager.SIGNATURE_MATCH) {
                    return UnknownSession
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return UnknownSession
            }
            // ── Exchange ───────────────────────────
            val args = Bundle().apply {
                putString("client_id", context.packageName)
                putString("device_name", deviceName)
            }
            val response: Bundle? = try {
                // A missing or refusing provider surfaces as SecurityException or
                // IllegalArgumentException, and both give UnknownSession.
                context.contentResolver.call(
                    SsoUtil.SSO_URI,
                    "exchange",
                    context.packageName,
                    args
                )
            } catch (e: SecurityException) {
                return UnknownSession
            } catch (e: IllegalArgumentException) {
                return UnknownSession
            }
            if (response == null) return UnknownSession
            // ── Antwort parsieren ──────────────────────────────────────────────────────
            val success = response.getBoolean("ok")
            if (success) {
                val accessToken = response.getString("access_token")
                    ?: return ServerError("server", "Leere Antwort")
                val refreshToken = response.getString("refresh_token") ?: ""
                // Defaults are in seconds: 3600 is one hour, and 30 * 24 * 3600 = 2,592,000 is 30
                // days.
                val expiresIn = response.getLong("expires_in", 3600L)
                val refreshExpiresIn = response.getLong("refresh_expires_in", 30L * 24 * 3600L)
                val sessionId = response.getString("session_id") ?: ""
                return SessionResult(
                    SsoTokens(expiresIn, refreshExpiresIn, accessToken, refreshToken, sessionId)
                )
            }
            // Fehler vom Server-App
            val error = response.getString("error") ?: "server"
            // Only "not_logged_in" maps to NotLoggedIn; every other error code becomes
            // ServerError.
            if (error == "not_logged_in") return NotLoggedIn
            val message = response.getString("message") ?: "SSO fehlgeschlagen"
            return ServerError(error, message)
        }
}
