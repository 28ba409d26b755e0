/*
 * Only the first invoke throws, after setting started; later calls return.
 */
package unnamed

class UnitCoroutine {
    private var started: Boolean = false

    suspend fun invoke() {
        if (!started) {
            started = true
            throw NullPointerException()
        }
    }
}
