/*
 * Holds one shared empty long array, built in the static initializer after a Marker is created.
 */
package unnamed;

abstract public class LongConstants {
	static public final long[] EMPTY;

	static {
		new Marker(0);
		EMPTY = new long[0];
	}
}
