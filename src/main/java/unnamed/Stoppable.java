/*
 * Declares one stop call with no argument and no result. Each implementer decides what stopping
 * does.
 */
package unnamed;

/** Something that StopAction can stop. */
public interface Stoppable {
    void stop();
}
