/*
 * Small value holders and modifier classes for a text field's layout. Dimension and PageCache
 * carry plain values, and SortOrder with TextTransforms applies a text transformation. Every
 * modifier class extends InertLink, which hands UiModifier one fixed set of arguments, so the
 * classes differ only in the data they keep: line limits, a minimum-size style, or the scroll
 * position, cursor, text and layout result of a vertical or horizontal scroll layout.
 * LayoutModifiers and ModifierChains are static helpers that clip a chain or return it unchanged.
 */
package unnamed;

/*
 * Stand-in: the thinnest classes under the names ChannelListComposable (the inner part of Compose's
 * core text field) uses: its dimension, scroller position, visual transformation, content padding
 * and bring-into-view requester, and the modifiers it chains. The UI stand-in's view lays a field
 * out and scrolls it itself, so the modifiers are inert links; nothing makes a ChannelListComposable.
 */

/** A dimension in dp (Compose's Dp). */
final class Dimension {
    final float value;

    Dimension(float value) {
        this.value = value;
    }

    /**
     * Compares with Float.compare rather than ==, so NaN equals NaN and 0f differs from -0f. For
     * example, same(NaN, NaN) is true while same(0f, -0f) is false.
     */
    static boolean same(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}

/** The field's scroller position: its scroll axis (a ScrollAxis state) and the selection it last followed. */
final class PageCache {
    final StateValue axis;
    /**
     * Not final and not set by the constructor, so it reads 0 until a caller stores the selection
     * it followed.
     */
    long lastSelection;

    PageCache(StateValue axis) {
        this.axis = axis;
    }
}

/** How the field shows its text (Compose's VisualTransformation). */
interface SortOrder {
    AnnotatedText filter(StyledText text);
}

final class TextTransforms {
    private TextTransforms() {
    }

    /**
     * Delegates straight to the transformation, so a null transformation throws
     * NullPointerException.
     */
    static AnnotatedText filter(SortOrder transformation, StyledText text) {
        return transformation.filter(text);
    }
}

/** The field's content padding; the inner content takes it as it is. */
final class ContentPadding {}

/** The requester that brings the field into view. */
final class ListScope {}

/** A modifier link that the UI stand-in's layout passes over. */
class InertLink extends UiModifier {
    InertLink() {
        // Every subclass reaches UiModifier through this one call, so all of them start from the
        // same arguments and add only their own fields.
        super(Empty.INSTANCE, INERT, 0f, 0f, 0f, 0f, 0L, null, null);
    }
}

/** Limits the field's height to its fewest and most lines in the given text style. */
final class LineLimitModifier extends InertLink {
    final Source style;
    /**
     * Stored as given, with no check of one against the other.
     */
    final int minLines, maxLines;

    LineLimitModifier(Source style, int minLines, int maxLines) {
        this.style = style;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }
}

/** The field's smallest size for its text style. */
final class TextSizeModifier extends InertLink {
    final Source style;

    TextSizeModifier(Source style) {
        this.style = style;
    }
}

/** Scrolls the field so that the cursor stays in view: down a many-line field or sideways along a one-line field. */
abstract class FieldScrollLayout extends InertLink {
    /**
     * Both scroll layouts share these fields and add nothing of their own, so only the class tells
     * vertical scrolling from horizontal.
     */
    final PageCache position;
    final int cursor;
    final AnnotatedText text;
    final ClickAction layoutResult;

    FieldScrollLayout(PageCache position, int cursor, AnnotatedText text, ClickAction layoutResult) {
        this.position = position;
        this.cursor = cursor;
        this.text = text;
        this.layoutResult = layoutResult;
    }
}

final class VerticalScrollLayout extends FieldScrollLayout {
    VerticalScrollLayout(PageCache position, int cursor, AnnotatedText text, ClickAction layoutResult) {
        super(position, cursor, text, layoutResult);
    }
}

final class HorizontalScrollLayout extends FieldScrollLayout {
    HorizontalScrollLayout(PageCache position, int cursor, AnnotatedText text, ClickAction layoutResult) {
        super(position, cursor, text, layoutResult);
    }
}

final class LayoutModifiers {
    private LayoutModifiers() {
    }

    /** Clips the field's content to its bounds. */
    static UiModifier wrap(UiModifier modifier) {
        // Clips to a rectangle, the same shape for every field.
        return UiModifier.clip(modifier, Equality.RECTANGLE);
    }
}

final class ModifierChains {
    private ModifierChains() {
    }

    /** The chain the scroll layout is added to; which call of Compose it stood for can't be told, so it hands the chain on. */
    static UiModifier start(UiModifier modifier) {
        return modifier;
    }
}

/** The field's inner content (text, cursor, selection handles); its body is not in the first commit. */
final class ChannelListContent implements BinaryFunction {
    ChannelListContent(InputManager manager, EditorState state, boolean visible, ContentPadding padding, kotlinx.coroutines.CoroutineScope scope,
                       ContentSlot keyProvider, EditValue value, IndexCodec offsetMapping, Density density, ListScope requester, int maxLines) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException("ChannelListContent: its body is not in the first commit");
    }
}
