/*
 * Declares one no-argument close method for implementing types to supply.
 */
package unnamed;

public interface ResourceHandle {
    void close();
}
