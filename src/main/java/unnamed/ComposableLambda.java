/*
 * Runs a wrapped body inside a restart group keyed by key. The three invoke overloads differ only
 * in how many leading arguments come before the composer and the changed mask. All of them go
 * through call, which picks the body's entry point by the number of arguments.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stands in for the UI toolkit: a composable lambda. It wraps a compiled body that takes its
 * arguments, then the composer and the changed mask, and runs it in a group of its own key.
 */
public class ComposableLambda implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object> {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        // The lambda is always tracked, and the composer argument plays no part in building it.
        return new ComposableLambda(key, true, block);
    }

    @SuppressWarnings("unchecked")
    private Object call(Object... args) {
        // The composer always sits second to last, so for arguments (a, composer, changed) it is
        // args[1].
        Composer composer = (Composer) args[args.length - 2];
        composer.startRestartGroup(key);
        // The try/finally pairs every startRestartGroup with an endRestartGroup, even when the
        // body throws.
        try {
            if (args.length == 2 && block instanceof Function2) {
                return ((Function2) block).invoke(args[0], args[1]);
            }
            if (args.length == 3 && block instanceof Function3) {
                return ((Function3) block).invoke(args[0], args[1], args[2]);
            }
            if (args.length == 4 && block instanceof Function4) {
                return ((Function4) block).invoke(args[0], args[1], args[2], args[3]);
            }
            // The screens' bodies implement function types of their own under several names.
            for (Method m : block.getClass().getMethods()) {
                // A public method is taken when its parameter count matches and its last parameter
                // is Object, the type the changed mask arrives as. Bridge methods and methods
                // declared by Object are skipped. The first match in getMethods order wins, and
                // that order is unspecified.
                if (m.getParameterCount() == args.length && !m.isBridge() && m.getDeclaringClass() != Object.class
                        && m.getParameterTypes()[args.length - 1] == Object.class) {
                    return m.invoke(block, args);
                }
            }
            throw new IllegalStateException("no body of " + args.length + " arguments in " + block);
        } catch (ReflectiveOperationException e) {
            // Reflection wraps a body's own exception in InvocationTargetException, so the cause,
            // not the wrapper, is what goes into the IllegalStateException.
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        } finally {
            composer.endRestartGroup();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return call(composer, changed);
    }

    @Override
    public Object invoke(Object a, Object composer, Object changed) {
        return call(a, composer, changed);
    }

    @Override
    public Object invoke(Object a, Object b, Object composer, Object changed) {
        return call(a, b, composer, changed);
    }
}
