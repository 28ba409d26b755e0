/*
 * Records a space and an o5 alignment; both fields are final and set only once.
 */
package unnamed;

/** A spaced arrangement (SpacedArrangement) under the short name some settings files build it by. */
public final class ef {
    public final float space;
    public final o5 alignment;

    public ef(float space, o5 alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
