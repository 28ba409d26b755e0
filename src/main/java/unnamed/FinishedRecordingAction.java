/*
 * Runs one of six operations for a single recording on a PlayerViewModel when invoke is called.
 * The operations are deleting it, playing a finished file, or launching UploadJob, PlayerCoroutine
 * or SuspendBlock in the view model's scope. Every branch works only through the host and returns
 * UnitObject.UNIT. The two-argument constructor is fixed to playback, while the three-argument one
 * accepts any byte.
 */
package unnamed;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import java.io.File;
import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Actions on a single recording; the byte picks the action that runs.
 */
public final class FinishedRecordingAction implements Action {
    /**
     * Read only by invoke; values outside 0 to 5 fall to the default branch, which deletes exactly
     * like 0.
     */
    public final byte $opcode_or_ordinal;
    public final PlayerViewModel host;
    public final RecordingInfo item;

    public FinishedRecordingAction(RecordingInfo recordingInfo, PlayerViewModel host) {
        this.$opcode_or_ordinal = (byte) 1;
        this.item = recordingInfo;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        byte b = this.$opcode_or_ordinal;
        final UnitObject unit = UnitObject.UNIT;
        RecordingInfo item = this.item;
        PlayerViewModel host = this.host;
        switch (b) {
            case 0:
                host.deleteRecording(item);
                return unit;
            case 1:
                // Only a state equal to "fertig" starts playback; any other state makes this case
                // do nothing but return UNIT.
                if (Intrinsics2.areEqual(item.state, "fertig")) {
                    host.getClass();
                    String obj = Uri.fromFile(new File(item.file)).toString();
                    Objects.requireNonNull(obj);
                    host.startPlayback(new Channel(-item.id, 0L, 0, "", "⏺ " + item.title, "", obj, "", 0, "", null, false, false), obj);
                    MutableState mutableState = host.playerOpen;
                    Boolean bool = Boolean.TRUE;
                    mutableState.getClass();
                    // playerOpen becomes TRUE only after startPlayback has been called.
                    mutableState.updateState(null, bool);
                }
                return unit;
            case 2:
                host.getClass();
                CoroutineScope scope = ViewModelKt.getViewModelScope(host);
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                // Cases 2 and 3 differ only in the boolean given to UploadJob: false here and true
                // in case 3. Both run on Dispatchers.getIO() in the view model scope.
                CoroutineBuilders.launch(scope, Dispatchers.getIO(), null, new UploadJob(host, item, false, null), 2);
                return unit;
            case 3:
                host.getClass();
                CoroutineScope scope2 = ViewModelKt.getViewModelScope(host);
                CoroutineDispatcher coroutineDispatcher2 = Dispatchers.getDefault();
                CoroutineBuilders.launch(scope2, Dispatchers.getIO(), null, new UploadJob(host, item, true, null), 2);
                return unit;
            case 4:
                host.getClass();
                CoroutineScope scope3 = ViewModelKt.getViewModelScope(host);
                CoroutineDispatcher coroutineDispatcher3 = Dispatchers.getDefault();
                // PlayerCoroutine with byte 7 also runs on the IO dispatcher.
                CoroutineBuilders.launch(scope3, Dispatchers.getIO(), null, new PlayerCoroutine(host, item, null, (byte) 7), 2);
                return unit;
            case 5:
                host.getClass();
                // Unlike cases 2 to 4, this launch passes null for the context and 3 as its last
                // argument.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(host), null, null, new SuspendBlock(item, host, null, (byte) 14), 3);
                return unit;
            default:
                host.deleteRecording(item);
                return unit;
        }
    }

    /**
     * Accepts any byte; the other constructor always stores 1.
     */
    public FinishedRecordingAction(PlayerViewModel playerViewModel, RecordingInfo recordingInfo, byte b) {
        this.$opcode_or_ordinal = b;
        this.host = playerViewModel;
        this.item = recordingInfo;
    }
}
