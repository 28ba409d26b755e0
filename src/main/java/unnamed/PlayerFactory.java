/*
 * Collects the parts needed to build a media3 player from a Context. It holds five renderer
 * suppliers, four bound to the context and one stateless, a playback looper, the shared clock and
 * bandwidth meter defaults, a load-control config built from two converted durations, and
 * extension renderers switched off. trackSelector and built are not set by the constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerFactory {
   public TrackSelectorBase trackSelector;
   public boolean built;
   public final Context context;
   public ComponentSupplier primaryRenderer;
   public ComponentSupplier secondaryRenderer;
   public ComponentSupplier tertiaryRenderer;
   public ComponentSupplier metadataRenderer;
   public ComponentSupplier subtitleRenderer;
   public final Looper playbackLooper;
   public final PlayerClock clock;
   public final BandwidthMeterSource bandwidthMeter;
   public final LoadControlConfig loadControl;
   public final int extensionRendererMode;

   public PlayerFactory(Context context) {
      this.context = context;
      this.primaryRenderer = new ContextBoundSupplier(context, (byte) 4);
      this.secondaryRenderer = new ContextBoundSupplier(context, (byte) 5);
      this.tertiaryRenderer = new ContextBoundSupplier(context, (byte) 6);
      this.metadataRenderer = new StatelessSupplier((byte) 1);
      this.subtitleRenderer = new ContextBoundSupplier(context, (byte) 7);
      // read but not used
      String info = PlayerUtil.info;
      // A thread without its own Looper gets the main looper instead, so creating this on a worker
      // thread still yields a usable playbackLooper.
      Looper currentLooper = Looper.myLooper();
      Looper looper = currentLooper;
      if (currentLooper == null) {
         looper = Looper.getMainLooper();
      }

      this.playbackLooper = looper;
      // read but not used
      SharedDefaults defaults = SharedDefaults.DEFAULT;
      this.clock = PlayerClock.DEFAULT;
      this.bandwidthMeter = BandwidthMeterSource.DEFAULT;
      this.loadControl = new LoadControlConfig(PlayerUtil.convertDuration(20L), PlayerUtil.convertDuration(500L));
      this.extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
      new Tracker2();
   }
}
