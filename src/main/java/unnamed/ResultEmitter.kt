package unnamed

/**
 * Wraps the pending value in a result, passes it to the callback
 * if there is one, and then clears the pending value.
 */
class ResultEmitter(
    private val pendingResult: MutableState2,
    private val isRoundZero: Boolean,
    private val onComplete: KeyValue2?,
) {
    suspend operator fun invoke() {
        pendingResult.value?.let { round ->
            val result: RoundResult = if (isRoundZero) RoundZeroResult(round) else LaterRoundResult(round)
            onComplete?.emit(result)
            // Cleared only after emitting, and only when a value was pending, so a null pending
            // value emits nothing.
            pendingResult.value = null
        }
    }
}
