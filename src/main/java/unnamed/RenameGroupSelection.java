/*
 * Holds the group's current name, which RenameAction passes to renameGroup together with the new
 * text.
 */
package unnamed;

/** The channel management's menu, step "rename the group". */
public final class RenameGroupSelection {
    public final String name;

    public RenameGroupSelection(String name) {
        this.name = name;
    }
}
