package unnamed;

/** An effect's body: a suspend function of the effect's coroutine scope. */
public interface CoroutineBody extends SuspendFunction2 {
}
