/*
 * Kind 0 of JellyfinRequestTask (the player's reload and seek jobs started in a scope), moved out of
 * JellyfinRequestTask.java unchanged. Not in the build: it waits for the player's ReloadTask,
 * SeekJob, PlayerController, Store and InputManager.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

public final class JellyfinRequestTask extends SuspendLambda implements TwoArgFunction {
    public Object state;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final byte stateKind;

    public JellyfinRequestTask(PlayerController player, Store store, InputManager inputManager, Completion completion) {
        super(2, completion);
        this.stateKind = (byte) 0;
        this.primary = player;
        this.secondary = store;
        this.tertiary = inputManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.stateKind;
        Object p3 = this.tertiary;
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
        }
    }
}
