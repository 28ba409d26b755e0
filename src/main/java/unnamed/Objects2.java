/*
 * Writes node properties while a node group is open and runs the follow-up steps. Every write goes
 * through set, which targets composer.currentNode(); the follow-up names fall into two groups:
 * syncNode, endNode and applyNode call Updater.validate, while E, end and applyKeyHash call
 * Updaters.applyDefaults.
 */
package unnamed;

/** Stands in for the UI toolkit: the updater that writes a node's properties while its group is open. */
public final class Objects2 {
    private Objects2() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        // Writes into the node the composer reports as current, keyed by the setter's kind byte.
        composer.currentNode().set(setter.kind, value);
    }

    /** The key hash is written by set; nothing is pending. */
    public static void applyPendingHash(Composer composer) {
    }

    /** After the key hash: the node's pending updates apply (Updater.validate), under IntroScreen's name (player area). */
    public static void syncNode(Composer composer) {
        // endNode and applyNode both reach Updater.validate only through here.
        Updater.validate(composer);
    }

    // The channel management's names (ScreenSetup, GroupManagerScreen): set under another name, and
    // the node's pending updates after the key hash.
    public static void setValue(NodeSetter setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static void endNode(Composer composer) {
        syncNode(composer);
    }

    public static void applyNode(Composer composer) {
        syncNode(composer);
    }

    // settings (SettingsScreenLambda): set and the pending-hash step under short names, taking the composer as f91.
    public static void K(c10 setter, f91 composer, Object value) {
        set((NodeSetter) setter, (Composer) composer, value);
    }

    /**
     * Casts its argument to Composer, so anything else passed as f91 fails with
     * ClassCastException.
     */
    public static void E(f91 composer) {
        Updaters.applyDefaults((Composer) composer);
    }

    // settings (SettingsSectionContent2): the pending updates step under this name.
    public static void end(Composer composer) {
        Updaters.applyDefaults(composer);
    }

    // account (SettingsScreenLambda2): the pending-hash step under this name.
    public static void applyKeyHash(Composer composer) {
        Updaters.applyDefaults(composer);
    }
}
