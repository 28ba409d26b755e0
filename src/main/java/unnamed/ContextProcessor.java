/*
 * Declares a process method taking a c60, plus one shared l33 built around fk3.c.
 */
package unnamed;

public interface ContextProcessor {
    l33 INSTANCE = createInstance();

    Object process(c60 continuation);

    static l33 createInstance() {
        // INSTANCE is filled once, when the interface initializes, so every user shares the same
        // l33.
        fk3 base = fk3.c;
        return new l33(base);
    }
}
