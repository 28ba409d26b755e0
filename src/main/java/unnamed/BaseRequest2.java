/*
 * Holds the fixed description of one media load for the ExoPlayer Loader: the data source wrapped
 * for statistics, the DataSpec to read, a track format, a priority, a payload and two long values
 * passed through unchanged. Subclasses supply the load and cancel behaviour that Loader.Loadable
 * requires.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.StatsDataSource;
import androidx.media3.exoplayer.upstream.Loader;

public abstract class BaseRequest2 implements Loader.Loadable {
    public final Format config;
    public final DataSpec owner;
    public final int priority;
    public final byte type;
    public final StatsDataSource wrapper;
    public final long id;
    public final Object payload;
    public final long timeout;
    public final long deadline;

    public BaseRequest2(DataSource requestSource, DataSpec requestOwner, int i, Format requestConfig, int i2, Object obj, long j, long j2) {
        // Wrapping in StatsDataSource lets the request read back how many bytes were loaded and
        // which URI was opened once the load ends.
        this.wrapper = new StatsDataSource(requestSource);
        this.owner = requestOwner;
        this.type = (byte) i;
        this.config = requestConfig;
        this.priority = i2;
        this.payload = obj;
        this.timeout = j;
        this.deadline = j2;
        // Every request draws its id from the one counter on DataSpecRequest, which all requests
        // share.
        this.id = DataSpecRequest.nextId.getAndIncrement();
    }
}
