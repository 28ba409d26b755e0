/*
 * Wraps the Composer; the package-private constructor and field mean only this package can create
 * or read it.
 */
package unnamed;

/** Stands in for the UI toolkit: the composition's coroutine context (composer.effectContext), for LaunchedTask. */
public final class EffectContext {
    final Composer composer;

    EffectContext(Composer composer) {
        this.composer = composer;
    }
}
