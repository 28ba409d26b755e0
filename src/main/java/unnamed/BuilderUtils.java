package unnamed;

/** Stands in for the UI toolkit: FlowUtils (flows collected into state, text sizes) under the name some screens call it by. */
public final class BuilderUtils extends FlowUtils {
    private BuilderUtils() {
    }
}
