package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.Objects;

/**
 * Actions on a single recording; the byte picks the action that runs.
 */
public final class FinishedRecordingAction implements w71 {
    public final byte $opcode_or_ordinal;
    public final PlayerViewModel host;
    public final RecordingInfo item;

    /**
     * This constructor always selects action 1, playback of the recording.
     */
    public FinishedRecordingAction(RecordingInfo recordingInfo, PlayerViewModel host) {
        this.$opcode_or_ordinal = (byte) 1;
        this.item = recordingInfo;
        this.host = host;
    }

    @Override
    public final Object b() {
        // Each case runs one action on the recording; bytes other than 0 to 5 fall through to
        // default, which deletes it like case 0.
        byte b = this.$opcode_or_ordinal;
        final w54 unit = w54.a;
        RecordingInfo item = this.item;
        PlayerViewModel host = this.host;
        switch (b) {
            case 0:
                host.deleteRecording(item);
                return unit;
            case 1:
                // Playback starts only when the status equals "fertig"; for any other status
                // nothing happens and unit is still returned.
                if (pm1.S(item.status, "fertig")) {
                    host.getClass();
                    String obj = Uri.fromFile(new File(item.filePath)).toString();
                    Objects.requireNonNull(obj);
                    // The channel id is the negated recording id, so it differs from positive ids
                    // for the same number; the title gets a "⏺ " prefix and the file URI is the
                    // stream address.
                    host.startPlayback(new Channel(-item.id, 0L, 0, "", zu3.h("⏺ ", item.title), "", obj, "", 0, null, null, 7936), obj);
                    mo3 mutableState = host.playerOpen;
                    Boolean bool = Boolean.TRUE;
                    mutableState.getClass();
                    // The player is marked open only after playback was started with the channel.
                    mutableState.k(null, bool);
                }
                return unit;
            case 2:
                host.getClass();
                tw scope = qa4.a(host);
                ue0 coroutineDispatcher = aj0.a;
                // Cases 2 and 3 launch the same upload job and differ only in its boolean flag,
                // false here and true in case 3.
                mo.z(scope, ld0.p, null, new UploadJob(host, item, false, null), 2);
                return unit;
            case 3:
                host.getClass();
                tw scope2 = qa4.a(host);
                ue0 coroutineDispatcher2 = aj0.a;
                mo.z(scope2, ld0.p, null, new UploadJob(host, item, true, null), 2);
                return unit;
            case 4:
                host.getClass();
                tw scope3 = qa4.a(host);
                ue0 coroutineDispatcher3 = aj0.a;
                mo.z(scope3, ld0.p, null, new ActionJob(host, item, null, (byte) 7), 2);
                return unit;
            case 5:
                host.getClass();
                // Unlike cases 2 to 4, this launch passes no context, so it runs on the scope's
                // default.
                mo.z(qa4.a(host), null, null, new SuspendBlock(item, host, null, (byte) 14), 3);
                return unit;
            default:
                host.deleteRecording(item);
                return unit;
        }
    }

    public FinishedRecordingAction(PlayerViewModel playerViewModel, RecordingInfo recordingInfo, byte b) {
        this.$opcode_or_ordinal = b;
        this.host = playerViewModel;
        this.item = recordingInfo;
    }
}
