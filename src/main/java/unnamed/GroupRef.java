/*
 * Names a group twice from the same string: as its Payload value and as its own name field.
 */
package unnamed;

/** The channel management's menu opened for a group, by its name. */
public final class GroupRef extends Payload {
    public final String name;

    public GroupRef(String name) {
        super(name);
        this.name = name;
    }
}
