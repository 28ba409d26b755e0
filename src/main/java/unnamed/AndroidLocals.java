/*
 * Declares the context and view composition locals, each built with null. CONTEXT and localContext
 * are the very same object as LOCAL_CONTEXT, so a value provided under one name is read under all
 * three.
 */
package unnamed;

/** Stands in for the UI toolkit: the Android composition locals that ComposeContentView provides at its root. */
public final class AndroidLocals {
    public static final CompositionLocal LOCAL_CONTEXT = new CompositionLocal(null);
    public static final CompositionLocal LOCAL_VIEW = new CompositionLocal(null);
    /** LOCAL_CONTEXT under the name some screens read it by. */
    public static final CompositionLocal CONTEXT = LOCAL_CONTEXT;

    /** The context's local under IntroScreen's name for it (player area). */
    public static final CompositionLocal localContext = LOCAL_CONTEXT;
}
