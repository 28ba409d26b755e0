package unnamed;

public abstract class Defaults {
    public static final DefaultValues DEFAULT = DefaultValues.STANDARD;
}
