package unnamed;

public abstract class Defaults {
    public static final DefaultValues DEFAULT = DefaultValues.STANDARD;

    // options (SwitchTask kind 0): no restored values for a new saveable state holder.
    public static final java.util.Map NONE = java.util.Collections.emptyMap();
}
