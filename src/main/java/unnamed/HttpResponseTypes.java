/*
 * Declares three package-private response parts: an empty Exchange2, a Trailers with one shared
 * EMPTY instance, and a ResponseBody that wraps an OkHttp body and hands close, contentType and
 * contentLength to it.
 */
package unnamed;

import java.io.Closeable;

/*
 * Stand-in: the OkHttp 5 types that HttpResponse (OkHttp 5's Response; the build's callers use
 * okhttp3.Response of OkHttp 4) takes: its exchange, body and trailers, with only the
 * members it uses; the body hands to okhttp3.ResponseBody.
 */
final class Exchange2 {}

final class Trailers {
    static final Trailers EMPTY = new Trailers();
}

final class ResponseBody implements Closeable {
    /**
     * EMPTY wraps a zero-byte body with no media type, so its contentLength is 0 and its
     * contentType null; being one shared instance, it serves every caller.
     */
    static final ResponseBody EMPTY = new ResponseBody(okhttp3.ResponseBody.create(new byte[0], null));
    final okhttp3.ResponseBody body;

    ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    @Override
    public void close() {
        body.close();
    }

    // pieces (CommonUtils.withInsetsOf): the body's type and length.
    okhttp3.MediaType contentType() {
        return body.contentType();
    }

    long contentLength() {
        return body.contentLength();
    }
}
