/*
 * An lw1 that also supplies a jj2 through b.
 */
package unnamed;

public interface ItemProvider extends lw1 {
    jj2 b();
}
