/*
 * Replaces the stored programmes of one playlist with programmes parsed from a file. It deletes
 * the playlist's existing programmes, opens a stream at path and parses the slice given by offset
 * and length, keeping only channels in filter. Each programme is collected into a list through a
 * ProgrammeCollector that also receives the progress sink, and the whole list is inserted in one
 * call at the end. invoke builds a fresh copy bound to the given continuation and runs it at once.
 */
package unnamed;

import java.io.FilterInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import kotlin.coroutines.Continuation;

public final class ImportFileCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

    public final ChannelParser source;
    public final Playlist entry;
    public final String path;
    public final long offset;
    public final long length;
    public final HashSet filter;
    public final IntCounter sink;


    public ImportFileCoroutine(ChannelParser channelParser, Playlist playlistEntry, String path, long offset, long length,
                        HashSet channelIds, IntCounter progressSink, Continuation $completion) {

        // Arity 1: the lambda takes only its continuation.
        super(1, $completion);
        source = channelParser;
        entry = playlistEntry;
        this.path = path;
        this.offset = offset;
        this.length = length;
        filter = channelIds;
        sink = progressSink;
    }


    @Override
    public final Object invoke(Object param) {
        Continuation $completion = (Continuation) param;
        ImportFileCoroutine coroutine = new ImportFileCoroutine(source, entry, path, offset, length, filter, sink, $completion);
        UnitObject unit = UnitObject.UNIT;
        // The body runs synchronously, and invoke reports Unit without looking at invokeSuspend's
        // return value.
        coroutine.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            // A failure passed in as the resumption result is rethrown before any work starts.
            ResultKt.throwOnFailure($result);

            ArrayList programmes;
            ChannelDao outer;
            ChannelParser parser;
            Playlist entry;
            parser = source;
            outer = parser.channelSource;
            entry = this.entry;
            long playlistId = entry.id;

            // Deletion comes before parsing, so if opening or parsing the stream throws, the
            // playlist is left without programmes.
            outer.deleteProgrammes(playlistId);

            // The capacity of 2000 only presizes the list; it does not limit how many programmes
            // are collected.
            programmes = new ArrayList(2000);
            FilterInputStream raw = parser.openStream(path);

            // Close the stream with the failure attached if parsing throws
            try {
                FontTypefaceLoader.parseProgrammes(raw, offset, length, filter, new ProgrammeCollector(programmes, entry, sink, parser, (byte) 0));
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(raw, e);
                }
            }
            // On the success path the stream is closed here; on failure the catch above closes it.
            raw.close();

            // An empty result leads to no insert call.
            if (!programmes.isEmpty()) {
                outer.insertProgrammes(programmes);
            }

            return UnitObject.UNIT;
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * T is erased, so the cast does nothing at run time and the throwable escapes unchanged, while
     * the Java type checker treats it as unchecked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
