/*
 * Holds the menu's Argument as given, fixed once built.
 */
package unnamed;

/** The channel management's menu, first step: the group's or channel's menu. */
public final class GroupSelection {
    public final Argument argument;

    public GroupSelection(Argument argument) {
        this.argument = argument;
    }
}
