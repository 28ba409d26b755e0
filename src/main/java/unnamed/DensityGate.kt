package unnamed

/**
 * Handshake between two parties: one side signals completion or
 * cancellation, the other side suspends until one of them happened.
 */
class DensityGate(density: androidx.compose.ui.unit.Density) : androidx.compose.ui.unit.Density by density {
    var completed = false
    var cancelled = false

    @JvmField
    val waiter = SignalLock()

    /** Signal that the work is done. */
    fun complete() {
        completed = true
        if (waiter.isHeld()) waiter.release(null)
    }

    /** Signal cancellation. */
    fun cancel() {
        cancelled = true
        if (waiter.isHeld()) waiter.release(null)
    }

    /**
     * Suspend on the lock, then reset both flags.
     */
    suspend fun awaitReady() {
        waiter.acquire()
        // Flags reset after acquiring so the next round starts undecided.
        completed = false
        cancelled = false
    }

    /**
     * Wait until the work is completed or cancelled.
     *
     * @return `true` if it completed, `false` if it was cancelled.
     */
    suspend fun awaitDone(): Boolean {
        if (!completed && !cancelled) {
            // Acquire then release at once lets every waiter pass in turn without keeping the lock
            // held.
            waiter.acquire()
            waiter.release(null)
        }
        // If both flags are set, completion wins.
        return completed
    }

    // s5c (MultiSuspendLambda kind 3, the profile save): a PIN's hash with its salt, as the view model hashes it.
    companion object {
        @JvmStatic fun hashSecret(salt: String, secret: String): String = PlayerViewModel.hashPin(salt, secret)
    }
}
