/*
 * Offers j, which never returns normally: every call throws the exception that SwitchTask2Stub
 * builds for it.
 */
package unnamed;

/* Stand-in: the view model's value that SwitchTask2's kind 8 clears (under its shrunk name v); what j does is not in the first commit. */
public final class ClearedValue {
    public void j(Object value) {
        throw SwitchTask2Stub.missing("ClearedValue.j");
    }
}
