/*
 * The interface constant r holds FontWeights.BOLD, fixed when y21 is initialised.
 */
package unnamed;

/** A font weight (FontWeights) under the short name some settings files read it by; r is bold. */
public interface y21 {
    y21 r = FontWeights.BOLD;
}
