/*
 * Declares two int-to-int operations, map and unmap, for implementers to define.
 */
package unnamed;

public interface IndexCodec {

    int map(int value);

    int unmap(int value);

}
