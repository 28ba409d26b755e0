package unnamed;

/** Stands in for the UI toolkit: the font weights of the channel management's title. */
public final class TextWeight extends FontWeightValue {
    public static final TextWeight titleStyle = new TextWeight(900), subtitleStyle = new TextWeight(400);

    public TextWeight(int weight) {
        super(weight);
    }
}
