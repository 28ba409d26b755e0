/*
 * Two independent Signal instances, created together with the holder.
 */
package unnamed;

public final class DoubleStateHolder {
    public final Signal left = new Signal();
    public final Signal right = new Signal();
}
