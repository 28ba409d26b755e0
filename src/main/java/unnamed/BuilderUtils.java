/*
 * Static helpers on top of FlowUtils; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/** Stands in for the UI toolkit: FlowUtils (flows collected into state, text sizes) under the name some screens call it by. */
public final class BuilderUtils extends FlowUtils {
    private BuilderUtils() {
    }

    // ResyncJob's wait for the next pointer event of the main pass; the UI stand-in's
    // pointer scope delivers none.
    public static PointerEventData awaitMainEvent(PointerScope scope) {
        throw new UnsupportedOperationException("The UI stand-in's pointer scope delivers no pointer events");
    }

    // account (SettingsScreenLambda2): three strings joined, as a linked service's detail "(x)".
    public static String concat(String a, String b, String c) {
        // Joins the parts left to right; a null part is written as "null".
        return a + b + c;
    }

    // toolkit (ScrollableSurface): the end of Compose's withTransform: the canvas restored, the size set back.
    static void restore(DrawState context, long savedSize) {
        // Undoes a transform in reverse order: the canvas state is restored first, then the size
        // saved before the transform is set back.
        context.canvas().restore();
        context.setSize(savedSize);
    }
}
