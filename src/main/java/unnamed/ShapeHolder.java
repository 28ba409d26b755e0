/*
 * Holds a gap in dp and an alignment by kind as two plain fields, with no layout logic of its own.
 */
package unnamed;

/** A spaced arrangement (SpacedArrangement) under the name SettingsSectionContent builds it by. */
public final class ShapeHolder {
    public final float space;
    public final SharedLambda alignment;

    public ShapeHolder(float space, SharedLambda alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
