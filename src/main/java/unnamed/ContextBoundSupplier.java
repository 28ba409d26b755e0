/*
 * Supplies a media3 default component built with the held context, chosen by kind. Each get builds
 * a new object, except the bandwidth meter.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;

/* Stand-in: ExoPlayer.Builder(Context)'s default suppliers that take the context (kind 4 renderers, 5 media
   sources, 6 track selector, 7 bandwidth meter); each hands to media3's default. */
public final class ContextBoundSupplier implements ComponentSupplier {
    public final Context context;
    public final byte kind;

    public ContextBoundSupplier(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 4: return new DefaultRenderersFactory(context);
            // Each media source factory gets a new default extractors factory.
            case 5: return new DefaultMediaSourceFactory(context, new DefaultExtractorsFactory());
            case 6: return new DefaultTrackSelector(context);
            // Kind 7 and any unknown kind end here and return media3's single shared bandwidth
            // meter.
            default: return DefaultBandwidthMeter.getSingletonInstance(context);
        }
    }
}
