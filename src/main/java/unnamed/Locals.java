/*
 * Gathers composition locals under several names. colors and AppColorsLocal are the very same
 * object as LocalColors.CURRENT, so a value provided under one name is read under all of them.
 * localContext likewise aliases AndroidLocals.LOCAL_CONTEXT.
 */
package unnamed;

/** Stands in for the UI toolkit: the colour theme's composition local (LocalColors) under the name some screens read it by. */
public final class Locals {
    public static final CompositionLocal colors = LocalColors.CURRENT;

    private Locals() {
    }

    /** The colours' local under the name the TV screens (TvScreensKt) read it by. */
    public static final CompositionLocal AppColorsLocal = LocalColors.CURRENT;

    /** The context's local under the name the channel management reads it by. */
    public static final CompositionLocal localContext = AndroidLocals.LOCAL_CONTEXT;

    // options (ComposeLambda's text-field kind): two locals it reads, with their defaults.
    public static final CompositionLocal LOCAL_FLAG = new CompositionLocal(Boolean.FALSE);
    /**
     * Its default is null, so readers get null wherever nothing provides a value.
     */
    public static final CompositionLocal LOCAL_WINDOW_INFO = new CompositionLocal(null);
}
