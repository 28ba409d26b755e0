/*
 * Holds only the request's HttpUrl, set once at construction; no method, header or body is kept.
 */
package unnamed;

import okhttp3.HttpUrl;

/* Stand-in: OkHttp 5's Request (Coil's network request in CallFactoryNetworkClient), with the url that HttpResponse and the conversions read. */
public final class HttpRequest {
    public final HttpUrl url;

    public HttpRequest(HttpUrl url) {
        this.url = url;
    }
}
