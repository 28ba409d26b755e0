/*
 * Declares dm1, whose method a takes a RequestChain and a c60 continuation, and InterceptorFrame,
 * which is both a ContinuationBase and a c60. ImageSizeInterceptor makes one frame for each
 * intercept and passes it to a. invokeSuspend rethrows a failed result and otherwise returns it as
 * the value.
 */
package unnamed;

/*
 * Stand-in: Coil's interceptor under the names ScaleSizeResolver (the image-size setting) implements
 * it by; ImageSizeInterceptor (ScaleSizeResolverTypes.kt) hands Coil's chain to it.
 */

/** Coil's interceptor: a(chain, continuation) is its suspend intercept. */
interface dm1 {
    Object a(RequestChain chain, c60 continuation);
}

/** The frame Coil's own continuation is resumed through; ScaleSizeResolver takes it as both c60 and ContinuationBase. */
final class InterceptorFrame extends ContinuationBase implements c60 {
    /**
     * The completion passed in is the continuation of ImageSizeInterceptor.intercept.
     */
    InterceptorFrame(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }

    @Override
    public d70 g() {
        throw new UnsupportedOperationException("InterceptorFrame.g: ScaleSizeResolver reads no context");
    }

    @Override
    public void j(Object result) {
        resumeWith(result);
    }
}
