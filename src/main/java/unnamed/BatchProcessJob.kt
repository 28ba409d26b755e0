package unnamed

/**
 * Übergibt jeden Schritt samt Position an den Handler; Schritte der ersten Art
 * werden übersprungen.
 */
internal suspend fun processBatch(bi: Array<StepType>, fe: StepHandler, buffer: StepBuffer) {

    var index = 0

    for (step in bi) {
        val next = index + 1

        // Steps are dispatched by ordinal, so reordering StepType changes the behaviour. Skipped
        // steps of the first kind still advance the index, which keeps positions aligned with the
        // array.
        when (step.ordinal) {
            0 -> Unit
            1 -> fe.processEntry(buffer, index)
            2 -> fe.finishEntry(buffer, index)
            else -> throw NoWhenBranchMatchedException()
        }
        index = next
    }

}
