/*
 * Mounts a composable in a bare activity and drives it for these tests and for others such as
 * MainRouteTest, which reuse key. Content is set and the main looper idled so the first
 * composition has run; texts are collected only by a layout pass and a draw onto a bitmap, so a
 * check sees what was painted. Keys and touches are dispatched straight to the view and followed
 * by an idle, so their effects are visible at once. The test walks the onboarding pager by D-pad,
 * touch and back, and checks that only OK on the last page calls onFinish.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import androidx.activity.ComponentActivity;
import java.util.List;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingScreenTest {
    static ComposeContentView show(Function2<Object, Object, Object> body) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeContentView view = new ComposeContentView(activity);
        activity.setContentView(view);
        view.setContent(new ComposableLambda(1, true, body));
        // Idles so the first composition has run before the view is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** Lays out and draws the tree, then gives the texts drawn. */
    static List<String> drawn(ComposeContentView view) {
        shadowOf(Looper.getMainLooper()).idle();
        // drawnTexts is filled by drawing, so a layout pass and a draw come first; createBitmap
        // throws if the view's width or height is zero.
        view.layoutTree();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        return view.drawnTexts;
    }

    static void key(ComposeContentView view, int code) {
        // Plain presses without a timestamp or repeat count, unlike holdOkOn's held OK.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the middle of the clickable node around the text. */
    static void tap(ComposeContentView view, String text) {
        UiNode node = null;
        // Keeps the last match, as MainRouteTest's last does.
        for (UiNode n : view.all) {
            if (text.equals(n.text)) {
                node = n;
            }
        }
        while (node.find(UiModifier.CLICK) == null) {
            node = node.parent;
        }
        RectF r = node.rect(0);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagerWalksThroughThePagesAndFinishes() {
        IntroState style = new IntroState(TimeValue.of(0xFF101418), TimeValue.of(0xFF1E232B), TimeValue.of(0xFFFFFFFF),
                TimeValue.of(0xFFB0B4BC), TimeValue.of(0xFFFF8A00));
        // A one-element array, so the lambda can set the flag.
        boolean[] finished = {false};
        Action onFinish = () -> finished[0] = true;
        ComposeContentView view = show((composer, changed) -> {
            OnboardingScreen.OnboardingPager(new Painter(), OnboardingScreen.pages, style, onFinish, (Composer) composer, 0);
            return null;
        });
        List<String> texts = drawn(view);
        assertTrue(texts.contains("Willkommen beim Lumo-Player"));
        assertTrue(texts.contains("Live-TV mit Programmführer – gemacht für Fernbedienung und Touch."));
        assertTrue(texts.contains("Weiter"));
        assertFalse(texts.contains("Zurück"));

        // Right and "Weiter" both go forward; "Zurück" and back both go back.
        key(view, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(drawn(view).contains("Deine Quellen"));
        tap(view, "Weiter");
        assertTrue(drawn(view).contains("Schnell umschalten"));
        tap(view, "Zurück");
        assertTrue(drawn(view).contains("Deine Quellen"));
        key(view, KeyEvent.KEYCODE_BACK);
        assertTrue(drawn(view).contains("Willkommen beim Lumo-Player"));
        // Three rights from the first page reach the last one.
        key(view, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(view, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(view, KeyEvent.KEYCODE_DPAD_RIGHT);
        texts = drawn(view);
        assertTrue(texts.contains("Suchen per Stimme"));
        assertTrue(texts.contains("Los geht's"));
        // A fourth right neither moves past the last page nor finishes.
        key(view, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(drawn(view).contains("Suchen per Stimme"));
        assertFalse(finished[0]);

        // OK on the last page's button calls onFinish.
        key(view, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(finished[0]);
        assertEquals(1, view.composer.root.kids.size());
    }
}
