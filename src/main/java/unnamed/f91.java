/*
 * Maps short method names onto Composer's API through default methods that cast this to Composer.
 * Only a Composer can implement the interface safely, because any other implementer throws
 * ClassCastException on its first call.
 */
package unnamed;

/** The composer (Composer) under the short name and member names some settings files call it by; Composer implements it. */
public interface f91 {
    default boolean O(int force, boolean changed) { return ((Composer) this).shouldExecute(force, changed); }
    default boolean h(Object value) { return ((Composer) this).changedInstance(value); }
    default boolean f(Object value) { return ((Composer) this).changed(value); }
    default boolean d(int value) { return ((Composer) this).changedInt(value); }
    /**
     * Returns the stored slot value. When that value is the empty sentinel j10.a, a caller
     * computes a fresh value and stores it with f0.
     */
    default Object L() { return ((Composer) this).rememberedValue(); }
    default void f0(Object value) { ((Composer) this).updateRememberedValue(value); }
    default void R() { ((Composer) this).skipToGroupEnd(); }
    default void W(int key) { ((Composer) this).startReplaceGroup(key); }
    default void p(boolean node) { ((Composer) this).end(node); }
    default pr2 l() { return ((Composer) this).currentLocalMap(); }
    default void Z() { ((Composer) this).startReusableNode(); }
    default void k(Object factory) { ((Composer) this).createNode(factory); }
    default void i0() { ((Composer) this).useNode(); }
}
