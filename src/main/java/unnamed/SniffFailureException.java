/*
 * Parser exception that keeps an immutable copy of the failure list given at construction and adds
 * it to the message when the list is not empty.
 */
package unnamed;

import java.util.AbstractCollection;

public final class SniffFailureException extends androidx.media3.common.ParserException {

  /**
   * The sniff failures, appended to the message when there are any.
   */
  public final com.google.common.collect.ImmutableList failures;

  public SniffFailureException(String message, java.util.List failures) {
    super(message, null, false, 1);
    // copyOf rejects null elements and keeps the field apart from later changes to the passed
    // list.
    this.failures = com.google.common.collect.ImmutableList.copyOf(failures);
  }

  @Override
  public final String getMessage() {
    String message = super.getMessage();
    AbstractCollection failures = this.failures;
    // For message m and failures [a, b], the result is m, a newline, then sniff failures: [a, b].
    if (!failures.isEmpty()) {
      StringBuilder failureDetails = new StringBuilder(message);
      failureDetails.append("\nsniff failures: ");
      failureDetails.append(failures);
      message = failureDetails.toString();
    }

    return message;
  }
}
