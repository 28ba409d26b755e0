/*
 * Runs one of two coroutine bodies, chosen by stateKind, which each constructor fixes. Kind 1
 * sends a request to the media server through the repository's OkHttp client, using the given
 * method, path and optional JSON body. It checks the status and returns the reply parsed as a
 * JsonElement. Kind 0 launches two jobs undispatched in the scope it receives and returns unit.
 * invoke always goes through create, which builds a fresh task of the same kind, and then runs
 * invokeSuspend on that copy; the helpers at the end turn OkHttp's checked IOException into an
 * unchecked throw.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class JellyfinRequestTask extends SuspendLambda implements TwoArgFunction {
    /**
     * Holds the request body for kind 1; for kind 0 it holds the coroutine scope that create
     * stores after construction.
     */
    public Object state;
    /**
     * The three slots hold the captured values of either kind, so every read casts them back to
     * the types its kind stored.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Set to 1 by the request constructor and 0 by the player constructor; invokeSuspend, invoke
     * and create all switch on it, and any value other than 0 takes the request path.
     */
    public final byte stateKind;

    /**
     * Body goes into state, and method, repository and path go into the three slots in that order,
     * which is the order create reads back when it copies the task.
     */
    public JellyfinRequestTask(JsonElement body, String method, LiveTvRepository repository, String path, Continuation completion) {
        super(2, completion);
        this.stateKind = (byte) 1;
        this.state = body;
        this.primary = method;
        this.secondary = repository;
        this.tertiary = path;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.stateKind;
        Object p3 = this.tertiary;
        RequestBody requestBodyCreate = null;
        Object p2 = this.secondary;
        Object p1 = this.primary;
        switch (b) {
            case 0: {
                // Rethrows if the resumed value is a failed Result; invoke passes unit, so a first
                // run goes through.
                ResultUtils.throwOnFailure(obj);
                TaskScope coroutineScope = (TaskScope) this.state;
                PlayerController player = (PlayerController) p1;
                ReloadTask reloadTask = new ReloadTask(player, (Store) p2, null, (byte) 0);
                StartMode start = StartMode.UNDISPATCHED;
                // Both jobs start undispatched, so each runs on the caller's thread up to its
                // first suspension before launch returns; the trailing 1 is a default-argument
                // mask that Launcher does not use.
                Launcher.launch(coroutineScope, null, start, reloadTask, 1);
                Launcher.launch(coroutineScope, null, start, new SeekJob(player, (InputManager) p3, null, (byte) 17), 1);
                return UnitValue.VALUE;
            }
            default: {
                String method = (String) p1;
                LiveTvRepository tvRepo = (LiveTvRepository) p2;
                ResultUtils.throwOnFailure(obj);
                JsonElement body = (JsonElement) this.state;
                String strEmpty = "{}";
                String bodyJson;
                // GET requests go out without a body, everything else falls back to an empty JSON object
                if (body == null || (bodyJson = body.toString()) == null) {
                    // A null body with "DELETE" still sends "{}", while the same null body with
                    // "GET" sends no body at all.
                    if (method.equals("GET")) {
                        bodyJson = null;
                    } else {
                        bodyJson = "{}";
                    }
                }
                if (bodyJson != null) {
                    requestBodyCreate = RequestBody.create(bodyJson, MediaType.get("application/json"));
                }
                Request.Builder builder = new Request.Builder();
                // The path is appended to mediaBase() as is, with no separator added between them.
                builder.url(MediaServerKt.mediaBase().concat((String) p3));
                builder.addHeader("Authorization", LiveTvRepository.buildAuthHeader(tvRepo));
                builder.addHeader("Accept", "application/json");
                // OkHttp's builder throws for a body on GET and for a missing body on methods that
                // need one, such as POST, so the choice above keeps both cases valid.
                builder.method(method, requestBodyCreate);
                Request request = builder.build();
                OkHttpClient client = (OkHttpClient) tvRepo.httpClient;
                // The call blocks the current thread and does not suspend; a network failure
                // escapes from execute as an unchecked IOException.
                Response response = execute(client.newCall(request));
                JsonElement result;
                try {
                    int code = response.code();
                    if (code == 401) {
                        ((SessionStore) tvRepo.sessionStore).clear();
                        throw new IllegalStateException("Jellyfin-Anmeldung abgelaufen – bitte erneut anmelden.");
                    }
                    // Any other status outside 200–299 ends in an exception that names the code,
                    // for example "HTTP 503".
                    if (!response.isSuccessful()) {
                        throw new IllegalStateException(("media.server.example: HTTP " + code).toString());
                    }
                    Json jsonCodec = (Json) tvRepo.jellyfinClient;
                    String responseText = text(response);
                    // A blank reply, such as a 204 with no content, is parsed as "{}" and comes
                    // back as an empty JSON object rather than a parse error.
                    result = jsonCodec.parseToJsonElement(!StringUtils.isBlank(responseText) ? responseText : strEmpty);
                } catch (Throwable th) {
                    // Every failure closes the response before the throwable is rethrown
                    // unchanged, and success closes it after parsing, so it is closed exactly once
                    // either way.
                    try {
                        throw th;
                    } finally {
                        response.close();
                    }
                }
                response.close();
                return result;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte b = this.stateKind;
        UnitValue unit = UnitValue.VALUE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (b) {
            case 0:
                ((JellyfinRequestTask) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            default:
                return ((JellyfinRequestTask) create(completion, coroutineScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        byte b = this.stateKind;
        Object p3 = this.tertiary;
        Object p2 = this.secondary;
        Object p1 = this.primary;
        switch (b) {
            case 0: {
                PlayerController player = (PlayerController) p1;
                Store sessionStore = (Store) p2;
                InputManager vm = (InputManager) p3;
                JellyfinRequestTask jellyfinRequestTask = new JellyfinRequestTask(player, sessionStore, vm, continuation);
                jellyfinRequestTask.state = value;
                return jellyfinRequestTask;
            }
            default:
                return new JellyfinRequestTask((JsonElement) this.state, (String) p1, (LiveTvRepository) p2, (String) p3, continuation);
        }
    }

    /**
     * Captures player, store and input manager for kind 0; state stays unset until create puts the
     * scope there.
     */
    public JellyfinRequestTask(PlayerController player, Store store, InputManager inputManager, Continuation completion) {
        super(2, completion);
        this.stateKind = (byte) 0;
        this.primary = player;
        this.secondary = store;
        this.tertiary = inputManager;
    }

    // OkHttp's execute and string() declare IOException, which the body throws on unchecked.
    private static Response execute(okhttp3.Call call) {
        try {
            return call.execute();
        } catch (java.io.IOException e) {
            throw JellyfinRequestTask.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Reads the whole body as one string and rethrows an IOException unchecked, as execute does.
     */
    private static String text(Response response) {
        try {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw JellyfinRequestTask.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * The cast to T is unchecked and erased, so a checked exception leaves the method undeclared;
     * callers put throw in front only to satisfy the compiler, since this never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // the types of kind 0 (the player's reload and seek jobs started in a scope), nested so
    // that they don't take names that ReloadTask.kt (a gesture handler) and the UI stand-in hold
    // otherwise. The jobs' bodies are not in the first commit, and nothing in the build starts kind 0.
    interface PlayerController {}

    interface Store {}

    interface InputManager {}

    interface TaskScope extends CoroutineScope {}

    /**
     * The single unit value, which invoke passes into invokeSuspend and which kind 0 returns.
     */
    static final class UnitValue {
        static final UnitValue VALUE = new UnitValue();
    }

    static final class ResultUtils {
        static void throwOnFailure(Object result) {
            ResultKt.throwOnFailure(result);
        }
    }

    static final class StartMode {
        /**
         * Wraps kotlinx's CoroutineStart.UNDISPATCHED so that Launcher can hand it to launch.
         */
        static final StartMode UNDISPATCHED = new StartMode(kotlinx.coroutines.CoroutineStart.UNDISPATCHED);
        final kotlinx.coroutines.CoroutineStart start;

        StartMode(kotlinx.coroutines.CoroutineStart start) {
            this.start = start;
        }
    }

    /** kotlinx's launch as kind 0 calls it (the trailing mask of its default arguments). */
    static final class Launcher {
        static kotlinx.coroutines.Job launch(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, StartMode start, kotlin.jvm.functions.Function2 block, int defaults) {
            // A null context becomes EmptyCoroutineContext, so the job adds nothing to the scope's
            // own context.
            return kotlinx.coroutines.BuildersKt.launch(scope, context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE, start.start, block);
        }
    }

    static final class ReloadTask implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final PlayerController player;
        final Store store;
        final byte kind;

        ReloadTask(PlayerController player, Store store, Continuation completion, byte kind) {
            this.player = player;
            this.store = store;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            throw new UnsupportedOperationException("The player's reload job is not in the first commit");
        }
    }

    static final class SeekJob implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final PlayerController player;
        final InputManager input;
        final byte kind;

        SeekJob(PlayerController player, InputManager input, Continuation completion, byte kind) {
            this.player = player;
            this.input = input;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            throw new UnsupportedOperationException("The player's seek job is not in the first commit");
        }
    }
}
