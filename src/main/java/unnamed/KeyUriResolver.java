/*
 * Serves as the replacement function of a regex replace. For each match it takes group 1, the raw
 * key URI, resolves it against the current base with HlsDownloader.resolveUrl, and wraps the
 * result again as URI="...".
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.MatchResult;

/** Rewrites a URI="..." of #EXT-X-KEY attributes to an absolute URL against the playlist's current base. */
public final class KeyUriResolver implements Function1<MatchResult, CharSequence> {
    public final HlsDownloader downloader;
    /**
     * base is a shared Ref that is read on every invoke, so a change to its element between
     * matches applies to the later matches.
     */
    public final Ref.ObjectRef base;

    public KeyUriResolver(HlsDownloader downloader, Ref.ObjectRef base) {
        this.downloader = downloader;
        this.base = base;
    }

    @Override
    public CharSequence invoke(MatchResult match) {
        // The pattern must have a capturing group 1, or get(1) throws IndexOutOfBoundsException.
        return "URI=\"" + HlsDownloader.resolveUrl((String) base.element, match.getGroupValues().get(1)) + "\"";
    }
}
