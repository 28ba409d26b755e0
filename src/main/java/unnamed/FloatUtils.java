/*
 * Creates focus requesters, sets node key hashes and joins strings, several of them under more
 * than one name. The remember helpers create a fresh requester and write it into the composer's
 * current remembered slot, so they belong only where the caller has just found that slot empty.
 * Every key-hash setter funnels into setKeyHash, which hands the hash to Objects2.set. The join
 * helpers are plain concatenations.
 */
package unnamed;

/** Stands in for the UI toolkit: a remembered focus requester, the node key-hash setter and a string builder under the name some screens call them by. */
public final class FloatUtils {
    private FloatUtils() {
    }

    /** Makes a requester and keeps it in the slot that the caller has just read empty. */
    public static FocusRequester rememberFocusRequester(Composer composer) {
        // A FocusHandle is created, so the returned requester also works where a FocusHandle is
        // expected.
        FocusRequester requester = new FocusHandle();
        composer.updateRememberedValue(requester);
        return requester;
    }

    /**
     * All key-hash names in this class end here, so a change to how the hash is set belongs in
     * this one method.
     */
    public static void setKeyHash(int keyHash, Composer composer, NodeSetter setter, Composer same) {
        Objects2.set(setter, composer, keyHash);
    }

    /**
     * Appends the parts in order and returns the builder so the caller can keep appending. No
     * parts give an empty builder, and a null part appends the text null.
     */
    public static StringBuilder builder(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }

    // The names the TV screens (TvScreensKt) call them by.
    public static FocusHandle newFocusHandle(Composer composer) {
        // Does the same as rememberFocusRequester, but typed as FocusHandle for callers that need
        // that type.
        FocusHandle requester = new FocusHandle();
        composer.updateRememberedValue(requester);
        return requester;
    }

    public static void setCompositeKeyHash(int keyHash, Composer composer, NodeSetter setter, Composer same) {
        setKeyHash(keyHash, composer, setter, same);
    }

    /** The engine info's bitrate line (TvScreensKt.showEngineInfo): first label, bitrate, second label, dropped frames. */
    public static String joinWithLabels(int bitrate, int dropped, String first, String second) {
        // The ints come first in the signature, but each one follows its label in the text, and no
        // separator is added. Example: first "Bitrate: ", 2500, second " kbps, dropped " and 3
        // give Bitrate: 2500 kbps, dropped 3.
        return first + bitrate + second + dropped;
    }

    // The channel management's names for setKeyHash (GroupManagerScreen, ScreenSetup.channelRow).
    public static void setHash(int keyHash, Composer composer, NodeSetter setter, Composer same) {
        setKeyHash(keyHash, composer, setter, same);
    }

    public static void setIntFromKey(int keyHash, Composer composer, NodeSetter setter, Composer same) {
        setKeyHash(keyHash, composer, setter, same);
    }

    /** Three texts in a row, as the channel management joins a menu's labels. */
    public static String join(String a, String b, String c) {
        // No separator is inserted, and a null argument appears as the text null.
        return a + b + c;
    }

    // three strings joined, as RenameContinuation builds its status lines.
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    // FlowUtils.updateChangedFlags under the name PageContent calls it by.
    public static int updateChangedFlags(int flags) {
        // Goes through FlowUtils.updateChangedFlags, which returns the flags unchanged.
        return FlowUtils.updateChangedFlags(flags);
    }

    // three texts joined (SwitchTask2's kind 14).
    public static String y(String first, String second, String third) {
        return first + second + third;
    }
}
