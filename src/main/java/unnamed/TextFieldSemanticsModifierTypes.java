/*
 * Declares the holders a text field's semantics node reads and updates. These are the value with
 * its packed selection, the manager holding a callback, the node's stored settings, and an
 * equality helper. A callback records the node and kind that made it, so the manager can reach
 * back into that node.
 */
package unnamed;

/*
 * Stand-in: the thinnest classes under the names TextFieldSemanticsModifier uses for Compose's core
 * text field (its transformed text, value, IME options, selection manager and semantics node). The
 * UI stand-in keeps no semantics; nothing makes a TextFieldSemanticsModifier.
 */
final class AnnotatedText {}

/** A text field's value: its selection (start and end packed in one long). */
final class TextFieldContent {
    /**
     * Compose's TextRange layout puts start in the high 32 bits and end in the low 32, so a
     * selection from 2 to 5 is (2L << 32) | 5.
     */
    long selection;
}

final class ImeSettings {}

/** The text field's selection manager: the callback into the semantics node it last served. */
final class FieldInputManager {
    SemanticsCallback callback;
}

/** The callback a semantics node gives its manager (kind 0 on update, 4 on create). */
final class SemanticsCallback {
    final TextFieldNode node;
    final byte kind;

    SemanticsCallback(TextFieldNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }
}

/** The text field's semantics node: the settings its element last gave it. */
final class TextFieldNode extends ModifierNode {
    AnnotatedText text;
    TextFieldContent value;
    EditorState state;
    boolean enabled;
    boolean isPassword;
    IndexCodec offsetMapping;
    /**
     * Once its callback is set, manager.callback.node leads back to this node, so the node and its
     * manager reference each other.
     */
    FieldInputManager manager;
    ImeSettings imeOptions;
    FocusHandle focusRequester;
}

/** Kotlin's equality intrinsic under the name TextFieldSemanticsModifier calls it by. */
final class EqualityUtil {
    static boolean isEqual(Object a, Object b) {
        return Equality.isEqual(a, b);
    }
}

/** The selection check on a text field's update; which check of Compose it stood for can't be told. */
final class SelectionUtil {
    static boolean isValid(long selection) {
        throw new UnsupportedOperationException("SelectionUtil.isValid: its body is not in the first commit");
    }
}
