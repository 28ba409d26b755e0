package unnamed

internal class ClearAccountJob(private val kind: Byte, private val repository: DispatcharrRepository, private val accountId: Long) {

    suspend fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val context = AppContextHolder.context
                // Without an application context the stored credentials cannot be removed, so
                // nothing is cleared.
                if (context != null) {
                    // Stored username and password are removed before the account row, keyed by
                    // the account id.
                    context.getSharedPreferences("fox_secure", 0).edit()
                        .remove("da_u_$accountId").remove("da_p_$accountId").apply()
                    repository.accounts.update(LambdaAdapter(RepositoryIdLambda(repository, accountId, 2), 15))
                    DatabaseCalls.runSuspending(repository.accountDao.database, false, true, IdCallback(accountId, 5))
                } else {
                    Errors.illegalState("Dispatcharr nicht initialisiert")
                }
            }
            1 -> {
                val entry = repository.accountDao.findById(accountId)
                // An id with no stored account is ignored and leaves the current selection
                // unchanged.
                if (entry != null) {
                    repository.selectAccount(entry, null)
                    repository.accountActivated.updateState(null, true)
                }
            }
            else -> {
                repository.cacheDao.deleteForAccount(accountId)
                // The group selection is reset to the all-groups entry once the account's cache
                // rows are deleted.
                repository.selectedGroup.updateState(null, "\u0000alle")
                repository.cachedItems.clear()
            }
        }
    }
}
