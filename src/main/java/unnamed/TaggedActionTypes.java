/*
 * Declares the single-method interfaces and small holders that tagged actions dispatch through.
 * Most are bare field holders that callers fill in. The one with working logic is the
 * track-selector chain: Settings wraps the selector's immutable Parameters, Editor turns them into
 * a builder plus a tunneling flag, and Settings(Editor) builds new Parameters, which setSettings
 * hands back to the selector. Registry keeps one static lock and one observer list, shared by
 * every caller.
 */
package unnamed;

/*
 * Stand-in: the thinnest classes under the names that TaggedAction (a grab-bag of media3, sqlite
 * and listener lambdas) and PendingEnqueue use and that no first-commit file or served package holds under that name.
 * Only the members it calls; which library class each stood for can't be told unless said.
 */

/* The single-method interfaces TaggedAction's kinds implement. */
interface Handler { void dispatch(Object target); }
interface Listener { void accept(Object target); }
interface Visitor { Helper createHelper(Config config); }
interface Observer { Builder2 createBuilder(android.content.Context context); }
interface Processor { int score(Object candidate); }
interface Operation {
    Plan createTasks(int operationDescription, Group group, int[] groupIndexToTaskIndex);
    long indexForTime(long timeUs);
}

/* A target that kinds 9-13 and the default tell a message, packet, update, signal or list. */
interface Receiver {
    void onMessage(Message message);
    void onPacket(Packet packet);
    void onUpdate(Update update);
    void onSignal(Signal signal);
    void onListChanged(java.util.List list);
}

class Message {
    // s5c (ByteTypedHolder's request listener): a message carrying a match.
    Message() {}
    Message(Match match) {}
}
class Packet {}
class Update {}
class Factory {}
class Writer {}

/* Kind 25: a sample that a bucket keeps as an item and emits once it reaches the threshold. */
abstract class Sample {
    Object key;
    Object data;
    Object extent;
    long time;
}
final class Item {
    Item(Object key, Object value) {}
}
abstract class Bucket {
    final java.util.List<Item> items = new java.util.ArrayList<>();
    long threshold;
    abstract void emit(Item item);
}
final class Tracker2 {
    // s5c (ByteTypedHolder kind 4): made with its kind.
    Tracker2() {}
    Tracker2(byte kind) {}

    static Object combine(Object data, Object extent) {
        throw new UnsupportedOperationException("Tracker2.combine: its body is not in the first commit");
    }
}

/* createHelper: an open-helper configuration (name and callback) and the helper made from it (androidx.sqlite's shapes). */
final class Config {
    Object name;
    Object spec;
    // s5c (ByteTypedHolder's request listener): the request's target.
    Object target;
}
class Spec {}
class Helper {}
final class OpenHelper extends Helper {
    OpenHelper(android.content.Context context, String name, Spec spec, boolean noBackupDirectory, boolean allowDataLossOnRecovery) {}
}

/* createBuilder: media3's DefaultTrackSelector (Builder2), its Parameters (Settings) and their builder (Editor), whose field preferredValue is the tunneling switch. */
final class Builder2 extends androidx.media3.exoplayer.trackselection.DefaultTrackSelector {
    /**
     * Starts from the selector's default parameters for this context. Change them only through
     * getSettings, an Editor and setSettings.
     */
    Builder2(android.content.Context context) {
        super(context);
    }

    /**
     * Parameters cannot be edited in place, so this only snapshots them; any change has to be
     * rebuilt through an Editor.
     */
    Settings getSettings() {
        return new Settings(getParameters());
    }

    /**
     * The only step that reaches the selector: until it runs, an edited Settings changes nothing
     * in the selector.
     */
    void setSettings(Settings settings) {
        setParameters(settings.parameters);
    }
}
final class Settings {
    final androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters parameters;

    Settings(androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters parameters) {
        this.parameters = parameters;
    }

    /**
     * preferredValue overwrites the builder's tunneling flag. If s has tunneling off and
     * preferredValue is set to true, the result equals s except that tunnelingEnabled is true.
     */
    Settings(Editor editor) {
        this(editor.builder.setTunnelingEnabled(editor.preferredValue).build());
    }
}
final class Editor {
    final androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters.Builder builder;
    /**
     * Seeded from the parameters the Editor was made from, so an Editor left untouched rebuilds
     * the same tunneling setting.
     */
    boolean preferredValue;

    Editor(Settings settings) {
        builder = settings.parameters.buildUpon();
        preferredValue = settings.parameters.tunnelingEnabled;
    }

    // Two calls R8 left on the builder; their media3 bodies can't be told and change nothing here.
    void refresh() {}
    void commit() {}
}

/* score: a decoder candidate rated against a format (MediaCodecInfo and Format's shapes). */
abstract class Matcher {
    String typeId;
}
abstract class Candidate {
    String typeId;
    abstract boolean supports(Matcher matcher, boolean flag);
    abstract boolean matches(Matcher matcher);
}
final class Naming {
    static String alternativeTypeId(Matcher matcher) {
        throw new UnsupportedOperationException("Naming.alternativeTypeId: its body is not in the first commit");
    }
}

/* createTasks: one task per track of a group, as a list (Builder.build). */
interface Plan {}
abstract class Group {
    int length;
    // s5c (ActionDispatcher kind 3): a group's id, its key's suffix.
    String id;
}
final class Task {
    Task(int operationDescription, Group group, int index, Settings settings, int support) {}
}
final class ListBuilders {
    static Builder newBuilder() {
        return new Builder(10);
    }
}

/* indexForTime: a constant-rate format's rate per second and count of positions. */
abstract class Format {
    long rate;
    long count;
}

/* dispose: the registered observers, replaced as a whole under the lock. */
final class Registry {
    static final Object lock = new Object();
    /**
     * Starts as an empty list, so iterating entries before anything is registered visits nothing.
     * It is a raw Iterable, so its elements arrive as Object.
     */
    static Iterable entries = new java.util.ArrayList<>();
}

/* PendingEnqueue: a queued request that unlinks itself and joins its view state's pending list. */
abstract class BaseRequest {
    public abstract void execute();

    public void unlink() {
        throw new UnsupportedOperationException("BaseRequest.unlink: its body is not in the first commit");
    }
}
final class ViewState {
    /**
     * Final, so the list itself is never replaced; callers change only its contents.
     */
    final java.util.List<Object> pending = new java.util.ArrayList<>();
}
