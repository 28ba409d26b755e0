/*
 * Packs many unrelated roles into one class: a type byte plus two untyped slots, primary and
 * secondary, which each constructor fills for one role, such as a byte serializer, a text
 * splitter, a saved-state handler, a work-dependency query or a one-shot cancel task. The instance
 * methods that use the slots cast them to the types their role needs, so calling one on a holder
 * built for another role throws ClassCastException. Only the byte-only constructor, cancel and
 * toString read the type byte; the other methods rely on the slot contents alone.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.Collections;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ByteTypedHolder implements Mapper, Splitter, Tokenizer, Cancellable, RequestListener {

    /**
     * Set by every constructor; it chooses the slot setup in the byte-only constructor and the
     * branch taken in cancel and toString.
     */
    public final byte type;
    /**
     * Untyped slot whose class depends on the constructor used; it stays null after the (byte,
     * boolean) constructor.
     */
    public Object primary;
    /**
     * Second untyped slot, often a helper built around or alongside primary, for example the
     * DataOutputStream over the buffer or the CounterFlag that guards cancel.
     */
    public Object secondary;


    /**
     * Type 6 gets a 512-byte growable buffer with a DataOutputStream writing into it, type 8 two
     * empty SparseIntArrays, type 18 a 16-slot reference array and a ReferenceQueue, and any other
     * value two FlagMaps built with true.
     */
    public ByteTypedHolder(byte type) {
        this.type = type;

        switch (type) {

            case 6:
                this.primary = new ByteArrayOutputStream(512);
                // The stream wraps the buffer in primary, so serialize can reset the buffer and
                // read back exactly what it just wrote through the stream.
                this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
                break;

            case 8:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                break;

            case 18:
                this.primary = new ReferenceArray(new Reference[16]);
                this.secondary = new ReferenceQueue();
                break;

            default:
                this.primary = new FlagMap(true);
                this.secondary = new FlagMap(true);
        }
    }

    private final void clearState() {
    }


    /**
     * Counts how many whole chunks of chunkSize fit in length, using a counter s that resets on
     * each full chunk. For length 7 and chunkSize 3, s reaches 3 at steps 3 and 6, giving 2 with
     * one item left over. For any chunkSize of at least 1, s ends below chunkSize, so the final
     * check adds nothing, the result equals length / chunkSize rounded down, and zero length gives
     * 0.
     */
    public static int countChunks(int length, int chunkSize) {
        int count = 0;
        int s = 0;

        for (int i = 0; i < length; i++) {
            if (++s == chunkSize) {
                count++;
                s = 0;
            } else if (s > chunkSize) {
                count++;
                s = 1;
            }
        }

        return s + 1 > chunkSize ? count + 1 : count;
    }


    /**
     * Wraps the character in a matcher and hands it, inside a Deadline of type 9, to a
     * single-argument constructor.
     */
    public static ByteTypedHolder onChar(char separatorChar) {
        CharIsMatcher separator = new CharIsMatcher(separatorChar);

        return new ByteTypedHolder(new Deadline(separator, (byte) 9));
    }


    public static ByteTypedHolder onString(String separator) {
        // An empty separator is rejected through checkArgument before any splitter is built.
        MathUtils.checkArgument("The separator may not be the empty string.", separator.length() != 0);

        // One-character separators take the character path, so "|" becomes onChar('|'), while "::"
        // goes to a StringMatcher with type 5.
        if (separator.length() == 1) {
            return onChar(separator.charAt(0));
        } else {
            return new ByteTypedHolder(new StringMatcher(separator, (byte) 5));
        }
    }


    @Override
    public SplitterResult splitRange(Range region, Options options) {
        // Delegates the actual splitting to the splitter in primary and pairs its result with the
        // list held in secondary; split below does the same without a range.
        return new SplitterImpl(((Splitter)this.primary).splitRange(region, options), (List)this.secondary);
    }


    @Override
    public SplitterResult split() {
        return new SplitterImpl(((Splitter)this.primary).split(), (List)this.secondary);
    }


    @Override
    public int nextNonWhitespace(int position) {
        // Asks the index finder in secondary for successive positions and stops at the first one
        // whose character in primary is not whitespace; a -1 from the finder ends the search with
        // -1.
        do {
            position = ((IndexFinder)this.secondary).nextIndex(position);
            if (position == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence)this.primary).charAt(position)));
        return position;
    }


    @Override
    public Value apply() {
        return ((Computation)this.primary).compute(this.secondary);
    }


    @Override
    public int previousNonWhitespace(int position) {
        // Unlike nextNonWhitespace, this tests the character just before each position, so the
        // result is a boundary that follows a non-whitespace character; position 0 has no
        // character before it and counts as not found.
        do {
            position = ((IndexFinder)this.secondary).previousIndex(position);
            if (position == -1 || position == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence)this.primary).charAt(position - 1)));
        return position;
    }


    @Override
    public int previousNonWhitespaceFrom(int position) {
        CharSequence chars = (CharSequence) this.primary;
        int currentPos;
        do {
            currentPos = ((IndexFinder)this.secondary).previousIndex(position);
            // Here the character at the returned index is tested, so an index equal to the text
            // length, which charAt would reject, ends the search with -1.
            if (currentPos == -1 || currentPos == chars.length())
                return -1;

            position = currentPos;
        } while (Character.isWhitespace((chars).charAt(currentPos)));

        return currentPos;
    }


    @Override
    public void cancel() {
        // Type 9 ignores cancellation; every other type expects the SwitchTask2 and CounterFlag
        // that the SwitchTask2 constructor puts in primary and secondary.
        switch (this.type) {

            case 9:
                break;

            default:
                // compareAndSet(0, 1) succeeds only on the first call, which sets the flag to 1
                // and runs the task in primary.
                if (((CounterFlag)this.secondary).compareAndSet(0, 1)) {
                    ((SwitchTask2)this.primary).run();
                }
        }
    }


    @Override
    public int nextNonWhitespaceFrom(int position) {
        // Mirrors previousNonWhitespace going forward: the character before each position is
        // tested, and position 0 counts as not found.
        do {
            position = ((IndexFinder) this.secondary).nextIndex(position);
            if (position == -1 || position == 0)
                return -1;

        } while (Character.isWhitespace(((CharSequence)this.primary).charAt((position - 1))));

        return position;
    }


    public boolean isSelected(int userId) {
        // Reads the flag for userId from the KeyValue in primary; SparseBooleanArray.get returns
        // false for a key that was never set.
        return ((KeyValue)this.primary).flags.get(userId);
    }


    public byte[] serialize(Record record) {
        DataOutputStream dos = (DataOutputStream) this.secondary;
        ByteArrayOutputStream baos = (ByteArrayOutputStream) this.primary;
        // The buffer and stream are reused across calls, so the reset makes each call return only
        // this record.
        baos.reset();

        try {
            // writeBytes keeps only the low byte of each char, and the zero byte after each string
            // marks its end; scheme "ab" and value "c" with 10 data bytes give 2+1+1+1+8+8+10 = 31
            // bytes.
            dos.writeBytes(record.scheme);
            dos.writeByte(0);
            dos.writeBytes(record.value);
            dos.writeByte(0);
            dos.writeLong(record.duration);
            dos.writeLong(record.id);
            dos.write(record.data);
            dos.flush();

            return baos.toByteArray();
        } catch (IOException e) {
            // The checked IOException from the stream API is rethrown wrapped in a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }


    public ArrayList getDependentIds(String id) {
        // Binds id as the single parameter, so the result lists the work_spec_id of every
        // dependency row that names id as its prerequisite.
        SqlStatement statement = SqlStatement.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        statement.bindString(id, 1);

        WorkDatabase_Impl db = (WorkDatabase_Impl) this.primary;
        db.assertNotSuspendingTransaction();

        ArrayList result;
        Cursor cursor = BuildersKt.query(db, statement);

        try {
            // The list is presized from the row count; no matching rows gives an empty list, not
            // null.
            result = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        } finally {
            // Because these run in finally, the cursor is closed and the statement released even
            // if reading a row throws.
            cursor.close();
            statement.release();
        }

        return result;
    }


    public void clear2() {
        ((SparseIntArray)this.primary).clear();
    }


    @Override
    public boolean isEnabled() {
        return true;
    }


    /**
     * Restores only while the owner's lifecycle is earlier than STARTED, attaching the controller
     * first if needed. The first call stores the bundle found under the registry key, or null when
     * savedState is null or lacks the key, and sets restoredFlag; a second call fails with an
     * already-restored error. At STARTED or later it only logs a warning and changes nothing.
     */
    public void restoreState(Bundle savedState) {
        Lifecycle lifecycle;
        SavedStateController controller = (SavedStateController) this.primary;
        lifecycle = controller.lifecycle;

        if (!controller.attached) {
            controller.performAttach();
        }
        if (lifecycle.getCurrentState().currentState.compareTo(LifecycleState.STARTED) < 0) {

            if (!controller.restoredFlag) {
                controller.restoredState = savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                        ? FontTypefaceLoader.requireBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState)
                        : null;
                controller.restoredFlag = true;
            } else {
                CoroutineErrors.fail("SavedStateRegistry was already restored.");
                return;
            }

        } else {
            Logger.warn((lifecycle.getCurrentState()).currentState, "performRestore cannot be called when owner is ");
        }
    }


    @Override
    public boolean accept(Visitor visitor) {
        return true;
    }


    @Override
    public void onError(Outcome outcome) {
    }


    /**
     * A non-null entity is first matched against the collector's target. If there is no match and
     * the option read from the collector is on, the next item polled from the producer is used
     * instead. One message is always offered, and it carries null when both lookups come up empty.
     */
    @Override
    public void onStart(Outcome entity) {
        Config collector;
        Dispatcher producer;

        collector = (Config) this.primary;
        producer = (Dispatcher) this.secondary;
        Match emitter = null;

        if (entity != null) {
            emitter = Equality.findMatch(entity, collector.target);
        }

        // The option is unboxed from Boolean, so a null option value throws NullPointerException.
        if (emitter == null && (Boolean) MathFunctions.getOption(collector, MathFunctions.OPTION_KEY)) {
            Match polled = producer.poll();

            if (polled != null) {
                emitter = polled;
            }
        }

        producer.offer(new Message(emitter));
    }


    @Override
    public void onSuccess(Outcome outcome) {
    }


    /**
     * Builds one bundle from the state still held from restoreState plus a fresh bundle from each
     * registered provider, and stores it under the registry key only if the bundle is not empty.
     */
    public void saveState(Bundle result) {
        SavedStateController controller = (SavedStateController) this.primary;

        Bundle bundle = TrustResult.createBundle(Arrays.copyOf(new BandwidthEntry[0], 0));
        Bundle bundle2 = controller.restoredState;

        if (bundle2 != null) {
            // Restored state goes in first, so a provider that saves under the same key overwrites
            // the older bundle.
            bundle.putAll(bundle2);
        }

        synchronized (controller.lock) {
            Bundle value;

            for (Map.Entry entry : (Set<Map.Entry>) controller.providers.entrySet()) {
                String key = (String) entry.getKey();
                value = ((SavedStateProvider)entry.getValue()).saveState();
                // A null key throws NullPointerException before it reaches the bundle.
                key.getClass();
                bundle.putBundle(key, value);
            }
        }


        if (!bundle.isEmpty()) {
            result.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
        }
    }


    public List splitToList(CharSequence text) {
        Iterator iterator;
        // A null text throws NullPointerException here, before the split engine is called.
        text.getClass();
        // The engine in secondary produces the pieces, receiving this holder along with the text.
        iterator = ((SplitEngine)this.secondary).split(this, text);
        ArrayList result = new ArrayList();

        while (true) {
            SplitIterator it = (SplitIterator)iterator;
            if (!it.hasNext()) {
                break;
            } else {
                result.add((String) it.next());
            }

        }
        // The caller gets a read-only view, and add or remove on it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(result);
    }


    @Override
    public String toString() {
        // Type 17 holds two strings and prints them joined by a comma and a space, e.g. "left,
        // right"; all other types use Object's default.
        switch (this.type) {

            case 17:
                StringBuilder builder = new StringBuilder();
                String part1 = (String)this.primary;
                String part2 = (String)this.secondary;
                builder.append(part1);
                builder.append(", ");
                builder.append(part2);
                return builder.toString();

            default:
                return super.toString();
        }
    }


    /**
     * Stores both slots as given, so the caller decides what primary and secondary hold for the
     * chosen type.
     */
    public ByteTypedHolder(Object message, Object controller, byte type) {
        this.type = type;
        this.primary = message;
        this.secondary = controller;
    }


    /**
     * Type 14 keeps the controller for restoreState and saveState, plus a Restorer of type 13
     * built on that controller.
     */
    public ByteTypedHolder(SavedStateController controller) {
        this.type = (byte) 14;
        this.primary = controller;
        this.secondary = new Restorer(controller, (byte) 13);
    }


    /**
     * Sets only the type; both slots stay null and the boolean is not read.
     */
    public ByteTypedHolder(byte type, boolean unused) {
        this.type = type;
    }


    public ByteTypedHolder(WorkDatabase_Impl registry) {
        this.type = (byte) 0;
        this.primary = registry;
        // Type 0 pairs the database with a Transactor built over the same database.
        this.secondary = new Transactor(registry, (byte) 0);
    }


    /**
     * Type 12; the flag starts at 0, so only the first cancel call runs the task.
     */
    public ByteTypedHolder(SwitchTask2 receiver) {
        this.type = 12;
        this.primary = receiver;
        this.secondary = new CounterFlag(0);
    }


    /**
     * Type 4 keeps the source in primary and an empty Box carrying a type-17 Tracker2 in
     * secondary.
     */
    public ByteTypedHolder(Source source) {
        this.type = 4;
        Box holder = new Box();
        holder.tracker = new Tracker2((byte) 17);
        this.secondary = holder;
        this.primary = source;
    }


    /**
     * Type 1 builds a SparseArray in secondary that pairs each key of the KeyValue with its
     * Binding from keys, appended in index order from 0 to flags.size() - 1.
     */
    public ByteTypedHolder(KeyValue keylessValue, SparseArray keys) {
        this.type = 1;
        this.primary = keylessValue;
        SparseBooleanArray flags = keylessValue.flags;

        SparseArray list = new SparseArray(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int key = keylessValue.keyAt(i);
            Binding jsonValue = (Binding) keys.get(key);
            // A key with no Binding in keys throws NullPointerException here, so every flagged key
            // needs one.
            jsonValue.getClass();
            list.append(key, jsonValue);
        }
        this.secondary = list;
    }


    /**
     * Type 15 keeps the engine in secondary for splitToList and a default strategy in primary.
     */
    public ByteTypedHolder(SplitEngine engine) {
        this.type = 15;
        this.secondary = engine;
        this.primary = Strategies.DEFAULT;
    }


    /**
     * Type 11 keeps a splitter created from the rect and the item id array as given.
     */
    public ByteTypedHolder(androidx.compose.ui.geometry.Rect state, int[] restoredItemIds) {
        this.type = 11;
        this.primary = Splitters.create(state);
        this.secondary = restoredItemIds;
    }


    // Mapper's (Guava's Function) apply, which this class's roles lack in the first commit.
    @Override
    public Object apply(Object input) {
        throw new UnsupportedOperationException("ByteTypedHolder.apply(Object) is not in the first commit");
    }
}
