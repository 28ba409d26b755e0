/*
 * Measures, places and draws a layout node by walking its modifier elements from outermost to
 * innermost. Each element narrows the constraints for the next until the content is sized: wrapped
 * text, the measure policy over the children, or the minimum size. The size is then clamped and
 * padded back out. measure records the offset (mx, my) and size (mw, mh) of each element index,
 * and index mods.size() is the content. measure must run before place, and place before draw or
 * rect, because both read left, top and those arrays.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the UI toolkit: a layout node. It has a measure policy (or text, an image, or
 * nothing as a spacer), a modifier chain and children; it measures, places and draws itself.
 * Positions are px: x and y within the parent's content, left and top within the view.
 */
public final class UiNode {
    public final ArrayList<UiNode> kids = new ArrayList<>();
    public UiNode parent;
    ComposeContentView view;
    public MeasurePolicy policy;
    public CompositionContext locals;
    public int keyHash;
    /**
     * mods lists the chain's elements outermost first, and index i of mx, my, mw and mh belongs to
     * mods.get(i).
     */
    public UiModifier modifier = Empty.INSTANCE;
    ArrayList<UiModifier> mods = new ArrayList<>();
    public String text;
    /**
     * Zero means the default, which paint() turns into opaque black and 14 sp.
     */
    long color, fontSize;
    FontWeightValue fontWeight;
    /**
     * textAlign 3 centres each line and 2 or 6 sets it flush right; maxLines of 0 or less means no
     * limit on wrapping.
     */
    int textAlign, maxLines;
    public Painter painter;
    ArrayList<String> lines = new ArrayList<>();
    /**
     * x and y are relative to the parent's content origin; place derives left and top from them in
     * view px.
     */
    public int x, y, width, height, left, top;
    int[] mx = {0}, my = {0}, mw = {0}, mh = {0};
    float density = 1f;

    /**
     * Kind 0 sets the policy, 1 the locals and 2 the key hash; any other kind sets the modifier
     * (null becomes Empty) and rebuilds mods from it.
     */
    final void set(byte kind, Object value) {
        switch (kind) {
            case 0: policy = (MeasurePolicy) value; break;
            case 1: locals = (CompositionContext) value; break;
            case 2: keyHash = (Integer) value; break;
            default:
                modifier = value == null ? Empty.INSTANCE : (UiModifier) value;
                mods = modifier.elements();
                for (UiModifier m : mods) {
                    // Each focus requester's target is pointed at this node, so it refers to the
                    // node that carries it.
                    if (m.kind == UiModifier.REQUESTER) {
                        ((FocusTarget) m.fn).node = this;
                    }
                }
        }
    }

    final ComposeContentView owner() {
        UiNode n = this;
        while (n.parent != null) {
            n = n.parent;
        }
        return n.view;
    }

    final UiModifier find(byte kind) {
        for (UiModifier m : mods) {
            if (m.kind == kind) {
                return m;
            }
        }
        return null;
    }

    /**
     * weight is 0 without a weight element; weightFill reads that element's b, which
     * WeightModifier sets to 1 for fill.
     */
    final float weight() {
        UiModifier m = find(UiModifier.WEIGHT);
        return m == null ? 0f : m.a;
    }

    final boolean weightFill() {
        UiModifier m = find(UiModifier.WEIGHT);
        return m != null && m.b != 0f;
    }

    /**
     * For example, 8 dp at density 2.5 rounds to 20 px.
     */
    private static int px(float dp, float density) {
        return Math.round(dp * density);
    }

    /**
     * INF stays INF so an unbounded side stays unbounded; otherwise the result is floored at 0,
     * e.g. 10 minus 16 gives 0.
     */
    private static int minus(int v, int d) {
        return v == MeasurePolicy.INF ? v : Math.max(0, v - d);
    }

    final void measure(int minW, int maxW, int minH, int maxH, float density) {
        this.density = density;
        int n = mods.size();
        // The arrays are rebuilt on every measure, with one slot per element plus one for the
        // content.
        mx = new int[n + 1];
        my = new int[n + 1];
        mw = new int[n + 1];
        mh = new int[n + 1];
        measureFrom(0, minW, maxW, minH, maxH);
        width = mw[0];
        height = mh[0];
        for (int i = 0; i < n; i++) {
            UiModifier m = mods.get(i);
            boolean pad = m.kind == UiModifier.PAD;
            boolean scroll = m.kind == UiModifier.SCROLL;
            // Padding shifts the inner rectangle by its left (a) and top (b) px, and scroll shifts
            // it up by scrollY. Any other element centres the inner result in its own size, e.g.
            // 100 around 60 gives an offset of 20.
            mx[i + 1] = mx[i] + (pad ? px(m.a, density) : scroll ? 0 : (mw[i] - mw[i + 1]) / 2);
            my[i + 1] = my[i] + (pad ? px(m.b, density) : scroll ? -scrollY : (mh[i] - mh[i + 1]) / 2);
        }
    }

    /**
     * Element i narrows the constraints and the elements inside it are measured. Their size is
     * then clamped into element i's constraints and its padding is added back.
     */
    private void measureFrom(int i, int minW, int maxW, int minH, int maxH) {
        int w, h;
        if (i == mods.size()) {
            int[] s = measureContent(minW, maxW, minH, maxH);
            w = s[0];
            h = s[1];
        } else {
            UiModifier m = mods.get(i);
            // a is left, b top, c right and d bottom.
            int dw = 0, dh = 0;
            if (m.kind == UiModifier.PAD) {
                dw = px(m.a + m.c, density);
                dh = px(m.b + m.d, density);
                minW = Math.max(0, minW - dw);
                minH = Math.max(0, minH - dh);
                maxW = minus(maxW, dw);
                maxH = minus(maxH, dh);
            } else if (m.kind == UiModifier.MAX) {
                // NaN leaves that side unlimited; the minimums are lowered so min never exceeds
                // max.
                maxW = Float.isNaN(m.a) ? maxW : Math.min(maxW, px(m.a, density));
                maxH = Float.isNaN(m.b) ? maxH : Math.min(maxH, px(m.b, density));
                minW = Math.min(minW, maxW);
                minH = Math.min(minH, maxH);
            } else if (m.kind == UiModifier.SCROLL) { // the content as tall as it wants, shown in a window of the space given
                // The content measures at full height inside a window clamped to the space given.
                // scrollY is then held to the overhang, e.g. 900 px of content in a 400 px window
                // allows 0 to 500, and shorter content forces 0.
                measureFrom(i + 1, minW, maxW, 0, MeasurePolicy.INF);
                mw[i] = MeasurePolicy.clamp(mw[i + 1], minW, maxW);
                mh[i] = MeasurePolicy.clamp(mh[i + 1], minH, maxH);
                scrollY = Math.max(0, Math.min(scrollY, mh[i + 1] - mh[i]));
                return;
            } else if (m.kind == UiModifier.ASPECT && minH == maxH && maxH != MeasurePolicy.INF) {
                minW = maxW = MeasurePolicy.clamp(Math.round(maxH * m.a), minW, maxW);
            } else if (m.kind == UiModifier.ASPECT && minW == maxW && maxW != MeasurePolicy.INF) {
                minH = maxH = MeasurePolicy.clamp(Math.round(maxW / m.a), minH, maxH);
            } else if (m.kind == UiModifier.SIZE || m.kind == UiModifier.MIN || m.kind == UiModifier.FILL) {
                boolean fill = m.kind == UiModifier.FILL;
                if (!Float.isNaN(m.a) && !(fill && maxW == MeasurePolicy.INF)) {
                    int v = MeasurePolicy.clamp(fill ? Math.round(maxW * m.a) : px(m.a, density), minW, maxW);
                    minW = m.kind == UiModifier.MIN ? Math.max(minW, v) : v;
                    maxW = m.kind == UiModifier.MIN ? maxW : v;
                }
                if (!Float.isNaN(m.b) && !(fill && maxH == MeasurePolicy.INF)) {
                    int v = MeasurePolicy.clamp(fill ? Math.round(maxH * m.b) : px(m.b, density), minH, maxH);
                    minH = m.kind == UiModifier.MIN ? Math.max(minH, v) : v;
                    maxH = m.kind == UiModifier.MIN ? maxH : v;
                }
            }
            measureFrom(i + 1, minW, maxW, minH, maxH);
            w = MeasurePolicy.clamp(mw[i + 1], minW, maxW) + dw;
            h = MeasurePolicy.clamp(mh[i + 1], minH, maxH) + dh;
        }
        mw[i] = w;
        mh[i] = h;
    }

    /**
     * Words wrap against maxW, and the height is the line count times 1.25 text sizes, e.g. 2
     * lines at 40 px give 100. The -1 keeps trailing empty paragraphs as lines.
     */
    private int[] measureContent(int minW, int maxW, int minH, int maxH) {
        if (text != null) {
            Paint p = paint();
            lines.clear();
            int lineW = 0;
            for (String para : text.split("\n", -1)) {
                String line = "";
                for (String word : para.split(" ")) {
                    String next = line.isEmpty() ? word : line + " " + word;
                    // Only a non-empty line breaks, so an over-wide word stands alone and an INF
                    // maxW never wraps. Once maxLines is set and one line is left, the last line
                    // takes all the remaining words.
                    if (!line.isEmpty() && p.measureText(next) > maxW && (maxLines <= 0 || lines.size() + 1 < maxLines)) {
                        lines.add(line);
                        lineW = Math.max(lineW, (int) Math.ceil(p.measureText(line)));
                        next = word;
                    }
                    line = next;
                }
                lines.add(line);
                lineW = Math.max(lineW, (int) Math.ceil(p.measureText(line)));
            }
            return new int[]{MeasurePolicy.clamp(lineW, minW, maxW),
                    MeasurePolicy.clamp((int) Math.ceil(lines.size() * p.getTextSize() * 1.25f), minH, maxH)};
        }
        if (policy != null) {
            // Children are re-parented before they are measured, so owner() works from any of
            // them.
            for (UiNode k : kids) {
                k.parent = this;
            }
            return policy.measure(this, minW, maxW, minH, maxH, density);
        }
        // With neither text nor a policy (a spacer, box or image), the node takes the minimum
        // size.
        return new int[]{minW, minH};
    }

    /**
     * The text is bold from weight 600 up.
     */
    final Paint paint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(Texts.toPx(fontSize == 0L ? Texts.sp(14) : fontSize, density));
        p.setFakeBoldText(fontWeight != null && fontWeight.weight >= 600);
        p.setColor(color == 0L ? 0xFF000000 : TimeValue.argb(color));
        return p;
    }

    /** Fixes left and top for this node and its children, from the parent's content origin. */
    final void place(int originX, int originY) {
        left = originX + x;
        top = originY + y;
        int n = mods.size();
        for (UiNode k : kids) {
            k.parent = this;
            // The content origin includes padding and the scroll shift, so scrolled children move
            // up with it.
            k.place(left + mx[n], top + my[n]);
        }
    }

    /** The rectangle of modifier element i (mods.size() for the content), in view px. */
    final RectF rect(int i) {
        return new RectF(left + mx[i], top + my[i], left + mx[i] + mw[i], top + my[i] + mh[i]);
    }

    /**
     * Returns -1 when m is not in this node's list.
     */
    final int indexOf(UiModifier m) {
        return mods.indexOf(m);
    }

    /**
     * drawn collects each text node's text in draw order.
     */
    final void draw(Canvas canvas, Paint paint, List<String> drawn) {
        drawFrom(0, canvas, paint, drawn);
    }

    private void drawFrom(int i, Canvas canvas, Paint paint, List<String> drawn) {
        if (i == mods.size()) {
            drawContent(canvas, drawn);
            return;
        }
        UiModifier m = mods.get(i);
        RectF r = rect(i);
        float radius = m.shape == null ? 0f : m.shape.radiusPx(r.width(), r.height(), density);
        // A background with a zero colour is skipped; otherwise it lies under everything inside
        // this element.
        if (m.kind == UiModifier.BACKGROUND && m.color != 0L) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(TimeValue.argb(m.color));
            canvas.drawRoundRect(r, radius, radius, paint);
        }
        if (m.kind == UiModifier.CLIP || m.kind == UiModifier.SCROLL) {
            canvas.save();
            Path path = new Path();
            path.addRoundRect(r, radius, radius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        drawFrom(i + 1, canvas, paint, drawn);
        // The clip is undone before the border, so the border is drawn over the content and is not
        // cut by this element's own clip.
        if (m.kind == UiModifier.CLIP || m.kind == UiModifier.SCROLL) {
            canvas.restore();
        }
        if (m.kind == UiModifier.BORDER && m.a > 0f && m.color != 0L) {
            // Width a is in dp, and the half-width inset keeps the stroke inside the rectangle,
            // e.g. 2 dp at density 2 gives a 4 px stroke inset by 2.
            float w = m.a * density;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(w);
            paint.setColor(TimeValue.argb(m.color));
            r.inset(w / 2f, w / 2f);
            canvas.drawRoundRect(r, radius, radius, paint);
        }
    }

    private void drawContent(Canvas canvas, List<String> drawn) {
        RectF r = rect(mods.size());
        if (text != null) {
            Paint p = paint();
            // The first baseline sits one text size below the top, and each later line steps down
            // by 1.25 text sizes, as measured.
            float lineH = p.getTextSize() * 1.25f, y = r.top + p.getTextSize();
            for (String line : lines) {
                float free = r.width() - p.measureText(line);
                // For example, a width of 200 with a 120 px line leaves 80, so centring starts the
                // line at 40.
                float x = r.left + (textAlign == 3 ? free / 2f : textAlign == 2 || textAlign == 6 ? free : 0f);
                canvas.drawText(line, x, y, p);
                y += lineH;
            }
            drawn.add(text);
        } else if (painter != null) {
            painter.draw(canvas, r, new Paint(Paint.ANTI_ALIAS_FLAG));
        }
        // Children are clipped by this node's clip and scroll elements. Each gets a new Paint
        // because drawFrom changes the one it is given.
        for (UiNode k : kids) {
            k.draw(canvas, new Paint(Paint.ANTI_ALIAS_FLAG), drawn);
        }
    }

    /** Emits a leaf node (text, image or spacer) with the given modifier. */
    static UiNode leaf(Composer composer, UiModifier modifier) {
        composer.startNode();
        // The node is created only while inserting; recomposition reuses it and sets its modifier
        // again.
        if (composer.inserting) {
            composer.createNode(NodeConstructor.CONSTRUCTOR);
        }
        UiNode node = composer.currentNode();
        node.set((byte) 3, modifier);
        composer.endGroup(true);
        return node;
    }

    public static void Spacer(Composer composer, UiModifier modifier) {
        leaf(composer, modifier);
    }

    public static void Image(Painter painter, String description, UiModifier modifier, Object alignment, Object scale, float alpha, Composer composer, int changed) {
        // The painter fills the content rectangle, which takes the minimum size.
        leaf(composer, modifier).painter = painter;
    }

    /** A box without content, sized by its modifier. */
    public static void Box(UiModifier modifier, Composer composer, int changed) {
        leaf(composer, modifier);
    }

    // Scrolling (verticalScroll, lazy columns): how far the content is moved up, in px; measuring
    // keeps it between 0 and the content's overhang.
    int scrollY;

    /** The window of this node's scroll element, in view px, or null when it has none. */
    final RectF scrollWindow() {
        UiModifier m = find(UiModifier.SCROLL);
        return m == null ? null : rect(indexOf(m));
    }
}
