package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import site.pk187.foxplayer.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The compose view MainActivity set as its content, laid out and drawn: the texts drawn. */
    static List<String> screenTexts(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ComposeContentView view = (ComposeContentView) content.getChildAt(0);
        view.layoutTree();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        return view.drawnTexts;
    }

    @Test
    public void newUserSeesTheOnboardingTitle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(screenTexts(activity).contains("Willkommen beim Lumo-Player"));
    }
}
