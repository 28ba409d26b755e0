/*
 * Carries only a kind byte, which is fixed when the object is built.
 */
package unnamed;

/** An arrangement's alignment (AlignmentLambda, by kind) under the short name some settings files build it by. */
public final class o5 {
    public final byte kind;

    public o5(byte kind) {
        this.kind = kind;
    }
}
