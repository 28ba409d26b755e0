/*
 * Records module names once each; the synchronized register appends new names to a comma-separated
 * string that starts with media3.common.
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {
    public static final HashSet<String> modules = new HashSet<>();

    public static String moduleNames = "media3.common";

    public static synchronized void registerModule(String name) {
        // add returns false for a repeat, so registering "x" twice appends ", x" only once.
        if (modules.add(name)) {
            moduleNames = moduleNames + ", " + name;
        }
    }
}
