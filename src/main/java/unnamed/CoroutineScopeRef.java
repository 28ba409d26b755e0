package unnamed;

/* Stand-in: kotlinx's CoroutineScope under the name some of the first commit's Java files cast the receiver to. */
public interface CoroutineScopeRef extends kotlinx.coroutines.CoroutineScope {}
