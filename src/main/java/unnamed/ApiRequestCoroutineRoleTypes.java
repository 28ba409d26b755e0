/*
 * Package-private helpers for applying a pending text update and then releasing its handle.
 * PendingUpdate carries the text and whether an update was requested. ResultChecks rethrows a
 * failed Kotlin Result, and TextUtil asks whether a text is blank.
 */
package unnamed;

/*
 * Stand-in: the types that variant 0 of ApiRequestCoroutine (a screen's pending text update applied,
 * then its handle released) takes, with only the members it uses; the screen that starts it is not in
 * the first commit, so nothing in the build runs it.
 */

final class PendingUpdate {
    String text;
    boolean requested;
}

interface ActionTarget {}

final class ReleaseHandle {
    static void release(ReleaseHandle handle) {}
}

final class ScreenActions {
    static final java.util.List entries = java.util.Collections.emptyList();

    static void perform(ActionTarget target, MutableValueState state) {}
}

final class ResultChecks {
    /**
     * Kotlin's throwOnFailure throws the exception held by a failed Result value and simply
     * returns for a success.
     */
    static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

final class TextUtil {
    static boolean isBlank(String text) {
        return StringUtils.isBlank(text);
    }
}
