package unnamed;

/** An arrangement's alignment (AlignmentLambda, by kind) under the name SettingsSectionContent builds it by. */
public final class SharedLambda {
    public final byte kind;

    public SharedLambda(byte kind) {
        this.kind = kind;
    }
}
