/*
 * Singleton whose private constructor leaves INSTANCE as the sole value created here.
 */
package unnamed;

/** The layout node's companion under the name SettingsSectionContent touches it by. */
public final class NodeCompanion {
    public static final NodeCompanion INSTANCE = new NodeCompanion();

    private NodeCompanion() {
    }
}
