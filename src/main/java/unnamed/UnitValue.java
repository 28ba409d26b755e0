package unnamed;

/** The empty start value of SettingsScreenLambda2's list panel (its flow's first item) under the name it reads it by. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
