/*
 * Declares the small interfaces and holders that ByteTypedHolder's code refers to: splitting and
 * tokenizing contracts, a cancellable task, a request listener, a saved-state controller, a query
 * helper and a few buffers. Most classes only carry fields, and several constructors keep none of
 * their arguments. Methods with no behaviour of their own throw the exception that
 * ByteTypedHolderStub.missing builds, so a call fails at once with the member's name at the start
 * of the message.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import androidx.work.impl.WorkDatabase_Impl;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * Stand-in: the thinnest classes under the names ByteTypedHolder's roles use (Guava's splitter,
 * matchers and suppliers, a string tokenizer, a cancellable task, an image request listener, the
 * saved-state controller, WorkManager's dependency query, lazy-layout pinning). Nothing calls
 * ByteTypedHolder's roles; where the first commit has no body, these throw saying so.
 */
final class ByteTypedHolderStub {
    /**
     * Returns the exception rather than throwing it, so callers write throw missing(...) and the
     * compiler sees that the method ends there.
     */
    static UnsupportedOperationException missing(String what) {
        return new UnsupportedOperationException(what + " is not in the first commit");
    }
}

interface Splitter {
    SplitterResult splitRange(Range region, Options options);

    SplitterResult split();
}

interface Tokenizer {
    int nextNonWhitespace(int position);

    int previousNonWhitespace(int position);

    int previousNonWhitespaceFrom(int position);

    int nextNonWhitespaceFrom(int position);
}

interface Cancellable {
    void cancel();

    Value apply();
}

interface RequestListener {
    boolean isEnabled();

    boolean accept(Visitor visitor);

    void onError(Outcome outcome);

    void onStart(Outcome outcome);

    void onSuccess(Outcome outcome);
}

interface SplitterResult {}

final class SplitterImpl implements SplitterResult {
    final SplitterResult result;
    /**
     * Pairs a nested result with a raw, untyped list of items, both fixed at construction.
     */
    final java.util.List items;

    SplitterImpl(SplitterResult result, java.util.List items) {
        this.result = result;
        this.items = items;
    }
}

final class Value {}

interface Computation {
    Value compute(Object input);
}

interface IndexFinder {
    int nextIndex(int position);

    int previousIndex(int position);
}

/**
 * An AtomicInteger started at the given value, so increments and compare-and-set calls from
 * several threads do not lose updates.
 */
final class CounterFlag extends AtomicInteger {
    CounterFlag(int initial) {
        super(initial);
    }
}

final class KeyValue {
    /**
     * flags is null until assigned, and keyAt reads it without a check.
     */
    android.util.SparseBooleanArray flags;

    int keyAt(int index) {
        // SparseBooleanArray keeps its keys in ascending order: after keys 5 and 2 are put,
        // keyAt(0) is 2.
        return flags.keyAt(index);
    }
}

final class Binding {}

/** A record serialized as scheme, value, duration, id and raw data. */
final class Record {
    String scheme;
    String value;
    long duration;
    long id;
    byte[] data;
}

/** Room's query helper under the name ByteTypedHolder calls it by. */
final class BuildersKt {
    static Cursor query(WorkDatabase_Impl db, SqlStatement statement) {
        throw ByteTypedHolderStub.missing("BuildersKt.query");
    }
}

/* The saved-state controller. */
final class SavedStateController {
    Lifecycle lifecycle;
    boolean attached;
    boolean restoredFlag;
    Bundle restoredState;
    /**
     * lock is final and created with the controller; the other fields start as null or false until
     * set.
     */
    final Object lock = new Object();
    Map providers;

    void performAttach() {
        throw ByteTypedHolderStub.missing("SavedStateController.performAttach");
    }
}

abstract class Lifecycle {
    /**
     * The state comes wrapped in Current, which holds androidx Lifecycle's State.
     */
    abstract Current getCurrentState();

    static final class Current {
        androidx.lifecycle.Lifecycle.State currentState;
    }
}

interface SavedStateProvider {
    Bundle saveState();
}

final class Restorer {
    /**
     * Neither argument is stored.
     */
    Restorer(SavedStateController controller, byte kind) {}
}

final class Transactor {
    /**
     * Neither argument is stored.
     */
    Transactor(WorkDatabase_Impl db, byte kind) {}
}

/* The image request listener's start (Visitor, Config, Message: TaggedAction's names). */
final class Outcome {}

final class Match {}

/* Guava's splitter. */
interface SplitEngine {
    Iterator split(ByteTypedHolder splitter, CharSequence text);
}

interface SplitIterator extends Iterator {}

final class Deadline implements SplitEngine {
    /**
     * The separator and kind are not stored.
     */
    Deadline(CharIsMatcher separator, byte kind) {}

    @Override
    public Iterator split(ByteTypedHolder splitter, CharSequence text) {
        throw ByteTypedHolderStub.missing("Deadline.split");
    }
}

final class StringMatcher implements SplitEngine {
    StringMatcher(String separator, byte kind) {}

    @Override
    public Iterator split(ByteTypedHolder splitter, CharSequence text) {
        throw ByteTypedHolderStub.missing("StringMatcher.split");
    }
}

final class Strategies {
    /**
     * A unique sentinel object, meaningful only by identity.
     */
    static final Object DEFAULT = new Object();
}

final class Splitters {
    static Object create(Object state) {
        throw ByteTypedHolderStub.missing("Splitters.create");
    }
}

/* The other roles' buffers. */
final class Box {
    Tracker2 tracker;
}

final class FlagMap {
    /**
     * The flag is not stored.
     */
    FlagMap(boolean flag) {}
}

final class ReferenceArray {
    /**
     * The array is kept as given, not copied, so the caller's later writes to it show here.
     */
    final Reference[] slots;

    ReferenceArray(Reference[] slots) {
        this.slots = slots;
    }
}
