/*
 * Checks compiled coroutine pieces against Kotlin's runtime. The pieces are a LifecycleStateJob
 * lambda that turns a subscriber count into START or STOP sharing commands, a MutableState read
 * through its read-only view with compare-and-set updates, and a collector that fails with a given
 * throwable.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutinePlumbingTest {
    @Suppress("UNCHECKED_CAST")
    private fun lambda() = LifecycleStateJob(SharingStarted.Eagerly, null) as suspend (FlowCollector, Any?) -> Any?

    @Test
    fun compiledJobSuspendsInItsCollectorAndResumesToItsEnd() = runBlocking {
        val seen = ArrayList<Any?>()
        // The collector suspends in a real delay and on another dispatcher: the compiled body
        // returns COROUTINE_SUSPENDED and is resumed by Kotlin's runtime.
        val collector = FlowCollector { value ->
            delay(20)
            withContext(Dispatchers.IO) { seen += value }
        }
        var result: Any? = null
        // Launching on Dispatchers.Default and joining forces a real suspension and a resume
        // across threads.
        launch(Dispatchers.Default) { result = lambda()(collector, 2) }.join()
        // A count of 2 emits START once, and the body then returns Unit.
        assertEquals(listOf<Any?>(SharingCommand.START), seen)
        assertSame(Unit, result)
    }

    @Test
    fun noSubscribersStopThenWaitUntilCancelled() = runBlocking {
        // As kotlinx's own WhileSubscribed: counts in, commands out, the latest count wins.
        val commands = flowOf(1, 0).transformLatest { count -> lambda()(this, count) }.take(2).toList()
        assertEquals(listOf(SharingCommand.START, SharingCommand.STOP), commands)
    }

    @Test
    fun mutableStateUpdatesReachCollectorsOfItsFlow() = runBlocking {
        val state = MutableState<String?>(null)
        // Collected through its read-only view, as kotlinx's asStateFlow() hands it out.
        val seen = launch { assertEquals("Upload abgebrochen.", ReadOnlyStateFlow(state, null).first { it != null }) }
        // yield lets the collector start waiting before the update, so it sees the change rather
        // than the initial null.
        yield()
        // The expected value null matches the current state, so the update succeeds.
        assertTrue(state.updateState(null, "Upload abgebrochen."))
        seen.join()
        // With an expected value the update is a compare-and-set.
        assertFalse(state.updateState("anders", "x"))
        assertTrue(state.updateState("Upload abgebrochen.", "y"))
        assertEquals("y", state.value)
    }

    @Test
    fun throwingCollectorFailsTheFlowWithItsThrowable() = runBlocking {
        val failure = IllegalStateException("kaputt")
        // The collector throws its failure on the first value, so collect fails with that very
        // object.
        val thrown = runCatching { flowOf(1).collect(ThrowingResult(failure)) }.exceptionOrNull()
        assertSame(failure, thrown)
    }
}
