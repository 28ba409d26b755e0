/*
 * The constructor's parameters follow a media item's local configuration: URI, MIME type, DRM
 * data, stream keys, cache key, subtitles and image duration in milliseconds.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/* Stand-in: media3's MediaItem.LocalConfiguration under a shrunk name (SinglePeriodTimeline makes and drops one). */
public final class d82 {
    public d82(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, String customCacheKey, n53 subtitleConfigurations, long imageDurationMs) {
    }
}
