/*
 * Supplies composable blocks for an add form: four text labels, built once when the class loads
 * and shared by every composition, and two factories that wrap a caller's body. Each label draws
 * its fixed text at 12 sp and passes null or zero for every other text setting.
 */
package unnamed;

/** Stands in for the UI toolkit: composable lambdas: the add form's field labels and rememberLambda. */
public final class ComposableLambdas {
    public static final ComposableBlock nameLabel = label(1, "Name");
    public static final ComposableBlock usernameLabel = label(2, "Benutzername");
    public static final ComposableBlock passwordLabel = label(3, "Passwort");
    public static final ComposableBlock extraUrlLabel = label(4, "EPG-URL (optional)");

    /**
     * Each call makes a new block whose body ignores its arguments' values, draws the text and
     * returns the unit marker.
     */
    private static ComposableBlock label(int key, String text) {
        return new ComposableBlock(key, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
            Texts.text(text, null, 0L, Texts.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 0);
            return UnitObject.UNIT;
        });
    }

    /** The body is taken anew on each pass (it captures this pass's values); nothing is skipped here. */
    public static ComposableBlock rememberLambda(int key, Object block, Composer composer) {
        return new ComposableBlock(key, true, block);
    }

    /** A composable lambda under the name the channel management calls it by. */
    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        return CoroutineBuilders.composableLambda(key, block, composer);
    }
}
