/*
 * Adds nothing to AlignLambda; the constructor forwards the kind byte unchanged, so an instance
 * works wherever an AlignLambda is taken.
 */
package unnamed;

/** Stands in for the UI toolkit: a spaced arrangement's alignment (AlignLambda, kind 22: start) under the name SettingsScreenLambda2 builds it by. */
public final class AlignmentFunction extends AlignLambda {
    public AlignmentFunction(byte kind) {
        super(kind);
    }
}
