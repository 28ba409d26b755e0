/*
 * Defines fixed font weights as shared TextWeight constants.
 */
package unnamed;

/** Stands in for the UI toolkit: the font weights of the channel management's title. */
public final class TextWeight extends FontWeightValue {
    /**
     * 900 and 400 are the standard black and normal weights; emphasis, at 700, is bold.
     */
    public static final TextWeight titleStyle = new TextWeight(900), subtitleStyle = new TextWeight(400);
    /** the bold of "Cache leeren" (SettingsPerformanceSection). */
    public static final TextWeight emphasis = new TextWeight(700);

    public TextWeight(int weight) {
        super(weight);
    }

    /** the bold of the shop login (SettingsScreenLambda2). */
    public static final TextWeight STRONG = emphasis;
}
