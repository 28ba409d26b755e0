/*
 * Implementers supply the fling and fade settings of a scroll. The two fade durations are longs in
 * milliseconds, and the start delay is also a long.
 */
package unnamed;

/** The settings of a scroll: fling friction and limits, start delay, fade times, minimum scale. */
public interface ScrollConfig {
    float getFriction();

    float getMinVelocity();

    long getStartDelay();

    long getFadeInMs();

    long getFadeOutMs();

    float getMinScale();

    float getMaxFlingDistance();
}
