/*
 * A content scale known only by its name string, which is fixed when it is built.
 */
package unnamed;

/** Stands in for the UI toolkit: an image's content scale (ContentScales). */
public final class ScaleMode {
    public final String name;

    public ScaleMode(String name) {
        this.name = name;
    }
}
