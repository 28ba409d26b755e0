/*
 * Implementers write f, and the default invoke forwards to it, so the object works wherever Kotlin
 * expects a three-argument function.
 */
package unnamed;

/** A composable body of three arguments (scope, composer, changed mask; Kotlin's Function3) whose body is named f, under the short name some settings files implement. */
public interface n81 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object f(Object scope, Object composer, Object changed);

    @Override
    default Object invoke(Object scope, Object composer, Object changed) {
        return f(scope, composer, changed);
    }
}
