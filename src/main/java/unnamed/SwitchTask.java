/*
 * Runs one of thirteen numbered small actions or a default, picked by caseId, and reads its inputs
 * from two untyped slots whose types depend on the case. Most cases update a state or call a
 * callback and return Unit. A few build a value instead: a content holder, a datastore file, or a
 * packed offset computed from a text-selection drag.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassification;

import java.io.File;

/* Runs one of several small actions, chosen by the case id. */
public final class SwitchTask implements Function0Ref {
    /**
     * Fixed at construction; any value outside 0 to 12 runs the default branch.
     */
    public final byte caseId;
    public final Object first;
    public final Object second;

    public SwitchTask(Object first, Object second, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        byte caseId = this.caseId;
        PackedOffset offset = null;
        UnitResult unit = UnitResult.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (caseId) {
            case 0:
                {
                    ContentSource source = (ContentSource) first;
                    ContentSettings settings = (ContentSettings) second;
                    return new ContentHolder(source, Defaults.NONE, settings);
                }
            case 1:
                {
                    Action action = (Action) first;
                    MutableValueState state = (MutableValueState) second;
                    // A non-null state is cleared instead of running the action; the action runs
                    // only when the state is already null.
                    if (state.getValue() != null) {
                        state.setValue(null);
                    } else {
                        action.invoke();
                    }
                    return unit;
                }
            case 2:
                {
                    MoveSelection source = (MoveSelection) first;
                    ((MutableValueState) second).setValue(new NewGroupSelection(source.channel));
                    return unit;
                }
            case 3:
                {
                    ConfirmSelection confirm = (ConfirmSelection) first;
                    Action action = (Action) second;
                    // The confirm callback runs before the second action.
                    confirm.onConfirm.invoke();
                    action.invoke();
                    return unit;
                }
            case 4:
                {
                    Argument dialog = (Argument) first;
                    ((MutableValueState) second).setValue(new RenameGroupSelection(((Payload) dialog).value));
                    return unit;
                }
            case 5:
                {
                    ((Function1Ref) first).invoke((String) ((MutableValueState) second).getValue());
                    return unit;
                }
            case 6:
                {
                    CounterHolder holder = (CounterHolder) first;
                    Trigger trigger = (Trigger) second;
                    // Fires only while the counter reads zero.
                    if (((Counter) holder.counter).get() == 0) {
                        trigger.fire();
                    }
                    return unit;
                }
            case 7:
                {
                    Context context = (Context) first;
                    // A name "settings" gives datastore/settings.preferences_pb under the
                    // application's files directory. The application context is used whatever
                    // context was passed.
                    String fileName = ((DataStoreName) second).name.concat(".preferences_pb");
                    return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
                }
            case 8:
                {
                    HashSlotSet set = (HashSlotSet) first;
                    Collector collector = (Collector) second;
                    Object[] elements = set.elements;
                    long[] metadata = set.metadata;
                    // Scans the set's metadata one 64-bit group of eight control bytes at a time.
                    // last is metadata.length - 2, so metadata of length 1 or less yields nothing.
                    int last = metadata.length - 2;
                    if (last >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // skip groups in which no slot is occupied
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // The test above equals the mask only when every byte has its top
                                // bit set and its low bit clear. count is 8 for groups before last
                                // and 7 for the last group: with group == last, ~0 >>> 31 is 1.
                                int count = 8 - (~(group - last) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A byte below 128 marks an occupied slot whose element sits
                                    // at group*8 + slot, so group 2, slot 5 reads elements[21].
                                    if ((0xffL & slots) < 128L) {
                                        collector.add(elements[(group << 3) + slot]);
                                    }
                                    slots >>= 8;
                                }
                                // Only the last group has a count under 8, so scanning that group
                                // ends the loop.
                                if (count != 8) {
                                    return unit;
                                }
                            }
                            if (group == last) {
                                return unit;
                            }
                            group++;
                        }
                    }
                    return unit;
                }
            case 9:
                {
                    ((Function1Ref) first).invoke((String) second);
                    return unit;
                }
            case 10:
                {
                    ((PlayerViewModel) first).refreshPlaylist((Playlist) second);
                    return unit;
                }
            case 11:
                TextActions.openClassification((Context) first, (TextClassification) second);
                return unit;
            case 12:
                {
                    CoroutineScopeRef scope = (CoroutineScopeRef) first;
                    Function1Ref callback = (Function1Ref) second;
                    SuspendTask task = new SuspendTask((byte) 15, null, callback);
                    Launcher.launch(scope, null, StartMode.UNDISPATCHED, task, 1);
                    return unit;
                }
            default:
                {
                    SelectionController controller = (SelectionController) first;
                    long size = ((PackedSize) ((MutableValueState) second).getValue()).packed;
                    PackedOffset start = controller.dragStart();
                    // packed value of an unspecified position
                    long position = 9205357640488583168L;
                    // The position stays unspecified unless a drag has started, the text is
                    // non-empty, a handle is being dragged, and a layout with its text is
                    // available.
                    if (start != null) {
                        long startPacked = start.packed;
                        StyledText currentText = controller.currentText();
                        if (currentText != null && currentText.text.length() != 0) {
                            HandleKind handle = (HandleKind) controller.draggingHandle.getValue();
                            int index;
                            if (handle == null) {
                                index = -1;
                            } else {
                                // The switch map turns the handle into 1, 2 or 3. Values 1 and 2
                                // take the high 32 bits of the packed selection and 3 takes the
                                // low 32 bits; any other mapped value goes to the unreachable
                                // branch.
                                index = HandleKindSwitchMap.$SwitchMap$unnamed$HandleKind[handle.ordinal()];
                            }
                            if (index != -1) {
                                long rawOffset;
                                if (index != 1 && index != 2) {
                                    if (index != 3) {
                                        Failures.unreachable();
                                        return offset;
                                    }
                                    long selection = controller.currentValue().selection;
                                    int marker = TextRangePacking.marker;
                                    rawOffset = selection & 0xffffffffL;
                                } else {
                                    long selection = controller.currentValue().selection;
                                    int marker = TextRangePacking.marker;
                                    rawOffset = selection >> 32;
                                }
                                int offsetIndex = (int) rawOffset;
                                TextLayoutState layoutState = controller.layoutState;
                                if (layoutState != null) {
                                    LayoutResult layout = layoutState.layoutResult();
                                    if (layout != null) {
                                        TextLayoutState currentLayoutState = controller.layoutState;
                                        if (currentLayoutState != null) {
                                            StyledText layoutText = (StyledText) currentLayoutState.textHolder.value;
                                            if (layoutText != null) {
                                                // The offset is mapped into the transformed text and
                                                // clamped to its length, so offset 12 in a
                                                // 10-character text becomes 10.
                                                int clamped = CommonUtil.clampInt(controller.offsetMapping.originalToTransformed(offsetIndex), 0, layoutText.text.length());
                                                float dragX = Float.intBitsToFloat((int) (layout.toLocal(startPacked) >> 32));
                                                ParagraphLayout paragraph = layout.paragraph;
                                                LineMetrics lines = paragraph.lines;
                                                int line = lines.lineForOffset(clamped);
                                                float left = paragraph.lineLeft(line);
                                                float right = paragraph.lineRight(line);
                                                // The drag x is clamped to the line's horizontal
                                                // extent; min and max are used because lineLeft is
                                                // not assumed to be below lineRight.
                                                float x = CommonUtil.clampFloat(dragX, Math.min(left, right), Math.max(left, right));
                                                // A zero size skips the distance check. Otherwise
                                                // the clamped x must lie within half of the size's
                                                // high 32 bits: with a half of 20, a drag x of 130
                                                // and a line right of 100 differ by 30, so the
                                                // position stays unspecified.
                                                if (PackedSize.isEqual(size, 0L)
                                                        || !(Math.abs(dragX - x) > (int) (size >> 32) / 2)) {
                                                    float top = lines.lineTop(line);
                                                    float centerY = (lines.lineBottom(line) - top) / 2.0F + top;
                                                    // Packs x into the high 32 bits and the line's
                                                    // vertical center into the low 32 bits as raw float
                                                    // bits; a line from 10 to 30 gives a center of 20.
                                                    position = (long) Float.floatToRawIntBits(x) << 32
                                                            | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    offset = new PackedOffset(position);
                    return offset;
                }
        }
    }
}
