/*
 * Immutable HTTP response that carries the request, protocol, status line, headers, body, related
 * network, cache and prior responses, timing and trailers, with success derived from the status
 * code. toBuilder copies every field into a mutable Builder. That Builder's build creates a new
 * response through the same checked constructor. close releases the body.
 */
package unnamed;

import java.io.Closeable;

import okhttp3.CacheControl;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;

public final class HttpResponse implements Closeable {
    public final Exchange2 exchange;
    public final HttpRequest request;
    public final Protocol protocol;
    public final String message;
    public final int code;
    public final Handshake handshake;
    public final Headers headers;
    public final ResponseBody body;
    public final HttpResponse networkResponse;
    public final HttpResponse cacheResponse;
    public final HttpResponse priorResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final CacheControl cacheControl;
    public final Trailers trailers;
    /**
     * True only for codes 200 to 299: 204 gives true, while 199 and 304 give false.
     */
    public final boolean successful;

    public HttpResponse(HttpRequest request, Protocol protocol, String message, int code, Handshake handshake, Headers headers, ResponseBody body, Exchange2 exchange, HttpResponse networkResponse, HttpResponse cacheResponse, HttpResponse priorResponse, long sentRequestAtMillis, long receivedResponseAtMillis, CacheControl cacheControl, Trailers trailers) {
        // These calls throw NullPointerException for a null request, protocol, message, body or
        // trailers. The remaining references may be null.
        request.getClass();
        protocol.getClass();
        message.getClass();
        body.getClass();
        trailers.getClass();
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.exchange = exchange;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.cacheControl = cacheControl;
        this.trailers = trailers;
        this.successful = this.code >= 200 && this.code < 300;
    }

    public final Builder toBuilder() {
        Builder builder = new Builder(0);
        // The -1 code and the EMPTY body and trailers are defaults that the copies below overwrite
        // right away.
        builder.code = -1;
        builder.body = ResponseBody.EMPTY;
        builder.trailers = Trailers.EMPTY;
        builder.request = this.request;
        builder.protocol = this.protocol;
        builder.code = this.code;
        builder.message = this.message;
        builder.handshake = this.handshake;
        // Headers are held as a mutable builder so callers can change them before build.
        builder.headers = HeaderUtils.toBuilder(this.headers);
        // The body object is handed over as it is, so a response built from this builder shares
        // it, and closing either response closes that same body.
        builder.body = this.body;
        builder.exchange = this.exchange;
        builder.networkResponse = this.networkResponse;
        builder.cacheResponse = this.cacheResponse;
        builder.priorResponse = this.priorResponse;
        builder.sentRequestAtMillis = this.sentRequestAtMillis;
        builder.receivedResponseAtMillis = this.receivedResponseAtMillis;
        builder.cacheControl = this.cacheControl;
        builder.trailers = this.trailers;
        return builder;
    }

    @Override
    public final void close() {
        // Delegates entirely to the body, which the constructor guarantees is non-null.
        this.body.close();
    }

    public final String toString() {
        // Shows only protocol, code, message and the request url. Headers and body are left out.
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + this.request.url + "}";
    }

    /** OkHttp's Response.Builder: the fields toBuilder copies. */
    public static final class Builder {
        public HttpRequest request;
        public Protocol protocol;
        public int code;
        public String message;
        public Handshake handshake;
        public Headers.Builder headers;
        public ResponseBody body;
        public Exchange2 exchange;
        public HttpResponse networkResponse;
        public HttpResponse cacheResponse;
        public HttpResponse priorResponse;
        public long sentRequestAtMillis;
        public long receivedResponseAtMillis;
        public CacheControl cacheControl;
        public Trailers trailers;

        /**
         * The argument is ignored, so a fresh builder has null references and code 0 until they
         * are set. toBuilder fills every field.
         */
        public Builder(int kind) {}

        // pieces (CommonUtils.withInsetsOf): the response the builder holds.
        public HttpResponse build() {
            // headers must be set before build, because headers.build() is called on it. The
            // constructor then applies its own null checks and recomputes successful from code.
            return new HttpResponse(request, protocol, message, code, handshake, headers.build(), body, exchange, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, cacheControl, trailers);
        }
    }
}
