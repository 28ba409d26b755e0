/*
 * Carries six values and compares and hashes them field by field. h() builds a new gw from these
 * six values, and j() passes the same six to T0 on an existing node cast to gw.
 */
package unnamed;

final class SettingsItemElement extends ya2 {
    public final yc2 key;
    public final boolean enabled;
    public final boolean focusable;
    public final String label;
    public final u83 shape;
    public final w71 action;

    public SettingsItemElement(yc2 kv, boolean isexp, boolean isSpecial, String keyValue, u83 keyValue1, w71 keyValue2) {
        key = kv;
        enabled = isexp;
        focusable = isSpecial;
        label = keyValue;
        shape = keyValue1;
        action = keyValue2;
    }

    /**
     * The definition of equality for an object.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // null check
            if(obj == null) return false;
            // type check
            if(this.getClass()!=obj.getClass()) return false;
            // field comparison

            SettingsItemElement that = (SettingsItemElement) obj;
            // Because & does not short-circuit, all six comparisons run. key, label and shape go
            // through pm1.S, the booleans through ==, and action by reference.
            boolean Buildkv = pm1.S(key,that.key);
            Boolean Buildisexp = enabled == that.enabled;
            boolean BuildisSpecial = focusable == that.focusable;
            boolean BuildkeyValue = pm1.S(label,that.label);
            boolean BuildkeyValue1 = pm1.S(shape,that.shape);
            boolean BuildkeyValue2 = action == that.action;
            return (Buildkv & Buildisexp & BuildisSpecial & BuildkeyValue & BuildkeyValue1 & BuildkeyValue2);
        }
        return true;
    }

    @Override
    public sa2 h() {
        return new gw(key,enabled,focusable,label,shape,action);
    }

    /**
     * Returns a hash code value for the object.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = (key != null) ? key.hashCode() : 0;
        // 961 is 31 squared, and each boolean adds 1231 for true or 1237 for false. A null key
        // with enabled true gives 1231; focusable false then gives 31 × 1231 + 1237 = 39398.
        result = 961 * result + (enabled ? 1231 : 1237);
        result = 31 * result + (focusable ? 1231 : 1237);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        // shape contributes its field a, not its hashCode.
        result = 31 * result + (shape != null ? shape.a : 0);
        // Requires a non-null action, since its hashCode is called without a check.
        result = 31 * result + action.hashCode();
        return result;
    }

    @Override
    public void j(sa2 node) {
        ((gw) node).T0(key,enabled,focusable,label,shape,action);
    }
}
