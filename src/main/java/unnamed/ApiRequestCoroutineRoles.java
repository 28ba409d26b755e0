/*
 * Variant 0 of ApiRequestCoroutine (a screen's pending update applied, then its handle released),
 * moved out of ApiRequestCoroutine.java unchanged. Not in the build: it waits for PendingUpdate,
 * ScreenViewModel, MutableValueState, ActionTarget, ScreenActions and ReleaseHandle.
 */
package unnamed;

import java.util.List;

public final class ApiRequestCoroutine extends SuspendLambda implements Function2Ref {
    public Object receiver;
    public final byte variant;
    public final Object body;
    public final Object method;
    public final Object client;
    public final Object headers;
    public final Object path;
    public final Object token;

    /**
     * Constructor for variant 0, which applies a pending update; the slots are reused under other
     * names.
     */
    public ApiRequestCoroutine(PendingUpdate update, ScreenViewModel viewModel, MutableValueState textState, ActionTarget target, MutableValueState targetState, ReleaseHandle handle, ContinuationRef continuation) {
        super(2, continuation);
        this.variant = 0;
        this.body = update;
        this.method = viewModel;
        this.client = textState;
        this.headers = target;
        this.path = targetState;
        this.token = handle;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte variant = this.variant;
        UnitObject unit = UnitObject.UNIT;
        CoroutineScopeRef scopeRef = (CoroutineScopeRef) scope;
        ContinuationRef continuationRef = (ContinuationRef) continuation;
        switch (variant) {
            case 0:
                {
                    ((ApiRequestCoroutine) create(continuationRef, scopeRef)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final ContinuationRef create(ContinuationRef continuation, Object receiverValue) {
        byte variant = this.variant;
        switch (variant) {
            case 0:
                {
                    // The slots are reused with different meanings per variant, so a copy must
                    // cast each slot back to the types its variant's constructor stored.
                    ApiRequestCoroutine coroutine = new ApiRequestCoroutine((PendingUpdate) body, (ScreenViewModel) method, (MutableValueState) client, (ActionTarget) headers, (MutableValueState) path, (ReleaseHandle) token, continuation);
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
                        // Rethrows a failure delivered as the resume value before any state is
                        // touched.
                        ResultKt.throwOnFailure(result);
                        PendingUpdate update = (PendingUpdate) body;
                        if (update != null) {
                            String text = update.text;
                            // A blank update text leaves the text state unchanged.
                            if (!TextUtil.isBlank(text)) {
                                MutableValueState state = (MutableValueState) client;
                                List entries = ScreenActions.entries;
                                state.setValue(text);
                            }
                            // The action runs only when the update asks for it and the view
                            // model's toggle is currently true.
                            if (update.requested && (Boolean) ((ScreenViewModel) method).toggleState.getValue()) {
                                ScreenActions.perform((ActionTarget) headers, (MutableValueState) path);
                            }
                        }
                        // Release runs on every path of this variant, even with no update, and its
                        // errors are swallowed so they cannot fail the coroutine.
                        ReleaseHandle handle = (ReleaseHandle) token;
                        try {
                            ReleaseHandle.release(handle);
                        } catch (Throwable ignored) {}
                        return UnitObject.UNIT;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
