/*
 * The interface constant b is implicitly static and final, and every implementer shares it.
 */
package unnamed;

/** The empty modifier (Empty.INSTANCE) under the short name some settings files read it by. */
public interface qa2 extends ta2 {
    qa2 b = Empty.INSTANCE;
}
