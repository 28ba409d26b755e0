/*
 * Adds named weights that are also y21 values. SEMI_BOLD is the same instance as heading, and
 * EMPHASIS the same as BOLD, so a reference comparison treats each pair as one. FontWeights.BOLD
 * hides FontWeightValue.BOLD and is a separate object with the same weight.
 */
package unnamed;

/** Stands in for the UI toolkit: font weights under the name some screens read them by. */
public final class FontWeights extends FontWeightValue implements y21 {
    public static final FontWeights BOLD = new FontWeights(700);
    public static final FontWeights HEAVY = new FontWeights(900);
    public static final FontWeights heading = new FontWeights(600);
    public static final FontWeights SEMI_BOLD = heading;

    public FontWeights(int weight) {
        super(weight);
    }

    // settings (SettingsSectionContent2): the section labels' weight.
    public static final FontWeights EMPHASIS = BOLD;
}
