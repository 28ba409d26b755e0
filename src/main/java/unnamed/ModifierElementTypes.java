/*
 * Declares the small element, node, key, role and equality types that a settings item's modifier
 * element compiles against. gw is the only node that keeps state: it holds the six values the
 * item's node carries from one update to the next.
 */
package unnamed;

/*
 * Stand-in: the modifier-element names SettingsItemElement (a clickable item's element, which
 * nothing uses; the UI stand-in's modifiers are UiModifier) is written against: the element base
 * (ya2: h builds its node, j updates one), the node (sa2; gw the item's node, which keeps the six
 * values), the interaction key (yc2), the role (u83, its id a) and Kotlin's equality (pm1.S).
 */
abstract class ya2 {
    public abstract sa2 h();

    public abstract void j(sa2 node);
}

class sa2 {}

class yc2 {}

final class u83 {
    final int a;

    u83(int a) {
        this.a = a;
    }
}

final class pm1 {
    static boolean S(Object a, Object b) {
        // The check is null-tolerant: two nulls are equal, while a null against a value is not.
        return java.util.Objects.equals(a, b);
    }
}

final class gw extends sa2 {
    yc2 key;
    boolean enabled, focusable;
    String label;
    u83 role;
    w71 action;

    gw(yc2 key, boolean enabled, boolean focusable, String label, u83 role, w71 action) {
        // Construction goes through T0, so a new node and an updated node end up with exactly the
        // same fields set.
        T0(key, enabled, focusable, label, role, action);
    }

    void T0(yc2 key, boolean enabled, boolean focusable, String label, u83 role, w71 action) {
        this.key = key;
        this.enabled = enabled;
        this.focusable = focusable;
        this.label = label;
        this.role = role;
        this.action = action;
    }
}
