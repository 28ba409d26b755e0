/*
 * Packs many small callbacks into one class. Each instance holds a payload and a kind byte. Every
 * interface method casts the payload to the type it needs, and the methods that share several
 * behaviours switch on kind to pick one. Constructors fix the kind, either explicitly or as 7 or
 * 5. dispose rewrites the shared Registry.entries while holding Registry.lock.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TaggedAction implements Handler, Listener, Callback, Visitor, Observer, Processor, Operation {
    public final Object payload;
    /**
     * The creator must pair each kind with the payload type its branch casts to, or a
     * ClassCastException follows when the method runs.
     */
    public final byte kind;

    @Override
    public void dispatch(Object target) {
        Result result;
        // Kinds 4 to 7 treat the target as a Sink; kinds 9 to 13 and any unlisted kind treat it as
        // a Receiver, with a List payload in the default case.
        switch (this.kind) {
            case 4: {
                Event event = (Event) this.payload;
                ((Sink) target).onEvent(event);
                return;
            }
            case 5: {
                ((Sink) target).getClass();
                return;
            }
            case 6: {
                Record record = (Record) this.payload;
                ((Sink) target).onRecord(record);
                return;
            }
            case 7: {
                result = (Result) this.payload;
                ((Sink) target).onResult(result);
                return;
            }
            case 9: {
                Message message = (Message) this.payload;
                ((Receiver) target).onMessage(message);
                return;
            }
            case 10: {
                Packet packet = (Packet) this.payload;
                ((Receiver) target).onPacket(packet);
                return;
            }
            case 11: {
                Update update = (Update) this.payload;
                ((Receiver) target).onUpdate(update);
                return;
            }
            case 12: {
                Holder holder = (Holder) this.payload;
                ((Receiver) target).onMessage(holder.owner.message);
                return;
            }
            case 13: {
                Signal signal = (Signal) this.payload;
                ((Receiver) target).onSignal(signal);
                return;
            }
            default: {
                List list = (List) this.payload;
                ((Receiver) target).onListChanged(list);
                return;
            }
        }
    }

    /**
     * Always kind 7 with the result as payload, so dispatch hands it to onResult.
     */
    public TaggedAction(Factory factory, DataSpecRequest request, Result result, IOException error, boolean flag) {
        this.kind = 7;
        this.payload = result;
    }

    @Override
    public void accept(Object target) {
        switch (this.kind) {
            // Any kind other than 25 adds the target sample to the Builder payload.
            default: {
                Builder builder = (Builder) this.payload;
                builder.add((Sample) target);
                return;
            }
            case 25: {
                Bucket bucket = (Bucket) this.payload;
                Sample sample = (Sample) target;
                // The item pairs the sample key with its combined data and extent. It is stored in
                // the bucket before the threshold check, so it is kept even when not emitted.
                Item item = new Item(sample.key, Tracker2.combine(sample.data, sample.extent));
                bucket.items.add(item);
                long threshold = bucket.threshold;
                // an unset threshold lets every sample through
                if (threshold == -9223372036854775807L || sample.time >= threshold) {
                    // With threshold 1000, a sample at time 999 is only stored, while one at time
                    // 1000 is stored and emitted.
                    bucket.emit(item);
                }
                return;
            }
        }
    }

    @Override
    public Helper createHelper(Config config) {
        Context context = (Context)this.payload;
        String name = (String) config.name;
        Spec spec = (Spec) config.spec;
        spec.getClass();
        // A null or empty name is rejected before any helper is built; a name such as "app.db"
        // passes.
        if (name == null || name.length() == 0) {
            CoroutineErrors.throwIllegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        return new OpenHelper(context, name, spec, true, true);
    }

    @Override
    public Builder2 createBuilder(Context context) {
        TimeshiftPlayer timeshiftPlayer = (TimeshiftPlayer)((Object)this.payload);
        Builder2 created = new Builder2(context);
        Settings settings = created.getSettings();
        settings.getClass();
        // The copied settings take preferredValue from the player's tunneling setting. refresh and
        // commit run before the editor feeds the new Settings that replace the builder's own.
        Editor editor = new Editor(settings);
        editor.preferredValue = timeshiftPlayer.settings.tunneling;
        editor.refresh();
        editor.commit();
        created.setSettings(new Settings(editor));
        return created;
    }

    @Override
    public int score(Object candidate) {
        Matcher matcher = (Matcher)this.payload;

        String gameTypeId = ((Candidate)candidate).typeId;
        // The type id must equal the matcher's or its alternative. The score is then 1 only when
        // both supports (with false) and matches hold, and 0 in every other case.
        if (gameTypeId.equals(matcher.typeId) || gameTypeId.equals(Naming.alternativeTypeId(matcher))) {
            return ((Candidate)candidate).supports(matcher, false) && ((Candidate)((Object)candidate)).matches(matcher) ? 1 : 0;
        }
        return 0;
    }

    @Override
    public Plan createTasks(int operationDescription, Group group, int[] groupIndexToTaskIndex) {
        Settings settings = (Settings) this.payload;

        Builder builder = ListBuilders.newBuilder();
        // One task per group index, in order. groupIndexToTaskIndex needs at least group.length
        // entries, or the loop throws an index error.
        for (int index = 0; index < group.length; ++index) {
            builder.add(new Task(operationDescription, group, index, settings, groupIndexToTaskIndex[index]));
        }
        return builder.build();
    }

    @Override
    public long indexForTime(long timeWindow) {
        Format format = (Format) this.payload;
        // With timeWindow 500000 and rate 48000, the quotient is 24000, which is then bounded by 0
        // and count - 1, for example 9999 when count is 10000.
        return BinarySearch.clamp((timeWindow * format.rate) / 1000000L, 0L, format.count - 1L);
    }

    public void write(long value, Writer writer) {
        switch (this.kind) {
            // Kinds 18 and 23 both use encode but read different payload types; every other kind
            // uses encodeVariant with a Counter payload.
            case 18:
                Composables.encode(value, writer, ((Holder2) this.payload).target);
                return;
            case 23:
                Composables.encode(value, writer, ((Counter) this.payload).output);
                return;
            default:
                Composables.encodeVariant(value, writer, ((Counter) this.payload).output);
                return;
        }
    }

    public void dispose() {
        PairFunction observer = (PairFunction)this.payload;
        synchronized (Registry.lock) {
            Iterable entries = Registry.entries;
            entries.getClass();

            // Capacity comes from sizeOrDefault, with 10 as the fallback.
            ArrayList remaining = new ArrayList(CollectionUtils.sizeOrDefault(entries, 10));
            boolean removed = false;

            for (Object entry : entries) {
                boolean keep = true;
                // only the first matching entry is dropped
                if (!removed && Equality.areEqual(entry, observer)) {
                    removed = true;
                    keep = false;
                }
                if (!keep) continue;
                remaining.add(entry);
            }
            // The registry gets a new list reference inside the lock instead of having its old
            // list edited in place.
            Registry.entries = remaining;
        }
    }

    public TaggedAction(Factory factory, Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind is always 5 and the time argument is not kept.
     */
    public TaggedAction(Factory factory, Object payload, long time) {
        this.kind = 5;
        this.payload = payload;
    }

    public TaggedAction(Object object, byte kind) {
        this.kind = kind;
        this.payload = object;
    }

    // s5d (PendingEnqueue): the view state a queued action belongs to.
    public Object owner;
}
