package unnamed;

import kotlinx.coroutines.CoroutineStart;

/**
 * Runs one of two jobs chosen by stateKind: 0 starts the player's reload and seek jobs in a scope,
 * 1 sends a JSON request to the media server and returns the parsed reply.
 */
public final class JellyfinRequestTask extends SuspendLambda implements TwoArgFunction {
    public Object state;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final byte stateKind;

    public JellyfinRequestTask(JsonValueBase body, String method, LiveTvRepository repository, String path, Completion completion) {
        super(2, completion);
        this.stateKind = (byte) 1;
        this.state = body;
        this.primary = method;
        this.secondary = repository;
        this.tertiary = path;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // stateKind is fixed per instance, so each instance only ever takes one branch; the
        // constructor used decides which.
        byte b = this.stateKind;
        Object p3 = this.tertiary;
        HttpBody requestBodyCreate = null;
        Object p2 = this.secondary;
        Object p1 = this.primary;
        switch (b) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                TaskScope coroutineScope = (TaskScope) this.state;
                PlayerController player = (PlayerController) p1;
                ReloadTask reloadTask = new ReloadTask(player, (Store) p2, null, (byte) 0);
                StartMode start = CoroutineStart.UNDISPATCHED;
                // Both jobs start UNDISPATCHED, so each runs at once on the calling thread up to
                // its first suspension, reload before seek.
                Launcher.launch(coroutineScope, null, start, reloadTask, 1);
                Launcher.launch(coroutineScope, null, start, new SeekJob(player, (InputManager) p3, null, (byte) 17), 1);
                return UnitValue.VALUE;
            }
            default: {
                String method = (String) p1;
                LiveTvRepository tvRepo = (LiveTvRepository) p2;
                ResultKt.throwOnFailure(obj);
                JsonValueBase body = (JsonValueBase) this.state;
                String strEmpty = "{}";
                String bodyJson;
                // GET requests go out without a body, everything else falls back to an empty JSON object
                if (body == null || (bodyJson = body.toString()) == null) {
                    if (method.equals("GET")) {
                        bodyJson = null;
                    } else {
                        bodyJson = "{}";
                    }
                }
                // A null body reaches builder.method as null, which only GET accepts here; every
                // other method gets at least "{}".
                if (bodyJson != null) {
                    int bodyCode = HttpBodyConstants.code;
                    ContentTypeCompanion companion = ContentType.companion;
                    requestBodyCreate = RequestBodies.create(bodyJson, ContentTypeParser.parse("application/json"));
                }
                RequestBuilder builder = new RequestBuilder((byte) 6);
                // The path is appended as is, so it must begin with a slash.
                builder.url("https://media.server.example".concat((String) p3));
                builder.addHeader("Authorization", LiveTvRepository.buildAuthHeader(tvRepo));
                builder.addHeader("Accept", "application/json");
                builder.method(method, requestBodyCreate);
                HttpRequest request = new HttpRequest(builder);
                HttpClient client = (HttpClient) tvRepo.httpClient;
                // execute blocks the calling thread until the response arrives.
                HttpResponse response = new HttpCall(client, request).execute();
                JsonValueBase result;
                try {
                    int code = response.code;
                    // A 401 clears the stored session before failing, so the next request has to
                    // log in again.
                    if (code == 401) {
                        ((SessionStore) tvRepo.session).clear();
                        throw new IllegalStateException("Jellyfin-Anmeldung abgelaufen – bitte erneut anmelden.");
                    }
                    if (!response.successful) {
                        throw new IllegalStateException(("media.server.example: HTTP " + code).toString());
                    }
                    JsonCodec jsonCodec = (DefaultJsonCodec) tvRepo.json;
                    String responseText = response.body.string();
                    // A blank reply body is parsed as "{}" rather than failing, so empty success
                    // replies yield an empty JSON object.
                    result = jsonCodec.parse(!StringUtils.isBlank(responseText) ? responseText : strEmpty);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseUtils.closeFinally(response, th);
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
        TaskScope coroutineScope = (TaskScope) scope;
        Completion completion = (Completion) continuation;
        switch (b) {
            case 0:
                ((JellyfinRequestTask) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            default:
                return ((JellyfinRequestTask) create(completion, coroutineScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Completion create(Completion continuation, Object value) {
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
                return new JellyfinRequestTask((JsonValueBase) this.state, (String) p1, (LiveTvRepository) p2, (String) p3, continuation);
        }
    }

    public JellyfinRequestTask(PlayerController player, Store store, InputManager inputManager, Completion completion) {
        super(2, completion);
        this.stateKind = (byte) 0;
        this.primary = player;
        this.secondary = store;
        this.tertiary = inputManager;
    }
}
