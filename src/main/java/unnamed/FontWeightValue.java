/*
 * Wraps an int weight without checking its range. equals is not overridden, so two weights built
 * from 700 are different objects.
 */
package unnamed;

/** Stands in for the UI toolkit: a font weight from 100 to 900. */
public class FontWeightValue {
    public static final FontWeightValue NORMAL = new FontWeightValue(400);
    public static final FontWeightValue DEFAULT = new FontWeightValue(600);
    public static final FontWeightValue BOLD = new FontWeightValue(700);
    public final int weight;

    public FontWeightValue(int weight) {
        this.weight = weight;
    }
}
