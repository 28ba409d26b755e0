/*
 * Sets searchVisible to true whenever the session state holds a non-null value when the effect
 * runs. A null session leaves visibility as it is, and nothing here ever sets it back to false.
 */
package unnamed

/** Kind 3: IntroScreen's effect on each search request: one that comes in opens the search. */
class SessionEffect(
    @JvmField val session: StateValue,
    @JvmField val searchVisible: MutableState2,
    @JvmField val extra: Any?,
    @JvmField val kind: Byte
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        if (session.value != null) searchVisible.setValue(true)
        return Unit
    }
}
