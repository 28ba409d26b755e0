/*
 * Marker interface that extends the Kotlin suspend-function interface and adds no members.
 */
package unnamed;

public interface ComposableFunction extends kotlin.coroutines.jvm.internal.SuspendFunction {}
