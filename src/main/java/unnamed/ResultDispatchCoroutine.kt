package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Press handler: reports the press position, waits for the release and then reports its outcome. */
class ResultDispatchCoroutine(
    val scope: CoroutineScope,
    val store: MutableState2,
    val repository: KeyValue2
) : suspend (ResultEmitter, Position) -> kotlin.Unit {
    override suspend operator fun invoke(
        result: ResultEmitter,
        position: Position
    ) {
        // Launched rather than awaited, so waiting for the release starts at once; the store
        // update may still be pending when the release arrives.
        scope.launch {
            store.set(repository, position)
        }
        val released = result.awaitReady()
        scope.launch {
            repository.dispatch(store, released)
        }
    }
}
