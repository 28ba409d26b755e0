/*
 * Hosts a composed UI tree inside a single Android view and runs its whole life cycle. setContent
 * stores the content, and recompose runs it through the UiComposer into the root UiNode, then lays
 * out and invalidates; snapshot observers registered on attach post one coalesced recompose after
 * state changes. Layout rebuilds the flat pre-order list all, which hit testing, D-pad search,
 * scrolling and focus recovery all scan. Keys pass through preview handlers from the root inward,
 * then key handlers from the focused node outward, then text entry, D-pad movement, OK clicks and
 * back handling.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Stands in for the UI toolkit: the Android view that hosts a composition. setContent composes
 * the content into a tree of UiNodes; the view lays it out, draws backgrounds, borders, text and
 * placeholder images, recomposes the whole tree after snapshot state changes, and hands clicks,
 * keys and D-pad focus to the nodes that handle them. Text typed while a text field has focus
 * (keys, or commitText of the input connection) goes to that field; the root provides the
 * Android locals (context, view, URI handler).
 */
public class ComposeContentView extends View {
    /**
     * Owns the remembered slots of every pass; it is disposed on detach, which forgets them.
     */
    public final UiComposer composer = new UiComposer(this);
    public final UiNode root = new UiNode();
    /**
     * Cancelled on detach, so coroutines launched in it stop with the view.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /** The texts drawn by the last draw pass, in drawing order. */
    public final ArrayList<String> drawnTexts = new ArrayList<>();
    /**
     * Every node of the last layout in pre-order (a parent before its children, siblings in
     * order); empty while the view has zero width or height.
     */
    final ArrayList<UiNode> all = new ArrayList<>();
    ComposableLambda content;
    /**
     * Null until a touch, a D-pad move or focus recovery picks a node; a node missing from the
     * tree after layout is dropped from here.
     */
    UiNode focused;
    /** The nodes focused before, the last one last: when the focused node goes (a dialog closes), focus goes back to the last one still shown. */
    private final ArrayList<UiNode> before = new ArrayList<>();
    /** Whether a key modifier took this press's OK down (the player's keys, a held OK's long click): its release then clicks nothing. */
    private boolean taken;
    /**
     * True while a recompose is posted but has not run yet, so a burst of state changes posts only
     * one.
     */
    boolean pending;
    private ObserverHandle writes, applies;

    public ComposeContentView(Context context) {
        super(context);
        // The root links back to this view and uses a box measure policy aligned top-start.
        root.view = this;
        root.policy = MeasurePolicy.box(AlignmentBias.TOP_START, true);
        // Focusable in touch mode too, so the view keeps receiving key events after touches.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** A composition context of an enclosing composition: this stand-in has none, so none is kept. */
    public void setParentCompositionContext(Object parent) {
    }

    /**
     * Recomposes at once; before the first layout the size is zero, so the tree is built but all
     * stays empty until onLayout.
     */
    public void setContent(ComposableLambda content) {
        this.content = content;
        recompose();
    }

    public final void recompose() {
        // Cleared first so that state written during this pass can post a further recompose.
        pending = false;
        if (content == null) {
            return;
        }
        // Composes in a snapshot of its own, as Compose does, so that later writes to state
        // made during composition are seen as changes.
        MutableSnapshot snapshot = Snapshot.Companion.takeMutableSnapshot(null, null);
        try {
            snapshot.enter(() -> {
                composer.compose(root, rootLocals(), content);
                return null;
            });
            // check throws if applying the snapshot's writes failed; the finally block still
            // disposes the snapshot.
            snapshot.apply().check();
        } finally {
            snapshot.dispose();
        }
        // The new tree is measured and placed at once, so all and focus recovery reflect it before
        // the next draw.
        layoutTree();
        invalidate();
    }

    private CompositionContext rootLocals() {
        // Built anew for every pass; every group inherits these three values unless a provider
        // replaces them.
        CompositionContext locals = new CompositionContext();
        locals.put(AndroidLocals.LOCAL_CONTEXT, getContext());
        locals.put(AndroidLocals.LOCAL_VIEW, this);
        locals.put(CompositionLocals.URI_HANDLER, new UriOpener(getContext()));
        return locals;
    }

    /** The text field that has focus (the focused node or one around it), or null. */
    final TextFields.Field field() {
        // Walks from the focused node outward, so the innermost field wins when fields nest; with
        // nothing focused the loop never runs and the result is null.
        for (UiNode n = focused; n != null; n = n.parent) {
            UiModifier m = n.find(UiModifier.FIELD);
            if (m != null) {
                return (TextFields.Field) m.fn;
            }
        }
        return null;
    }

    /** Types text into the focused text field; false when none has focus. */
    public final boolean commitText(CharSequence text) {
        TextFields.Field f = field();
        if (f != null) {
            // Text is always appended at the end of the current value; no cursor position is
            // consulted.
            f.change(f.value + text);
        }
        return f != null;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return field() != null;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo info) {
        info.inputType = InputType.TYPE_CLASS_TEXT;
        // Keyboard input reaches the view through the two overrides below, which edit the focused
        // field.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                return ComposeContentView.this.commitText(text);
            }

            @Override
            public boolean deleteSurroundingText(int before, int after) {
                TextFields.Field f = field();
                if (f != null) {
                    // Only the last before characters go and after is ignored: with value "abc"
                    // and before 5, the bound at 0 leaves an empty string.
                    f.change(f.value.substring(0, Math.max(0, f.value.length() - before)));
                }
                return f != null;
            }
        };
    }

    private void schedule() {
        if (!pending) {
            pending = true;
            post(this::recompose);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Writes made outside any snapshot are only announced by sendApplyNotifications; posting
        // it runs it on the main thread once the current work ends.
        writes = Snapshot.Companion.registerGlobalWriteObserver(o -> {
            post(Snapshot.Companion::sendApplyNotifications);
            return kotlin.Unit.INSTANCE;
        });
        // Apply observers can run on whichever thread applied the change, so schedule is posted to
        // keep pending on the main thread.
        applies = Snapshot.Companion.registerApplyObserver((changed, snapshot) -> {
            if (!changed.isEmpty()) {
                post(this::schedule);
            }
            return kotlin.Unit.INSTANCE;
        });
        // State written since setContent's composition and before these observers (a database
        // list's first answer) told no one: one recomposition reads it.
        schedule();
        // Takes view focus so key events reach dispatchKeyEvent without a touch first.
        requestFocus();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Relies on onAttachedToWindow having set both handles, which the view life cycle orders
        // before detach.
        writes.dispose();
        applies.dispose();
        // Forgets every remembered slot that implements Equality before the scope is cancelled.
        composer.dispose();
        CoroutineScopeKt.cancel(scope, null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutTree();
    }

    final void layoutTree() {
        int w = getWidth(), h = getHeight();
        all.clear();
        // An unsized view has nothing to hit or focus: all stays empty and focus recovery below is
        // skipped, leaving focused as it was.
        if (w == 0 || h == 0) {
            return;
        }
        // The root is measured from the view's own width and height (each passed twice) and the
        // display density, then placed at the view's origin.
        root.measure(w, w, h, h, getResources().getDisplayMetrics().density);
        root.place(0, 0);
        collect(root);
        // When the focused node has left the tree (a dialog closed), the most recently focused
        // node still present takes focus, and popped nodes that are gone are dropped for good;
        // focus then runs with focused already null, so it pushes nothing back onto before.
        if (focused != null && !all.contains(focused)) {
            focused = null;
            while (focused == null && !before.isEmpty()) {
                UiNode n = before.remove(before.size() - 1);
                if (all.contains(n)) {
                    focus(n);
                }
            }
        }
    }

    private void collect(UiNode n) {
        all.add(n);
        for (UiNode k : n.kids) {
            collect(k);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cleared every pass, so it only ever holds what the latest draw produced.
        drawnTexts.clear();
        root.draw(canvas, new Paint(Paint.ANTI_ALIAS_FLAG), drawnTexts);
    }

    /**
     * Root first and n last; empty for null.
     */
    private static List<UiNode> path(UiNode n) {
        ArrayList<UiNode> out = new ArrayList<>();
        for (; n != null; n = n.parent) {
            out.add(0, n);
        }
        return out;
    }

    /** Moves focus to n, telling the focus handlers of the nodes that gain or lose it. */
    public final void focus(UiNode n) {
        // Both paths are taken before focused changes, so only the nodes that differ between them
        // are told.
        List<UiNode> was = path(focused), now = path(n);
        if (focused != null) {
            // Removing and then adding keeps each node in before once, the most recent last.
            before.remove(focused);
            before.add(focused);
        }
        focused = n;
        bringIntoView(n);
        // Shared ancestors hear nothing: moving between two rows of one column tells the old row
        // it lost focus, then the new row it gained it, and the column stays silent.
        for (UiNode k : was) {
            if (!now.contains(k)) {
                tell(k, UiModifier.FOCUS, Boolean.FALSE);
            }
        }
        for (UiNode k : now) {
            if (!was.contains(k)) {
                tell(k, UiModifier.FOCUS, Boolean.TRUE);
            }
        }
        invalidate();
    }

    /**
     * Runs the modifiers of the given kind on n in order and stops at the first whose handler
     * returns TRUE; any other result, null included, lets the next one run.
     */
    private static boolean tell(UiNode n, byte kind, Object arg) {
        for (UiModifier m : n.mods) {
            if (m.kind == kind && Boolean.TRUE.equals(((Action3) m.fn).invoke(arg))) {
                return true;
            }
        }
        return false;
    }

    private static boolean click(UiNode n) {
        // Only the first click modifier on a node runs; a null node clicks nothing.
        UiModifier m = n == null ? null : n.find(UiModifier.CLICK);
        if (m != null) {
            ((Action) m.fn).invoke();
        }
        return m != null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With nothing focused, only the root's handlers see the key.
        List<UiNode> path = path(focused == null ? root : focused);
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        // A fresh press (down, repeat 0) clears taken; releases and auto-repeats keep it, so a
        // handler that took the down or a repeat suppresses the click on release.
        taken &= !down || event.getRepeatCount() > 0;
        for (UiNode n : path) {
            // Preview handlers run from the root inward to the focused node; the first to return
            // TRUE ends dispatch.
            if (tell(n, UiModifier.PREVIEW_KEY, event)) {
                taken |= down;
                return true;
            }
        }
        // Key handlers then run the other way, from the focused node out to the root.
        Collections.reverse(path);
        for (UiNode n : path) {
            if (tell(n, UiModifier.KEY, event)) {
                taken |= down;
                return true;
            }
        }
        int code = event.getKeyCode();
        TextFields.Field f = field();
        int ch = event.getUnicodeChar();
        // While a field has focus, delete is consumed on both down and up and removes one trailing
        // character per down, so it never reaches D-pad or back handling.
        if (f != null && code == KeyEvent.KEYCODE_DEL) {
            if (down && !f.value.isEmpty()) {
                f.change(f.value.substring(0, f.value.length() - 1));
            }
            return true;
        }
        // A printable character is typed on down; the matching up is consumed so it goes nowhere
        // else.
        if (f != null && ch != 0 && !Character.isISOControl(ch)) {
            return !down || commitText(String.valueOf((char) ch));
        }
        switch (code) {
            // Releases return false; left and right only move focus, while up and down page the
            // scrolling column when no clickable node lies that way.
            case KeyEvent.KEYCODE_DPAD_LEFT: return down && move(-1, 0);
            case KeyEvent.KEYCODE_DPAD_RIGHT: return down && move(1, 0);
            case KeyEvent.KEYCODE_DPAD_UP: return down && (move(0, -1) || scrollPage(-1));
            case KeyEvent.KEYCODE_DPAD_DOWN: return down && (move(0, 1) || scrollPage(1));
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                // OK down is consumed whenever something has focus; the click comes on release
                // unless a handler took this press.
                return down ? focused != null : taken || click(focused);
            case KeyEvent.KEYCODE_BACK:
                // Back handlers registered with the activity's dispatcher (Composables.BackHandler).
                if (getContext() instanceof OnBackPressedDispatcherOwner
                        && ((OnBackPressedDispatcherOwner) getContext()).getOnBackPressedDispatcher().hasEnabledCallbacks()) {
                    if (!down) {
                        ((OnBackPressedDispatcherOwner) getContext()).getOnBackPressedDispatcher().onBackPressed();
                    }
                    return true;
                }
        }
        return super.dispatchKeyEvent(event);
    }

    private RectF focusRect(UiNode n) {
        // The click modifier's index picks which of the node's rectangles counts; the clamp keeps
        // it within mx when the index is negative or too large.
        return n.rect(Math.min(n.mx.length - 1, Math.max(0, n.indexOf(n.find(UiModifier.CLICK))))); // before its first layout, its outer rectangle
    }

    /** D-pad focus search: the nearest clickable node whose centre lies in the direction. */
    private boolean move(int dx, int dy) {
        UiNode best = null;
        float bestScore = Float.MAX_VALUE;
        RectF from = focused == null ? null : focusRect(focused);
        for (UiNode n : all) {
            // Only clickable nodes can take focus by D-pad.
            if (n == focused || n.find(UiModifier.CLICK) == null) {
                continue;
            }
            // With nothing focused, the first clickable node in pre-order is chosen, whatever the
            // direction.
            if (from == null) {
                best = n;
                break;
            }
            RectF r = focusRect(n);
            // major is the distance along the direction and minor the sideways offset, which
            // counts double. From centre (100, 100) moving right, a node at (200, 110) scores 100
            // + 2 × 10 = 120 and beats one at (150, 160) scoring 50 + 2 × 60 = 170; nodes with
            // major of zero or less never qualify.
            float major = (r.centerX() - from.centerX()) * dx + (r.centerY() - from.centerY()) * dy;
            float minor = Math.abs((r.centerX() - from.centerX()) * dy) + Math.abs((r.centerY() - from.centerY()) * dx);
            if (major > 0 && major + 2 * minor < bestScore) {
                bestScore = major + 2 * minor;
                best = n;
            }
        }
        if (best != null) {
            focus(best);
        }
        return best != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // drag consumes the down and every move, so a click is only hit-tested on a release that
        // did not become a drag.
        if (drag(event)) {
            return true;
        }
        UiNode hit = null;
        // The last clickable node in pre-order that holds the point wins, so a child beats its
        // parent and a later sibling an earlier one.
        for (UiNode n : all) {
            if (n.find(UiModifier.CLICK) != null && focusRect(n).contains(event.getX(), event.getY())) {
                hit = n;
            }
        }
        // A tap both focuses and clicks; a tap on no clickable node is still consumed.
        if (hit != null) {
            focus(hit);
            click(hit);
        }
        return true;
    }

    // Scrolling: a drag moves the scrolling column under the finger, focus keeps the focused node
    // in its columns' windows, and D-pad up or down with nothing to focus there pages the column.
    private UiNode dragged;
    /**
     * downY is where the touch began, for the drag threshold; lastY is where the last scroll step
     * ended.
     */
    private float downY, lastY;
    private boolean dragging;

    /** Scrolls the node's scrolling ancestors so that its focus rectangle lies in their windows. */
    final void bringIntoView(UiNode n) {
        if (n == null) {
            return;
        }
        for (UiNode k = n.parent; k != null; k = k.parent) {
            // Each scrolling ancestor is adjusted in turn, innermost first, and layoutTree runs
            // after each so the next one sees the node's moved rectangle.
            RectF window = k.scrollWindow(), r = focusRect(n);
            if (window != null) {
                // Above the window it scrolls up by the gap; below it scrolls down by the
                // overshoot but never past the node's top. With window 0 to 500, a node at 450 to
                // 700 scrolls 200, and one at 450 to 1200 scrolls 450, showing its top.
                k.scrollY += (int) (r.top < window.top ? r.top - window.top : r.bottom > window.bottom ? Math.min(r.bottom - window.bottom, r.top - window.top) : 0);
                layoutTree();
            }
        }
        invalidate();
    }

    /** The innermost scrolling node whose window holds the point (or holds the focused node), or null. */
    private UiNode scroller(float x, float y, UiNode inside) {
        UiNode found = null;
        for (UiNode n : all) {
            RectF window = n.scrollWindow();
            // The last match in pre-order is the innermost; with inside given, x and y are ignored
            // and only scrolling nodes on inside's ancestor path count.
            if (window != null && (inside == null ? window.contains(x, y) : path(inside).contains(n))) {
                found = n;
            }
        }
        return found;
    }

    private boolean scrollPage(int direction) {
        // The column around the focused node comes first (nothing focused gives a path of just the
        // root); failing that, the column under the view's centre.
        UiNode n = scroller(0, 0, focused == null ? root : focused);
        if (n == null) {
            n = scroller(getWidth() / 2f, getHeight() / 2f, null);
        }
        if (n == null) {
            return false;
        }
        int was = n.scrollY;
        // A page is 80% of the window height, truncated: a 600-pixel window moves 480.
        n.scrollY += direction * (int) (n.scrollWindow().height() * 0.8f);
        layoutTree();
        invalidate();
        // Compared after layoutTree, so the answer reflects scrollY as the layout leaves it; false
        // leaves the key unconsumed.
        return n.scrollY != was;
    }

    /** Follows a drag; true while the touch is (or was, on its end) a drag, which then clicks nothing. */
    private boolean drag(MotionEvent event) {
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The column under the finger is fixed at touch down and a move never switches it;
                // a down outside any column leaves dragged null, so nothing scrolls.
                dragged = scroller(event.getX(), y, null);
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The threshold is 8 dp (16 px at density 2); once passed, dragging stays true
                // until the next down.
                dragging |= Math.abs(y - downY) > 8 * getResources().getDisplayMetrics().density;
                if (dragging && dragged != null) {
                    // Scrolls by the finger's travel since the last step with the opposite sign:
                    // moving up 20 px adds 20 to scrollY. The first step includes the distance
                    // covered before the threshold, since lastY still equals downY.
                    dragged.scrollY += (int) (lastY - y);
                    lastY = y;
                    layoutTree();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A release after a drag is consumed here; otherwise onTouchEvent goes on to
                // click.
                return dragging;
            default:
                // Cancel and other actions are consumed without clicking.
                return true;
        }
    }
}
