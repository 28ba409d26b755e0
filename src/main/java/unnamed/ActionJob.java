package unnamed;

import android.app.Application;

import androidx.work.WorkManager;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.JsonObject;

/**
 * The recordings list's jobs on one recording (FinishedRecordingAction launches them), chosen by
 * kind; kind 7 cancels its upload. Its body is PlayerCoroutine's kind 7, moved here unchanged:
 * PlayerCoroutine's other kinds don't compile yet.
 */
public final class ActionJob extends SuspendLambda implements SuspendFunction2 {
    public final byte kind;
    public final Object captured;
    public Object argument;

    public ActionJob(Object argument, Object captured, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.argument = argument;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((ActionJob) create((Continuation) completion, value)).invokeSuspend(UnitObject.UNIT);
        return UnitObject.UNIT;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new ActionJob(this.argument, this.captured, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UnitObject unit = UnitObject.UNIT;
        Object captured = this.captured;
        try {
            switch (kind) {
                case 7:
                    {
                        ResultKt.throwOnFailure(result);
                        Set activeUploads = RecordingUploader.activeUploads;
                        PlayerViewModel viewModel = (PlayerViewModel) this.argument;
                        Application application = viewModel.application;
                        long recordingId = ((RecordingInfo) captured).id;
                        // Queued upload work is cancelled by name. For example, id 42 gives
                        // "upload-42".
                        WorkManager.getInstance(application).cancelUniqueWork("upload-" + recordingId);
                        JsonObject session = RecordingUploader.loadSession(application, recordingId);
                        if (session != null) {
                            String sessionId = RecordingUploader.readString(session, "sid");
                            if (sessionId != null) {
                                // The remote session is removed on a best-effort basis.
                                try {
                                    // The session id is URL-encoded so reserved characters stay
                                    // within one path segment.
                                    HttpURLConnection connection = RecordingUploader.openConnection("/api/recordings/sessions/"
                                            + URLEncoder.encode(sessionId, "UTF-8"), "DELETE");
                                    // Reading the response code sends the request. The code itself
                                    // is not checked.
                                    connection.getResponseCode();
                                    connection.disconnect();
                                } catch (Throwable e) {}
                            }
                        }
                        // The local session is deleted whether or not the remote delete succeeded.
                        RecordingUploader.deleteSession(application, recordingId);
                        MutableState uploads = RecordingUploader.uploads;
                        Map current = (Map) uploads.getValue();
                        Long key = recordingId;
                        // The change is made on a copy, so the published map is not mutated in
                        // place. The copy is then published through updateState.
                        LinkedHashMap copy = new LinkedHashMap<>(current);
                        Map remaining = copy;
                        remaining.remove(key);
                        int size = remaining.size();
                        // An empty result becomes EmptyMap and a single entry becomes a singleton
                        // map. Larger results stay a LinkedHashMap in insertion order.
                        if (size != 0) {
                            if (size == 1) {
                                Map.Entry entry = (Map.Entry) copy.entrySet().iterator().next();
                                remaining = Collections.singletonMap(entry.getKey(), entry.getValue());
                            }
                        } else {
                            remaining = Collections.emptyMap();
                        }
                        uploads.updateState(null, remaining);
                        MutableState statusMessage = viewModel.getStatusMessage();
                        // This user-facing status text is in German and means "Upload cancelled".
                        statusMessage.updateState(null, "Upload abgebrochen.");
                        return unit;
                    }
                default:
                    throw new IllegalStateException("ActionJob kind " + kind);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
