/*
 * Runs one of three account actions as a coroutine body, and the kind byte picks which one. Kind 0
 * removes the account's stored credentials, drops its cached items and runs a DatabaseTask on the
 * account database. Kind 1 loads the account's playlist entry and selects it. Every other kind
 * deletes the cached channels and resets the group selection and the cache. The two-argument
 * invoke wraps the suspend invoke so the job can start as a coroutine.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class ClearAccountJob(private val kind: Byte, private val repository: PlayerViewModel, private val accountId: Long) :
    Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    /** The playlist card's delete (kind 0), as Java launches it. */
    constructor(accountId: Long, completion: Continuation?, repository: PlayerViewModel) : this(0, repository, accountId)

    /**
     * The scope argument is unused. This returns COROUTINE_SUSPENDED if the body suspends, and
     * otherwise returns its result directly.
     */
    override fun invoke(scope: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val context = AppContextHolder.context
                if (context != null) {
                    context.getSharedPreferences("fox_secure", 0).edit()
                        .remove("da_u_$accountId").remove("da_p_$accountId").apply()
                    // The trailing "|" keeps prefixes apart: for account 4 the prefix is "4|",
                    // which does not match the key "42|x".
                    repository.cachedItems.keys.removeAll { it.startsWith("$accountId|") }
                    DatabaseCalls.runSuspending<Any?>(repository.accountDao.database, false, true, DatabaseTask(accountId, 5))
                } else {
                    // Without a context, neither the preferences, the cache nor the database are
                    // touched.
                    Errors.illegalState("Dispatcharr nicht initialisiert")
                }
            }
            1 -> {
                val entry = repository.accountDao.playlist(accountId)
                // If there is no entry, nothing happens and accountActivated keeps its value.
                if (entry != null) {
                    repository.selectAccount(entry, null)
                    repository.accountActivated.value = true
                }
            }
            else -> {
                repository.cacheDao.deleteChannels(accountId)
                repository.selectedGroup.value = "\u0000alle"
                repository.cachedItems.clear()
            }
        }
    }
}
