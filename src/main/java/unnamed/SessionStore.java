/*
 * Serves many unrelated roles through three untyped slots, first, second and third, whose contents
 * depend on which constructor built the instance. Each method casts the slots to the types its
 * role expects, so a method works only on an instance from a matching constructor. One role keeps
 * an AES-GCM encrypted session in SharedPreferences with its key in the Android key store. Others
 * hold timed subtitle cues, record node-applier operations as op codes and replay them in applyTo,
 * run one LoadTask at a time and report its errors, read trimmed lines, and merge paging load
 * states with compare-and-set. The rest forward drawing parameters, delete a row through Room
 * inside a transaction, route tree nodes into three queues and post lifecycle events.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import j$.util.DesugarCollections;

import java.io.BufferedReader;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

public final class SessionStore implements LoadErrorThrower, UpstreamSourceFactory, TimedCues, NodeApplier {
    public static final RetryDecision RETRY;
    public static final RetryDecision DONT_RETRY;
    public static final RetryDecision DONT_RETRY_FATAL;
    /**
     * Final and set by every constructor; second and third stay mutable because the loader,
     * line-reader and lifecycle roles replace them after construction.
     */
    public final Object first;
    public Object second;
    public Object third;

    static {
        // The three decisions differ only in their first argument, 0, 2 and 3; all share the same
        // long, one above Long.MIN_VALUE.
        RETRY = new RetryDecision(0, -9223372036854775807L);
        DONT_RETRY = new RetryDecision(2, -9223372036854775807L);
        DONT_RETRY_FATAL = new RetryDecision(3, -9223372036854775807L);
    }

    public SessionStore(ArrayList cues) {
        // Cue order is kept here, and second and third are derived in this same order.
        this.first = DesugarCollections.unmodifiableList(new ArrayList<>(cues));
        // Holds each cue's start and end side by side: cue i's start is at 2i and its end at 2i+1,
        // which getCues reads back by index.
        this.second = new long[cues.size() * 2];
        for (int i2 = 0; i2 < cues.size(); i2++) {
            TimedCue timedCue = (TimedCue) cues.get(i2);
            int i3 = i2 * 2;
            ((long[]) this.second)[i3] = timedCue.startTimeUs;
            ((long[]) this.second)[i3 + 1] = timedCue.endTimeUs;
        }
        long[] times = (long[]) this.second;
        // The sorted copy serves the event-time methods. For cues [0,5) and [2,3), second is
        // {0,5,2,3} and third is {0,2,3,5}; equal times are kept as separate entries.
        long[] copyOf = Arrays.copyOf(times, times.length);
        this.third = copyOf;
        Arrays.sort(copyOf);
    }

    public boolean isLoading() {
        // In the loader role this is true once startLoad has put a LoadTask in second.
        return this.second != null;
    }

    public boolean hasPendingNodes() {
        // Assumes all three slots hold NodeQueues, as the default branch of the byte constructor
        // sets them; the result is true when any of the three node sets is non-empty.
        return !(((NodeSet) ((NodeQueue) this.first).nodes).isEmpty()
                && ((NodeSet) ((NodeQueue) this.third).nodes).isEmpty()
                && ((NodeSet) ((NodeQueue) this.second).nodes).isEmpty());
    }

    /** Returns the AES key stored under this store's alias, generating it on first use. */
    public SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        // The Android key store has to be loaded with a null parameter before its entries can be
        // read.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        KeyStore.SecretKeyEntry entry = null;
        keyStore.load(null);
        // In the session role, second holds the alias built by the Application constructor, so
        // each preferences name gets its own key.
        String alias = (String) this.second;
        KeyStore.Entry stored = keyStore.getEntry(alias, null);
        // Any other entry type under the alias is treated as missing, and a new key is generated.
        if (stored instanceof KeyStore.SecretKeyEntry) {
            entry = (KeyStore.SecretKeyEntry) stored;
        }
        if (entry != null) {
            return entry.getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 combines encrypt (1) and decrypt (2); the key is 256-bit AES limited to GCM
        // without padding, matching the cipher string used in load and save.
        generator.init(new KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding")
                .setKeySize(256).build());
        return generator.generateKey();
    }

    /** Decrypts the saved session; on any failure the stored data is cleared and null is returned. */
    public synchronized StoredTokens load() {
        SharedPreferences prefs = (SharedPreferences) this.first;
        StoredTokens session = null;
        // A missing IV or cipher text returns null without clearing anything, unlike a decryption
        // failure.
        String iv = prefs.getString("iv", null);
        if (iv == null) {
            return null;
        }
        String cipherText = ((SharedPreferences) this.first).getString("ct", null);
        if (cipherText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is DECRYPT_MODE; Base64 flag 2 is NO_WRAP, the form save writes, and the GCM
            // tag length is 128 bits.
            cipher.init(2, getOrCreateKey(), new GCMParameterSpec(128, Base64.decode(iv, 2)));
            Json json = (Json) this.third;
            KSerializer serializer = StoredTokens.Companion.serializer();
            // doFinal verifies the GCM tag, so altered text or a replaced key throws here and
            // lands in the catch.
            byte[] plain = cipher.doFinal(Base64.decode(cipherText, 2));
            session = (StoredTokens) json.decodeFromString(serializer, new String(plain, TextCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure, including JSON that no longer fits StoredTokens, wipes the preferences
            // so the next load returns null early; clearStoredSession locks the same monitor,
            // which this thread already holds.
            clearStoredSession();
        }
        return session;
    }

    public String readLine() throws IOException {
        // advanceLine leaves the next line in third; clearing third afterwards makes the following
        // call move on instead of returning the same line again.
        if (advanceLine()) {
            String str = (String) this.third;
            this.third = null;
            return str;
        }
        // At end of input, SharedCallbacks.signalEnd() runs before null is returned.
        SharedCallbacks.signalEnd();
        return null;
    }

    /** Replays the recorded operations onto the applier and resets the recording. */
    public void applyTo(NodeApplierBase applier, ApplyContext context) {
        // The op-code list holds each code followed by its int operands, while other values sit in
        // a parallel argument list consumed in step; for down(x) then remove(0, 2) the codes are
        // [1, 2, 0, 2] and the arguments [x].
        OpCodeList opCodes = (OpCodeList) this.first;
        int size = opCodes.size;
        ArgumentList arguments = (ArgumentList) this.second;
        ArgumentList reusedNodes = new ArgumentList();
        try {
            int position = 0;
            int argumentIndex = 0;
            try {
                while (position < size) {
                    // Codes: 0 up, 1 down, 2 remove, 3 move, 4 clear, 5 insertTopDown, 6
                    // insertBottomUp, 7 apply a block with a value, 8 reuse; an unknown code is
                    // skipped without reading operands.
                    switch (opCodes.get(position++)) {
                        case 0:
                            applier.up();
                            break;
                        case 1:
                            applier.down(arguments.get(argumentIndex++));
                            break;
                        case 2: {
                            int index = opCodes.get(position++);
                            int count = opCodes.get(position++);
                            applier.remove(index, count);
                            break;
                        }
                        case 3: {
                            int from = opCodes.get(position++);
                            int to = opCodes.get(position++);
                            int count = opCodes.get(position++);
                            applier.move(from, to, count);
                            break;
                        }
                        case 4:
                            applier.clear();
                            break;
                        case 5:
                            applier.insertTopDown(opCodes.get(position++), arguments.get(argumentIndex++));
                            break;
                        case 6: {
                            int index = opCodes.get(position++);
                            TreeNode node = (TreeNode) arguments.get(argumentIndex++);
                            applier.insertBottomUp(index, node);
                            break;
                        }
                        case 7: {
                            // Op 7 takes two arguments, the block and then its value, in the order
                            // apply records them.
                            NodeBlock block = (NodeBlock) arguments.get(argumentIndex);
                            Object value = arguments.get(argumentIndex + 1);
                            argumentIndex += 2;
                            block.invoke(applier.getCurrent(), value);
                            break;
                        }
                        case 8: {
                            Object current = applier.current;
                            // Only reusable nodes listed in the context's set get onReuse, but
                            // every current node is recorded for the error report.
                            if (current instanceof ReusableNode) {
                                ReusableNode reusable = (ReusableNode) current;
                                if (((TrackedSet) context.reusableNodes).contains(reusable)) {
                                    reusable.onReuse();
                                }
                            }
                            reusedNodes.add(current);
                            applier.reuse();
                            break;
                        }
                        default:
                            break;
                    }
                }
                // Every recorded argument must have been consumed; anything left over means the op
                // codes and arguments went out of step.
                if (argumentIndex != arguments.size) {
                    RuntimeChecks.reportError("Applier operation size mismatch");
                }
                // The recording is reset only after a full replay. On failure both lists stay
                // intact and go into the ApplyException, along with position - 1, the last slot
                // read.
                arguments.clear();
                opCodes.size = 0;
            } catch (Exception e) {
                throw new ApplyException(arguments, reusedNodes, opCodes, position - 1, e);
            }
        } finally {
            // The real applier always gets onEndChanges, whether the replay finished or threw.
            applier.onEndChanges();
        }
    }

    public void postDispatch(LifecycleEvent event) {
        // third holds the last posted dispatch; running it here first handles the earlier event
        // before the new one is queued.
        LifecycleDispatch pending = (LifecycleDispatch) this.third;
        if (pending != null) {
            pending.run();
        }
        // The new dispatch goes to the front of the main-thread queue, ahead of messages already
        // pending, and is kept in third for the next call.
        LifecycleDispatch dispatch = new LifecycleDispatch((LifecycleStateHolder) this.first, event);
        this.third = dispatch;
        ((Handler) this.second).postAtFrontOfQueue(dispatch);
    }

    public void release(ReleaseCallback callback) {
        ReleasableExecutor executor = (ReleasableExecutor) this.first;
        LoadTask task = (LoadTask) this.second;
        // An active load task is cancelled before the executor is released; a null second means no
        // load was started.
        if (task != null) {
            task.cancel(true);
        }
        if (callback != null) {
            // The callback is queued on the loader executor before the executor service is handed
            // to its releaser.
            executor.execute(new CallbackRunnable(callback, (byte) 5));
        }
        executor.releaser.accept(executor.executorService);
    }

    /** Encrypts the session and stores the IV, cipher text and save time. */
    public synchronized void save(StoredTokens session) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is ENCRYPT_MODE with no IV supplied, so the cipher picks a fresh IV on each
            // save; getIV reads it back so it can be stored for load.
            cipher.init(1, getOrCreateKey());
            Json json = (Json) this.third;
            KSerializer serializer = StoredTokens.Companion.serializer();
            String text = json.encodeToString(serializer, session);
            byte[] bytes = text.getBytes(TextCharsets.UTF_8);
            // The IV, cipher text and save time go into one editor and are committed together by
            // apply(), which writes to disk in the background.
            byte[] encrypted = cipher.doFinal(bytes);
            ((SharedPreferences) this.first).edit().putString("iv", Base64.encodeToString(cipher.getIV(), 2))
                    .putString("ct", Base64.encodeToString(encrypted, 2)).putLong("saved_at", System.currentTimeMillis())
                    .apply();
        } catch (Throwable thrown) {
            // Checked exceptions from the key store or cipher are rethrown unchanged through
            // sneakyThrow rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public void updateStates(LoadStateSet source, LoadStateSet mediator) {
        MutableState state = (MutableState) this.second;
        Object expected;
        CombinedStates updated;
        // Compare-and-set loop: the merged value is recomputed from whatever the state holds now,
        // and the loop retries if another writer changed it in between.
        do {
            expected = state.getValue();
            CombinedStates previous = (CombinedStates) expected;
            LoadStatus sourceRefresh = source.refresh;
            LoadStatus incomplete = IdleStatus.INCOMPLETE;
            // Before the first merge the previous value is null, so each direction starts from
            // IdleStatus.INCOMPLETE.
            LoadStatus previousRefresh = previous == null ? null : previous.refresh;
            if (previousRefresh == null) {
                previousRefresh = incomplete;
            }
            // For refresh, the source's refresh status fills both the general refresh input and
            // the direction's own input; prepend and append pass the source's refresh plus their
            // own field.
            LoadStatus refresh = LoadStateMath.combine(previousRefresh, sourceRefresh, sourceRefresh,
                    mediator != null ? mediator.refresh : null);
            LoadStatus previousPrepend = previous == null ? null : previous.prepend;
            if (previousPrepend == null) {
                previousPrepend = incomplete;
            }
            LoadStatus prepend = LoadStateMath.combine(previousPrepend, sourceRefresh, source.prepend,
                    mediator != null ? mediator.prepend : null);
            LoadStatus previousAppend = previous == null ? null : previous.append;
            if (previousAppend == null) {
                previousAppend = incomplete;
            }
            LoadStatus append = LoadStateMath.combine(previousAppend, sourceRefresh, source.append,
                    mediator != null ? mediator.append : null);
            updated = new CombinedStates(refresh, prepend, append, source, mediator);
            // An unchanged result returns without writing or notifying listeners.
            if (Equality.areEqual(previous, updated)) {
                return;
            }
        } while (!state.compareAndSet(expected, updated));
        // Listeners in first hear only after the write has succeeded, and they receive the value
        // that was stored.
        for (StateListener listener : (Iterable<StateListener>) (ListenerList) this.first) {
            listener.onChanged(updated);
        }
    }

    /**
     * All of the draw setters and getters go to the drawParams of the CanvasScope that the
     * CanvasScope constructor keeps in third.
     */
    public void setCanvas(DrawCanvas canvas) {
        ((CanvasScope) this.third).drawParams.canvas = canvas;
    }

    public void setDensity(Density density) {
        ((CanvasScope) this.third).drawParams.density = density;
    }

    public void setLayoutDirection(LayoutDirection layoutDirection) {
        ((CanvasScope) this.third).drawParams.layoutDirection = layoutDirection;
    }

    public void setSize(long j) {
        ((CanvasScope) this.third).drawParams.size = j;
    }

    public void startLoad(LoadCallback callback, Loadable loadable, int minRetryCount) {
        Looper myLooper = Looper.myLooper();
        // Must be called on a thread with a Looper; otherwise myLooper() returns null and this
        // dereference throws.
        myLooper.getClass();
        // Starting a load clears any fatal error left in third.
        this.third = null;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        LoadTask task = new LoadTask(this, myLooper, callback, loadable, minRetryCount, elapsedRealtime);
        // Only one load may run at a time, so a task still held in second fails this check.
        Checks.checkState((LoadTask) this.second == null);
        this.second = task;
        task.start();
    }

    @Override
    public int getNextEventIndex(long j) {
        long[] times = (long[]) this.third;
        // Searches the sorted event times built by the cue constructor; an index past the last
        // entry means no event remains and is reported as -1.
        int b = MediaUtil.binarySearchCeil(times, j, false);
        if (b < times.length) {
            return b;
        }
        return -1;
    }

    @Override
    public void maybeThrowError() {
        try {
            // A fatal error in third takes precedence over the task's current error.
            IOException fatalError = (IOException) this.third;
            if (fatalError != null) {
                throw fatalError;
            }
            LoadTask task = (LoadTask) this.second;
            if (task != null) {
                int minRetryCount = task.minRetryCount;
                IOException currentError = task.currentError;
                // The task's error is thrown only once errorCount exceeds minRetryCount: with
                // minRetryCount 3, the first three failures stay silent and the fourth is thrown.
                if (currentError != null && task.errorCount > minRetryCount) {
                    throw currentError;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void insertTopDown(int i2, Object obj) {
        // Recorded as op code 5 followed by the index, with the node added to the argument list,
        // which is the layout applyTo reads back.
        OpCodeList opCodes = (OpCodeList) this.first;
        opCodes.add(5);
        opCodes.add(i2);
        ((ArgumentList) this.second).add(obj);
    }

    /**
     * Op code 1 has no int operand; its node goes to the argument list.
     */
    @Override
    public void down(Object obj) {
        ((OpCodeList) this.first).add(1);
        ((ArgumentList) this.second).add(obj);
    }

    @Override
    public long getEventTime(int i2) {
        long[] times = (long[]) this.third;
        // The index must lie in [0, getEventCount()); because third is sorted, index i gives the
        // i-th earliest cue start or end.
        Checks.checkArgument(i2 >= 0);
        Checks.checkArgument(i2 < times.length);
        return times[i2];
    }

    /**
     * Op code 8 carries no operand and no argument.
     */
    @Override
    public void reuse() {
        ((OpCodeList) this.first).add(8);
    }

    @Override
    public void insertBottomUp(int i2, Object obj) {
        // Op code 6 followed by the index; the node goes into the argument list.
        OpCodeList opCodes = (OpCodeList) this.first;
        opCodes.add(6);
        opCodes.add(i2);
        ((ArgumentList) this.second).add(obj);
    }

    /**
     * Recording needs no end step; applyTo calls onEndChanges on the real applier instead.
     */
    @Override
    public void onEndChanges() {}

    @Override
    public void move(int i2, int i3, int i4) {
        // Op code 3 followed by from, to and count, the order in which applyTo passes them to
        // move.
        OpCodeList opCodes = (OpCodeList) this.first;
        opCodes.add(3);
        opCodes.add(i2);
        opCodes.add(i3);
        opCodes.add(i4);
    }

    @Override
    public void remove(int i2, int i3) {
        // Op code 2 followed by index and count.
        OpCodeList opCodes = (OpCodeList) this.first;
        opCodes.add(2);
        opCodes.add(i2);
        opCodes.add(i3);
    }

    @Override
    public UpstreamSource createDataSource() {
        // Each call builds a new source from the client provider in second, the string in third
        // and the request properties in first.
        return new HttpUpstreamSource((HttpClientProvider) this.second, (String) this.third, (RequestProperties) this.first);
    }

    /**
     * Op code 7 carries no int operand; the block and then the value go to the argument list as
     * two entries that applyTo consumes together.
     */
    @Override
    public void apply(NodeBlock block, Object obj) {
        ((OpCodeList) this.first).add(7);
        ArgumentList arguments = (ArgumentList) this.second;
        arguments.add(block);
        arguments.add(obj);
    }

    @Override
    public List getCues(long j) {
        List timedCues = (List) this.first;
        ArrayList result = new ArrayList<>();
        ArrayList unpositioned = new ArrayList<>();
        for (int i2 = 0; i2 < timedCues.size(); i2++) {
            long[] times = (long[]) this.second;
            int i3 = i2 * 2;
            // A cue is active from its start, inclusive, to its end, exclusive: a cue over [1000,
            // 2000) shows at 1000 but not at 2000.
            if (times[i3] <= j && j < times[i3 + 1]) {
                TimedCue timedCue = (TimedCue) timedCues.get(i2);
                SubtitleCue cue = timedCue.cue;
                // -3.4028235E38F marks a cue without an explicit line
                if (cue.line == -3.4028235E38F) {
                    unpositioned.add(timedCue);
                } else {
                    // Cues with an explicit line are returned unchanged, in list order, ahead of
                    // the repositioned ones.
                    result.add(cue);
                }
            }
        }
        // Active cues without a line are ordered by OrderingComparator before lines are handed
        // out, so this order decides which cue gets line -1.
        Collections.sort(unpositioned, new OrderingComparator((byte) 23));
        // cues without a line are given consecutive lines counted from the bottom
        for (int i2 = 0; i2 < unpositioned.size(); i2++) {
            SubtitleCueBuilder builder = ((TimedCue) unpositioned.get(i2)).cue.buildUpon();
            // With three such cues, the lines are -1, -2 and -3, each with lineType 1.
            builder.line = -1 - i2;
            builder.lineType = 1;
            result.add(builder.build());
        }
        return result;
    }

    @Override
    public int getEventCount() {
        // Twice the cue count, because every cue adds a start and an end time, even when one
        // equals another.
        return ((long[]) this.third).length;
    }

    /**
     * Op code 0, with no operand.
     */
    @Override
    public void up() {
        ((OpCodeList) this.first).add(0);
    }

    public void schedule(TreeNode node, UpdateKind kind) {
        NodeQueue firstQueue = (NodeQueue) this.first;
        NodeQueue secondQueue = (NodeQueue) this.second;
        NodeQueue thirdQueue = (NodeQueue) this.third;
        // Kinds 0 and 1 go to the first or second queue and also to the third. Kinds 2 and 3 go
        // only to the third when the node has an attached root, otherwise only to the first or
        // second. Any other ordinal reaches Failures.unexpected().
        switch (kind.ordinal()) {
            case 0:
                firstQueue.add(node);
                thirdQueue.add(node);
                return;
            case 1:
                secondQueue.add(node);
                thirdQueue.add(node);
                return;
            case 2:
                if (node.attachedRoot != null) {
                    thirdQueue.add(node);
                    return;
                }
                firstQueue.add(node);
                return;
            case 3:
                if (node.attachedRoot != null) {
                    thirdQueue.add(node);
                    return;
                }
                secondQueue.add(node);
                return;
            default:
                Failures.unexpected();
        }
    }

    /**
     * Requires a task in second; passes false to cancel, whereas release passes true.
     */
    public void cancelLoading() {
        ((LoadTask) this.second).cancel(false);
    }

    /**
     * Clears every key in the preferences file, not only iv and ct; it is synchronized with load
     * and save, so it can't interleave with them.
     */
    public synchronized void clearStoredSession() {
        ((SharedPreferences) this.first).edit().clear().apply();
    }

    public boolean isQueuedWithRoot(TreeNode node) {
        // True only for a node with an attached root that sits in the first or second queue; the
        // third queue is not checked.
        boolean hasRoot = node.attachedRoot != null;
        boolean queued = ((NodeSet) ((NodeQueue) this.first).nodes).contains(node)
                || ((NodeSet) ((NodeQueue) this.second).nodes).contains(node);
        return hasRoot && queued;
    }

    public void delete(String id) {
        // Fails when called from inside a suspending transaction, before any statement is taken.
        RoomDatabase database = (WorkDatabase_Impl) this.first;
        database.assertNotSuspendingTransaction();
        SharedStatement statement = (ProgressStatement) this.second;
        // The shared statement is borrowed here and handed back in the outer finally, even if the
        // delete throws.
        CompiledStatement compiled = statement.acquire();
        // Binds the id to the first placeholder; the arguments are the value first, then the
        // index.
        compiled.bindString(id, 1);
        try {
            database.beginTransaction();
            try {
                compiled.executeUpdateDelete();
                // Marking success before endTransaction commits the delete; an exception skips
                // this step and the transaction rolls back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(compiled);
        }
    }

    public DrawCanvas getCanvas() {
        return ((CanvasScope) this.third).drawParams.canvas;
    }

    public Density getDensity() {
        return ((CanvasScope) this.third).drawParams.density;
    }

    public LayoutDirection getLayoutDirection() {
        return ((CanvasScope) this.third).drawParams.layoutDirection;
    }

    public long getSize() {
        return ((CanvasScope) this.third).drawParams.size;
    }

    public boolean hasFatalError() {
        // In the loader role, third holds the fatal IOException that maybeThrowError rethrows;
        // startLoad clears it.
        return this.third != null;
    }

    /** Moves to the next non-blank line, taking queued lines first. */
    public boolean advanceLine() throws IOException {
        ArrayDeque arrayDeque = (ArrayDeque) this.second;
        // A line already in third is kept and true is returned without reading, so repeated calls
        // peek at the same line until readLine takes it.
        if (((String) this.third) == null) {
            if (!arrayDeque.isEmpty()) {
                // Queued lines are taken as they are, without trimming or skipping blanks.
                this.third = (String) arrayDeque.poll();
                return true;
            }
            String str;
            do {
                // Reader lines are trimmed and blank ones skipped; at end of input third is left
                // null and false is returned.
                String line = ((BufferedReader) this.first).readLine();
                this.third = line;
                if (line == null) {
                    return false;
                }
                str = line.trim();
                this.third = str;
            } while (str.isEmpty());
        }
        return true;
    }

    public SessionStore(Application app, String prefsName) {
        // Mode 0 is MODE_PRIVATE. The key alias joins a fixed prefix to the preferences name, and
        // third holds the default Json used to encode StoredTokens.
        this.first = app.getApplicationContext().getSharedPreferences(prefsName, 0);
        this.second = "fox_sso_".concat(prefsName);
        this.third = Json.Default;
    }

    public SessionStore(WorkDatabase_Impl database) {
        this.first = database;
        new InsertAdapter(database, (byte) 4);
        // second serves delete; third holds a second statement built with a different byte
        // argument.
        this.second = new ProgressStatement(database, (byte) 2);
        this.third = new ProgressStatement(database, (byte) 3);
    }

    public SessionStore(PlayerBinding smartPlayer, PlayerBinding agoraPlayer, Object videoSurfaceView) {
        this.first = smartPlayer;
        this.second = agoraPlayer;
        this.third = videoSurfaceView;
    }

    public SessionStore(LifecycleHost host) {
        this.first = new LifecycleStateHolder(host, true);
        // Events are posted through a Handler on the main looper; third stays null until the first
        // postDispatch.
        this.second = new Handler(Looper.getMainLooper());
    }

    public SessionStore(CanvasScope scope) {
        this.third = scope;
        this.first = new NodeQueue(this, (byte) 12);
    }

    public SessionStore(HttpClientProvider provider) {
        this.second = provider;
        this.first = new RequestProperties((byte) 8);
    }

    public SessionStore(byte b) {
        // Byte 6 sets up the paging-state role: a listener list, a mutable state starting at null
        // and a read-only view of that state. Any other value builds the three node queues used by
        // schedule.
        switch (b) {
            case 6:
                this.first = new ListenerList();
                MutableState state = CoreUtils.mutableStateOf(null);
                this.second = state;
                this.third = new ReadOnlyState(state, null);
                return;

            default:
                this.first = new NodeQueue((byte) 26);
                this.second = new NodeQueue((byte) 26);
                this.third = new NodeQueue((byte) 26);
                return;
        }
    }

    public SessionStore(String str) {
        // Wraps a single-thread executor whose thread name ends with the given string.
        this(new ReleasableExecutor(
                Executors.newSingleThreadExecutor(new NamedThreadFactory("ExoPlayer:Loader:".concat(str), (byte) 1)),
                new SharedCallbacks((byte) 28)));
    }

    public SessionStore(ReleasableExecutor executor) {
        // second and third start null, meaning no task and no fatal error.
        this.first = executor;
    }

    public SessionStore(Object owner) {
        // Recorder role: empty op-code and argument lists, with the owner kept in third.
        this.first = new OpCodeList();
        this.second = new ArgumentList();
        this.third = owner;
    }

    public SessionStore(ArrayDeque leftoverLines, BufferedReader reader) {
        // Queued lines are read before anything from the reader; third starts null, so the first
        // advanceLine reads a new line.
        this.second = leftoverLines;
        this.first = reader;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked or not, leave a method that does not
        // declare it; this method never returns, and callers write throw sneakyThrow(t) only to
        // satisfy the compiler.
        throw (T) thrown;
    }

    // The names the token store's callers (AuthRepository, TraktClient, the connect jobs) use.
    public StoredTokens currentSession() {
        // Each call decrypts from storage again; nothing is cached.
        return load();
    }

    public StoredTokens current() {
        return load();
    }

    public void clear() {
        clearStoredSession();
    }

    public String accessToken() {
        StoredTokens session = load();
        // Null both when no session is stored and when loading failed and cleared the data.
        return session != null ? session.accessToken : null;
    }
}
