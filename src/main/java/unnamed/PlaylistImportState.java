package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import site.pk187.foxplayer.data.FoxDb;

public final class PlaylistImportState extends d60 {
    public long lastId;
    public int importedCount;
    public int groupCount;
    public Object result;
    public int labelBits;
    public FoxDb database;
    public Playlist playlistData;
    public PlaylistFetcher fetcher;
    public String url;
    public ArrayList channels;
    public ChannelSource channelDao;
    public Iterator keyIterator;
    public String baseUrl;
    public GroupCursor groupCursor;
    public long playlistId;
    public final LiveTvRepository owner;

    public PlaylistImportState(LiveTvRepository owner, d60 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        // Setting the top bit marks a resumed call, so syncEpg continues from its saved label
        // instead of starting over.
        this.labelBits |= 0x80000000;
        // Resumption goes back into syncEpg with this object as its continuation; the null
        // arguments are replaced by the saved fields.
        return this.owner.syncEpg(null, null, this);
    }
}
