/*
 * Runs one of two coroutine bodies, chosen by the variant byte that each constructor fixes.
 * Variant 1 makes a blocking HTTP call through OkHttp and returns the status code with the
 * response text. Variant 0 applies a pending text update to screen state and then releases a
 * handle. Both bodies share the six untyped slots, so what a slot holds depends on the variant.
 * Callers go through invoke, which uses create to build a fresh copy with the scope as receiver
 * and then runs invokeSuspend on that copy.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// Holds two coroutine bodies; variant selects the body, and both reuse the same captured slots.
public final class ApiRequestCoroutine extends SuspendLambda implements Function2Ref {
    /**
     * Set by create on each fresh copy; invokeSuspend casts it to a scope type that depends on the
     * variant.
     */
    public Object receiver;
    /**
     * 1 selects the HTTP body and 0 the text-update body; any value other than 0 takes the default
     * branches.
     */
    public final byte variant;
    /**
     * Slot meanings for variant 1 and variant 0: body holds the JSON payload or the PendingUpdate,
     * method the HTTP method or the ScreenViewModel, client the AuthRepository or the text state,
     * headers the extra Headers or the ActionTarget, path the URL path or the target state, and
     * token the bearer token or the ReleaseHandle.
     */
    public final Object body;
    public final Object method;
    public final Object client;
    public final Object headers;
    public final Object path;
    public final Object token;

    public ApiRequestCoroutine(JsonElement body, String method, AuthRepository client, String path, Headers headers, String token, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.body = body;
        this.method = method;
        this.client = client;
        this.path = path;
        this.headers = headers;
        this.token = token;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte variant = this.variant;
        UnitResult unit = UnitResult.INSTANCE;
        CoroutineScope scopeRef = (CoroutineScope) scope;
        Continuation continuationRef = (Continuation) continuation;
        switch (variant) {
            case 0:
                {
                    ((ApiRequestCoroutine) create(continuationRef, scopeRef)).invokeSuspend(unit);
                    return unit;
                }
            default:
                return ((ApiRequestCoroutine) create(continuationRef, scopeRef)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiverValue) {
        byte variant = this.variant;
        switch (variant) {
            case 0:
                {
                    ApiRequestCoroutine coroutine = new ApiRequestCoroutine((PendingUpdate) body, (ScreenViewModel) method, (MutableValueState) client, (ActionTarget) headers, (MutableValueState) path, (ReleaseHandle) token, continuation);
                    coroutine.receiver = receiverValue;
                    return coroutine;
                }
            default:
                {
                    ApiRequestCoroutine coroutine = new ApiRequestCoroutine((JsonElement) body, (String) method, (AuthRepository) client, (String) path, (Headers) headers, (String) token, continuation);
                    coroutine.receiver = receiverValue;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte variant = this.variant;
            switch (variant) {
                case 0:
                    {
                        CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
                        ResultChecks.throwOnFailure(result);
                        PendingUpdate update = (PendingUpdate) body;
                        if (update != null) {
                            String text = update.text;
                            if (!TextUtil.isBlank(text)) {
                                MutableValueState state = (MutableValueState) client;
                                List entries = ScreenActions.entries;
                                state.setValue(text);
                            }
                            // The action runs only when the update asks for it and the view
                            // model's toggle state is currently true; the unboxing assumes that
                            // state holds a non-null Boolean.
                            if (update.requested && (Boolean) ((ScreenViewModel) method).toggleState.getValue()) {
                                ScreenActions.perform((ActionTarget) headers, (MutableValueState) path);
                            }
                        }
                        // Release follows the update handling even when the update is null; any
                        // Throwable from release is swallowed, so the body still returns Unit.
                        ReleaseHandle handle = (ReleaseHandle) token;
                        try {
                            ReleaseHandle.release(handle);
                        } catch (Throwable ignored) {}
                        return UnitResult.INSTANCE;
                    }
                default:
                    {
                        String requestMethod = (String) method;
                        AuthRepository apiClient = (AuthRepository) client;
                        CoroutineScope scope = (CoroutineScope) receiver;
                        ResultChecks.throwOnFailure(result);
                        JsonElement json = (JsonElement) body;
                        Object missing = null;
                        String payloadText;
                        // With a JSON body, its text is sent. Without one, GET sends no body and
                        // every other method sends {}, so a DELETE with a null body carries "{}".
                        if (json == null || (payloadText = json.toString()) == null) {
                            if (Checks.areEqual(requestMethod, "GET")) {
                                payloadText = null;
                            } else {
                                payloadText = "{}";
                            }
                        }
                        RequestBody payload;
                        if (payloadText != null) {
                            payload = RequestBody.create(payloadText, (MediaType) apiClient.getPending());
                        } else {
                            payload = null;
                        }
                        Request.Builder builder = new Request.Builder();
                        String baseUrl = (String) apiClient.getScope();
                        String requestPath = (String) path;
                        // Base URL and path are joined with no separator added, so one of them
                        // must supply the slash.
                        builder.url(new StringBuilder(baseUrl).append(requestPath).toString());
                        builder.header("Accept", "application/json");
                        Headers extraHeaders = (Headers) headers;
                        if (extraHeaders != null) {
                            // Headers.Builder.set replaces any Accept the caller passed, and
                            // builder.headers replaces every header set so far, which is why
                            // Accept is set again here.
                            Headers.Builder headerBuilder = extraHeaders.newBuilder();
                            headerBuilder.set("Accept", "application/json");
                            builder.headers(headerBuilder.build());
                        }
                        String bearer = (String) token;
                        // Authorization is added after the bulk headers call so that call cannot
                        // wipe it; a null token sends no Authorization header.
                        if (bearer != null) {
                            builder.header("Authorization", "Bearer ".concat(bearer));
                        }
                        builder.method(requestMethod, payload);
                        Request request = builder.build();
                        Response response;
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            OkHttpClient httpClient = (OkHttpClient) apiClient.getClient();
                            // execute blocks the calling thread. An IOException becomes an
                            // ApiException with status 0 and code "network"; other exceptions
                            // propagate unchanged.
                            response = httpClient.newCall(request).execute();
                        } catch (IOException e) {
                            throw new ApiException(0, "network", "Keine Verbindung zum ORBIT-Server.", null);
                        }
                        int code = response.code();
                        Pair pair;
                        try {
                            String responseText = response.body().string();
                            if (!response.isSuccessful()) {
                                Object parsed;
                                try {
                                    // Error bodies are parsed with the repository's Json instance.
                                    // Malformed text, or a top-level value that is not an object,
                                    // is caught and leaves errorJson null.
                                    JsonElement node = ((Json) apiClient.getChannelLayout()).parseToJsonElement(responseText);
                                    parsed = (JsonObject) node;
                                } catch (Throwable e) {
                                    parsed = new FailureResult(e);
                                }
                                JsonObject errorJson = (JsonObject) (!(parsed instanceof FailureResult) ? parsed : missing);
                                JsonElement codeNode;
                                String errorCode;
                                // A 404 whose body has no code field gives errorCode "http_404"
                                // and, below, the message "HTTP 404". A code field that holds an
                                // object or array makes getJsonPrimitive throw instead.
                                if (errorJson == null || (codeNode = (JsonElement) errorJson.get("code")) == null || (errorCode = JsonElementKt.getJsonPrimitive(codeNode).getContent()) == null) {
                                    errorCode = "http_" + code;
                                }
                                JsonElement messageNode;
                                String errorMessage;
                                if (errorJson == null || (messageNode = (JsonElement) errorJson.get("message")) == null
                                        || (errorMessage = JsonElementKt.getJsonPrimitive(messageNode).getContent()) == null) {
                                    errorMessage = "HTTP " + code;
                                }
                                throw new ApiException(code, errorCode, errorMessage, errorJson);
                            }
                            Integer boxedCode = new Integer(code);
                            pair = new Pair(boxedCode, responseText);
                        } catch (Throwable e) {
                            // A failure here, including the ApiException above, closes the
                            // response before it propagates; the success path closes it
                            // afterwards.
                            try {
                                throw e;
                            } finally {
                                response.close();
                            }
                        }
                        response.close();
                        return pair;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ApiRequestCoroutine(PendingUpdate update, ScreenViewModel viewModel, MutableValueState textState, ActionTarget target, MutableValueState targetState, ReleaseHandle handle, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.body = update;
        this.method = viewModel;
        this.client = textState;
        this.headers = target;
        this.path = targetState;
        this.token = handle;
    }

    /**
     * The cast to the inferred type parameter lets a checked Throwable leave invokeSuspend without
     * being declared; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
