/*
 * Obtains the JVM's single Unsafe instance once, by reflection on its private static field, and
 * turns field names into offsets for direct field access.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Stand-in: the JVM's Unsafe under the name the compiled atomics (PlayerCoroutine kind 5) read it by. */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A failed lookup fails class initialisation, so every later use of this class fails
            // as well.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Only fields declared on owner itself are found; an unknown name throws
     * IllegalStateException.
     */
    public static long offset(Class<?> owner, String field) {
        try {
            return UNSAFE.objectFieldOffset(owner.getDeclaredField(field));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
