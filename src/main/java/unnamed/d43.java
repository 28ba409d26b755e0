/*
 * Built from left, top, right and bottom floats; the static e is one shared instance with every
 * edge at zero.
 */
package unnamed;

/* Stand-in: a rectangle's bounds under the shrunk name SwitchTask2's kinds 1, 3 and 15 use (Compose's Rect); what i does is not in the first commit. */
public final class d43 {
    static d43 e = new d43(0f, 0f, 0f, 0f);

    d43(float left, float top, float right, float bottom) {}

    Object i(long offset) {
        throw SwitchTask2Stub.missing("d43.i");
    }
}
