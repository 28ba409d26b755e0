/*
 * A static pass-through to Backgrounds.background, which in turn calls UiModifier.background with
 * the same modifier, colour and shape.
 */
package unnamed;

/** Stands in for the UI toolkit: the background modifier (Backgrounds.background) under the name IntroScreen calls it by. */
public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    public static UiModifier background(UiModifier m, long color, Shape shape) {
        return Backgrounds.background(m, color, shape);
    }
}
