package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolkitPiecesTest {
    /** A list item's first click only stores its id; a second click with the same id plays the channel in the full-screen player (ActionLambda kind 0). */
    @Test
    public void secondClickOfTheSameItemPlaysTheChannel() {
        PlayerViewModel vm = new PlayerViewModel(RuntimeEnvironment.getApplication());
        Channel channel = new Channel(101L, 1L, 1, "News", "Sender 1", "", "rtmp://127.0.0.1/live/1", "", 0, "", null, false, false);
        ProfileRef clicked = new ProfileRef(new Holder2(-1));

        new ActionLambda(7, vm, channel, clicked).invoke();
        assertEquals(7, clicked.getIntValue());
        assertFalse((Boolean) vm.playerOpen.getValue());
        assertNull(vm.currentPlayer().player.getCurrentMediaItem());

        new ActionLambda(7, vm, channel, clicked).invoke();
        assertTrue((Boolean) vm.playerOpen.getValue());
        assertEquals("rtmp://127.0.0.1/live/1", vm.currentPlayer().player.getCurrentMediaItem().localConfiguration.uri.toString());
        vm.currentPlayer().release();
    }

    /** The magnifier's size callback rounds its size in dp to whole pixels and keeps both packed in one long (MagnifierFactory kind 1). */
    @Test
    public void magnifierSizeIsRoundedToPixels() {
        MutableState3 size = new MutableState3(null);
        PixelDensity density = dp -> Math.round(dp * 2f);
        long packed = (long) Float.floatToRawIntBits(10.2f) << 32 | Float.floatToRawIntBits(20.6f) & 0xffffffffL;
        new MagnifierFactory(density, size, (byte) 1).invoke(new SizeValue(packed));
        assertEquals(20L << 32 | 41L, ((SizeHolder) size.getValue()).packed);
    }
}
