package unnamed;

/** A value remembered in a slot table. */
public class RememberedValue {
}
