package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import site.pk187.foxplayer.data.FoxDb;

public final class PlaylistImportState extends ContinuationBase {
    public long lastId;
    public int importedCount;
    public int groupCount;
    public Object result;
    public int labelBits;
    public FoxDb database;
    public Playlist playlistData;
    public Object fetcher;
    public String url;
    public ArrayList channels;
    public ChannelDao channelDao;
    public Iterator keyIterator;
    public String baseUrl;
    public Object groupCursor;
    public long playlistId;
    public final LiveTvRepository owner;

    public PlaylistImportState(LiveTvRepository owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks a resumed call, so syncLiveTv continues from its saved label
        // instead of starting over.
        this.labelBits |= 0x80000000;
        // Resumption goes back into syncLiveTv with this object as its continuation; the null
        // arguments are replaced by the saved fields.
        return this.owner.syncLiveTv(null, null, this);
    }
}
