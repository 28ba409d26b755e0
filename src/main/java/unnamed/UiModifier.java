/*
 * Each modifier is one immutable link that points to the chain before it, so every helper returns
 * a new link and leaves the old chain unchanged. A link's kind says what it does; its four floats,
 * colour, shape and fn carry that kind's arguments. elements() walks outward from the newest link
 * until it reaches null or a kind-0 link, and returns the links outermost first. then copies
 * another chain's links onto this one.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Stands in for the UI toolkit: a modifier chain. Each link is one element, applied from the
 * outermost (first added) to the innermost; lengths are in dp.
 */
public class UiModifier implements ta2 {
    /**
     * Kind codes start at 1 because kind 0 marks the end of a chain, where elements() stops.
     */
    static final byte PAD = 1, SIZE = 2, MIN = 3, FILL = 4, WEIGHT = 5, BACKGROUND = 6, BORDER = 7, CLIP = 8,
            CLICK = 9, FOCUS = 10, REQUESTER = 11, KEY = 12, PREVIEW_KEY = 13, MAX = 14, SCROLL = 15, FIELD = 16, INERT = 17, ALIGN = 18, ASPECT = 19;
    /**
     * One shared link that fills all available width and height; links never change, so every
     * screen can reuse it.
     */
    public static final UiModifier FILL_MAX_SIZE = fillMaxSize(Empty.INSTANCE, 1f);
    public final UiModifier outer;
    final byte kind;
    /**
     * The floats' meaning depends on kind. Padding uses them as start, top, end and bottom. Size,
     * min, max and fill use a and b as width and height. Weight uses a and b, with b as 1 or 0 for
     * fill. Align uses the two biases, and aspect and border use a alone.
     */
    final float a, b, c, d;
    final long color;
    final Shape shape;
    final Object fn;

    UiModifier(UiModifier outer, byte kind, float a, float b, float c, float d, long color, Shape shape, Object fn) {
        this.outer = outer;
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.color = color;
        this.shape = shape;
        this.fn = fn;
    }

    private static UiModifier add(UiModifier m, byte kind, float a, float b, float c, float d, long color, Shape shape, Object fn) {
        // A null chain starts from Empty.INSTANCE, so passing null or Empty.INSTANCE gives the
        // same result.
        return new UiModifier(m == null ? Empty.INSTANCE : m, kind, a, b, c, d, color, shape, fn);
    }

    /** The elements, outermost first. */
    final ArrayList<UiModifier> elements() {
        ArrayList<UiModifier> out = new ArrayList<>();
        // The walk meets the newest link first, so each link is inserted at index 0. For example,
        // size added after padding yields [padding, size].
        for (UiModifier m = this; m != null && m.kind != 0; m = m.outer) {
            out.add(0, m);
        }
        return out;
    }

    public static UiModifier padding(UiModifier m, float start, float top, float end, float bottom) {
        return add(m, PAD, start, top, end, bottom, 0L, null, null);
    }

    public static UiModifier padding(UiModifier m, float all) {
        // For example, padding(m, 8) gives 8 dp on all four sides.
        return padding(m, all, all, all, all);
    }

    public static UiModifier paddingSymmetric(UiModifier m, float horizontal, float vertical) {
        // Horizontal goes to start and end and vertical to top and bottom, so (12, 4) gives 12, 4,
        // 12, 4.
        return padding(m, horizontal, vertical, horizontal, vertical);
    }

    /** Exact width and height; NaN leaves that side free. */
    public static UiModifier size(UiModifier m, float width, float height) {
        return add(m, SIZE, width, height, 0f, 0f, 0L, null, null);
    }

    public static UiModifier size(UiModifier m, float size) {
        return size(m, size, size);
    }

    public static UiModifier width(UiModifier m, float width) {
        // The height is NaN, so only the width is fixed; height does the reverse.
        return size(m, width, Float.NaN);
    }

    public static UiModifier height(UiModifier m, float height) {
        return size(m, Float.NaN, height);
    }

    /** Smallest width and height; NaN leaves that side free. */
    public static UiModifier minSize(UiModifier m, float width, float height) {
        return add(m, MIN, width, height, 0f, 0f, 0L, null, null);
    }

    /** Fills the given fraction of the available width and height; NaN leaves that side free. */
    public static UiModifier fill(UiModifier m, float width, float height) {
        return add(m, FILL, width, height, 0f, 0f, 0L, null, null);
    }

    public static UiModifier fillMaxSize(UiModifier m, float fraction) {
        return fill(m, fraction, fraction);
    }

    public static UiModifier fillMaxWidth(UiModifier m, float fraction) {
        // Fraction 1 takes the whole available width and 0.5 takes half; the height stays NaN and
        // free.
        return fill(m, fraction, Float.NaN);
    }

    public static UiModifier fillMaxHeight(UiModifier m, float fraction) {
        return fill(m, Float.NaN, fraction);
    }

    /** Largest width and height; NaN leaves that side free. */
    public static UiModifier maxSize(UiModifier m, float width, float height) {
        return add(m, MAX, width, height, 0f, 0f, 0L, null, null);
    }

    /** Lets the content be as tall as it wants; the view shows its top (no scroll offset is kept). */
    public static UiModifier verticalScroll(UiModifier m) {
        return add(m, SCROLL, 0f, 0f, 0f, 0f, 0L, null, null);
    }

    /** This chain followed by the elements of other. */
    public UiModifier then(UiModifier other) {
        // other's links are copied rather than linked, because other's outermost link points to
        // its own base. A.then(B then C) therefore yields A, B, C. An empty other returns this
        // unchanged, and a null other throws.
        UiModifier m = this;
        for (UiModifier e : other.elements()) {
            m = new UiModifier(m, e.kind, e.a, e.b, e.c, e.d, e.color, e.shape, e.fn);
        }
        return m;
    }

    /** Share of the space a row or column has left; fill makes the child take all of its share. */
    public static UiModifier weight(UiModifier m, float weight, boolean fill) {
        // The links have only float slots, so fill is stored in b as 1 or 0.
        return add(m, WEIGHT, weight, fill ? 1f : 0f, 0f, 0f, 0L, null, null);
    }

    public static UiModifier background(UiModifier m, long color, Shape shape) {
        return add(m, BACKGROUND, 0f, 0f, 0f, 0f, color, shape, null);
    }

    public static UiModifier border(UiModifier m, float width, long color, Shape shape) {
        return add(m, BORDER, width, 0f, 0f, 0f, color, shape, null);
    }

    public static UiModifier clip(UiModifier m, Shape shape) {
        return add(m, CLIP, 0f, 0f, 0f, 0f, 0L, shape, null);
    }

    /** Makes the node focusable and clickable; a click, Enter or the D-pad centre runs onClick. */
    public static UiModifier clickable(UiModifier m, Action onClick) {
        return add(m, CLICK, 0f, 0f, 0f, 0f, 0L, null, onClick);
    }

    /** Calls onChange with Boolean.TRUE or FALSE when the node gains or loses focus. */
    public static UiModifier onFocus(UiModifier m, Action3 onChange) {
        return add(m, FOCUS, 0f, 0f, 0f, 0f, 0L, null, onChange);
    }

    public static UiModifier focusRequester(UiModifier m, FocusTarget target) {
        return add(m, REQUESTER, 0f, 0f, 0f, 0f, 0L, null, target);
    }

    /** handler gets the android.view.KeyEvent and returns Boolean.TRUE when it used it. */
    public static UiModifier onKeyEvent(UiModifier m, Action3 handler) {
        return add(m, KEY, 0f, 0f, 0f, 0f, 0L, null, handler);
    }

    public static UiModifier onPreviewKeyEvent(UiModifier m, Action3 handler) {
        return add(m, PREVIEW_KEY, 0f, 0f, 0f, 0f, 0L, null, handler);
    }

    /** Semantics are not kept by this stand-in: the modifier is returned as it is. */
    public static UiModifier semantics(UiModifier m, boolean merge, Action3 properties) {
        // merge and properties are dropped; the only change is that a null chain becomes
        // Empty.INSTANCE.
        return m == null ? Empty.INSTANCE : m;
    }

    public static UiModifier materialize(Composer composer, UiModifier m) {
        return m == null ? Empty.INSTANCE : m;
    }

    /** The child's own alignment in a box (BoxScope.align). */
    public static UiModifier align(UiModifier m, AlignmentBias alignment) {
        // The horizontal and vertical biases go into a and b; a null alignment throws here.
        return add(m, ALIGN, alignment.horizontal, alignment.vertical, 0f, 0f, 0L, null, null);
    }

    /** Width over height: a side that the space given fixes sets the other (the player's video frame). */
    public static UiModifier aspectRatio(UiModifier m, float ratio) {
        // ratio is stored as given. For example, 16 / 9 ≈ 1.78 means the width is 1.78 times the
        // height.
        return add(m, ASPECT, ratio, 0f, 0f, 0f, 0L, null, null);
    }
}
