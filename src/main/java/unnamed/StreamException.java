/*
 * Checked exception declaring nothing beyond what Exception itself provides.
 */
package unnamed;

public final class StreamException extends Exception {
}
