/*
 * Collects channels into a shared list and gives each the next sort number from counter. Whenever
 * the list reaches 1000 entries, it is written to the repository as one batch.
 */
package unnamed

/**
 * Takes a playlist's channels in order (kind 9: built by the Xtream import, kind 1: the M3U
 * parser's entries), numbers them with [counter] and writes them in batches of 1000.
 */
class ChannelSink(
    private val list: ArrayList<Channel>,
    private val playlist: Playlist?,
    private val counter: IntCounter,
    private val repository: ChannelRepository,
    private val kind: Byte,
) : PlaylistSink {
    constructor(list: ArrayList<Channel>, counter: IntCounter, repository: ChannelRepository, kind: Byte) :
        this(list, null, counter, repository, kind)

    fun a(channel: Channel) {
        // counter.value++ hands out the old value. With a counter at 0, the first channel gets
        // sort 0 and the next one gets sort 1.
        list.add(channel.copy(sort = counter.value++))
        if (list.size >= 1000) {
            repository.channelSource.insertChannels(list)
            list.clear()
        }
    }

    /**
     * playlist!! throws when the sink was built with the constructor that takes no playlist, so
     * accept needs the primary constructor.
     */
    override fun accept(entry: PlaylistEntry) = a(
        Channel(0L, playlist!!.id, 0, entry.group, entry.name, entry.logo, entry.url, entry.epgId,
            entry.catchupDays, entry.catchupSource, entry.userAgent, false),
    )
}
