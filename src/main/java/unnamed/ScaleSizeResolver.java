/*
 * Interceptor that turns the imageSize setting into a fixed square request size. It maps klein to
 * 160, mittel to 320 and gross to 640, and any other value passes the chain on unchanged.
 */
package unnamed;

import java.util.List;

public final class ScaleSizeResolver
implements dm1 {
    public static final ScaleSizeResolver INSTANCE = new ScaleSizeResolver();

    @Override
    public final Object a(RequestChain chain, c60 continuation) {
        String object = MetadataKeys.imageSize;
        int n = object.hashCode();
        // The hashCode switch is followed by equals, so a different string with a matching hash
        // still maps to null.
        Integer object2 = n != -1073849661 ? (n != 98629188 ? (n != 102134601 ? null : (object.equals("klein") ? Integer.valueOf(160) : null)) : (object.equals("gross") ? Integer.valueOf(640) : null)) : (object.equals("mittel") ? Integer.valueOf(320) : null);
        if (object2 == null) {
            return chain.proceed((ContinuationBase) continuation);
        }
        n = object2;
        // Mittel, for example, rebuilds the request with a fixed 320 by 320 size source.
        LoadRequestBuilder builder = LoadRequest.newBuilder((LoadRequest) chain.request);
        ImageSize size = CommonUtils.createPair(n, n);
        builder.sizeSource = new FixedSizeSource(size);
        LoadRequest request = builder.build();
        int n2 = chain.index;
        // The first interceptor has no predecessor to check the new request against.
        if (n2 > 0) {
            List interceptors = chain.interceptors;
            n2--;
            chain.checkRequest(request, (dm1) interceptors.get(n2));
        }
        // Copies the chain twice, once with the new request and once with the n by n pair, then
        // proceeds.
        return RequestChain.copy(RequestChain.copy(chain, 0, request, null, 5), 0, null, CommonUtils.createPair(n, n), 3).proceed((ContinuationBase) continuation);
    }
}
