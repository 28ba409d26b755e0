/*
 * acquire suspends until the Mutex is free; release on an unlocked Mutex throws
 * IllegalStateException.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

/** The lock one side holds while the other waits for it to be released (a kotlinx Mutex). */
class SignalLock {
    private val mutex = Mutex()

    fun isHeld(): Boolean = mutex.isLocked

    fun release(owner: Any?) = mutex.unlock(owner)

    suspend fun acquire() = mutex.lock()
}
