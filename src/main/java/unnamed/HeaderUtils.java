/*
 * Passes each call straight to OkHttp: toBuilder returns a builder holding the headers' entries,
 * and isSensitiveHeader asks OkHttp's internal Util.
 */
package unnamed;

import okhttp3.Headers;

/* Stand-in: OkHttp's header helpers under the name the first commit's files call; they hand to okhttp3.Headers. */
public final class HeaderUtils {
    public static Headers.Builder toBuilder(Headers headers) {
        return headers.newBuilder();
    }

    // pieces (CommonUtils.checkHeaderValue): OkHttp's own list of headers whose values stay out of errors.
    public static boolean isSensitiveHeader(String name) {
        return okhttp3.internal.Util.isSensitiveHeader(name);
    }
}
