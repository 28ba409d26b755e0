/*
 * Exposes a single SharedSingleton instance, created when the class loads.
 */
package unnamed;

public final class SharedSingleton extends BaseSingleton {
    public static final SharedSingleton instance = new SharedSingleton();
}
