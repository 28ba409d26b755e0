/*
 * Bundles many unrelated one-argument callbacks into one class, with the kind byte fixed at
 * construction choosing the behaviour. Each call to invoke casts its argument to the type that
 * kind expects and does that kind's work. It returns Unit or a derived value such as a key string,
 * formatted text, a Metrics object or a filtered list of handlers. Many kinds act on a node only
 * while it is still attached, so callbacks that fire after detachment do nothing. Byte values
 * outside 0 to 28, including negative ones, fall to the default branch, which describes a cursor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActionDispatcher implements Action2 {
    /**
     * Selects the switch branch in invoke; it is final, so one instance always behaves the same
     * way.
     */
    public final byte kind;

    public ActionDispatcher(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch except kind 5 assigns result and breaks; kind 5 returns its text directly.
        Object result;
        // Returned by kind 13 when no size bounds are available.
        Metrics noMetrics = null;
        // Loop index used only by kind 26.
        int i = 0;
        UnitObject unitObject = UnitObject.UNIT;
        switch (this.kind) {
            // Kinds 0 and 10 only null-check their argument through getClass, which throws a
            // NullPointerException on null, and then return Unit.
            case 0:
                ((IgnoredEvent) obj).getClass();
                result = unitObject;
                break;
            case 1:
                Channel channel = (Channel) obj;
                channel.getClass();
                result = Strings.append(channel.id, "c");
                break;
            case 2:
                ChannelFilter channelFilter = (ChannelFilter) obj;
                channelFilter.getClass();
                // Returns whatever ChannelFilter.copy builds from the filter, with "aus" as the
                // one explicit string among the null and zero arguments.
                result = ChannelFilter.copy(channelFilter, null, null, null, "aus", 0, 23);
                break;
            case 3:
                Group group = (Group) obj;
                group.getClass();
                // The group key is "g" with the id appended by String.concat, e.g. id "7" gives
                // "g7"; a null id throws.
                result = "g".concat(group.id);
                break;
            case 4:
                Interval interval = (Interval) obj;
                // Builds half-open interval text from start and end, using "[" before, ", "
                // between and ")" after.
                result = Strings.joinPair(interval.start, interval.end, "[", ", ", ")");
                break;
            case 5:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object value = entry.getValue();
                // A byte array is joined element by element with ", ", because String.valueOf on
                // an array gives only its type and hash; other values go through String.valueOf,
                // so a null value prints "null".
                String valueText = value instanceof byte[] ? ArrayFormat.joinToString((byte[]) value, ", ", null, 56) : String.valueOf(entry.getValue());
                // Returns an indented "name = value" line; the key must be a Tag, or the cast
                // throws ClassCastException.
                return "  " + ((Tag) entry.getKey()).name + " = " + valueText;
            case 6:
                FlagHolder flagHolder = (FlagHolder) obj;
                flagHolder.getClass();
                // Sets the holder's flag to true; repeated calls leave it true.
                flagHolder.flag = true;
                result = unitObject;
                break;
            case 7:
                Cancellable cancellable = ((JobHolder) obj).job;
                // A holder with no job is skipped; otherwise its job is cancelled.
                if (cancellable != null) {
                    cancellable.cancel();
                }
                result = unitObject;
                break;
            case 8:
                VideoHost videoHost = (VideoHost) obj;
                Measure measure = videoHost.node;
                // A failure during invalidation goes to the node's rethrowFailure; if that call
                // returns, throw null raises a NullPointerException, so this branch never
                // completes normally.
                try {
                    if (videoHost.isAttached()) {
                        videoHost.invalidate(true);
                    }
                    result = unitObject;
                    break;
                } catch (Throwable th) {
                    measure.rethrowFailure(th);
                    throw null;
                }
            case 9:
                Output output = ((VideoHost) obj).output;
                // Releases the host's output only when there is one; the cast requires that output
                // to be Releasable.
                if (output != null) {
                    ((Releasable) output).release();
                }
                result = unitObject;
                break;
            case 10:
                ((Long) obj).getClass();
                result = unitObject;
                break;
            case 11:
                Controller controller = (Controller) obj;
                // Update requests reach the controller's node only while the controller is
                // attached.
                if (controller.isAttached()) {
                    controller.node.requestUpdate();
                }
                result = unitObject;
                break;
            // Kinds 12 and 23 return Unit without touching the argument, so null is accepted
            // there.
            case 12:
                result = unitObject;
                break;
            case 13:
                // Reads the context, density and size bounds from composition locals at this
                // element and packs them into Metrics; the element must also be a Pointer, or the
                // cast fails.
                Element element = (Element) obj;
                int flags = BuildFlags.level;
                CompositionLocal itemStyle = AndroidLocals.localContext;
                Pointer pointer = (Pointer) element;
                pointer.getClass();
                Context context2 = (Context) KeyEvents.read(pointer, itemStyle);
                ItemStyle itemStyle2 = UiLocals.localDensity;
                Pointer pointer2 = (Pointer) element;
                Density density = (Density) KeyEvents.read(pointer2, itemStyle2);
                SizeBounds bounds = (SizeBounds) KeyEvents.read(pointer2, BoundsLocals.current);
                // Without bounds the result is null, even when context and density were found.
                result = bounds != null ? new Metrics(context2, density, bounds.width, bounds.height) : noMetrics;
                break;
            // Kinds 14 to 20 each act on a Measure only while it is attached: remeasure, relayout,
            // update, or mark measure or layout pending with false.
            case 14:
                Measure measure2 = (Measure) obj;
                if (measure2.isAttached()) {
                    Measure.requestRemeasure(measure2, false, 7);
                }
                result = unitObject;
                break;
            case 15:
                Measure measure3 = (Measure) obj;
                if (measure3.isAttached()) {
                    Measure.requestRelayout(measure3, false, 7);
                }
                result = unitObject;
                break;
            case 16:
                Measure measure4 = (Measure) obj;
                if (measure4.isAttached()) {
                    measure4.requestUpdate();
                }
                result = unitObject;
                break;
            case 17:
                Measure measure5 = (Measure) obj;
                if (measure5.isAttached()) {
                    measure5.markMeasurePending(false);
                }
                result = unitObject;
                break;
            case 18:
                Measure measure6 = (Measure) obj;
                if (measure6.isAttached()) {
                    measure6.markMeasurePending(false);
                }
                result = unitObject;
                break;
            case 19:
                Measure measure7 = (Measure) obj;
                if (measure7.isAttached()) {
                    measure7.markLayoutPending(false);
                }
                result = unitObject;
                break;
            case 20:
                Measure measure8 = (Measure) obj;
                if (measure8.isAttached()) {
                    measure8.markLayoutPending(false);
                }
                result = unitObject;
                break;
            case 21:
                obj.getClass();
                // Returns the negation of isAttached, so an attached object yields false; null
                // fails at getClass first.
                result = Boolean.valueOf(!((Attachable) obj).isAttached());
                break;
            // Runs the given no-argument action and discards whatever it returns.
            case 22:
                ((Action) obj).invoke();
                result = unitObject;
                break;
            case 23:
                result = unitObject;
                break;
            case 24:
                AttachableView attachableView = (AttachableView) obj;
                // Checks attachment to a window, unlike the node attachment checks used by the
                // other kinds.
                if (attachableView.isAttachedToWindow()) {
                    attachableView.refresh();
                }
                result = unitObject;
                break;
            case 25:
                ((Context) obj).getClass();
                // Returns an empty list without querying anything, unlike kind 26, which asks the
                // package manager.
                result = EmptyList.INSTANCE;
                break;
            case 26:
                Context context3 = (Context) obj;
                // Finds activities that accept a PROCESS_TEXT intent for plain text; flags 0
                // requests no extra match options.
                List<ResolveInfo> queryIntentActivities = context3.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                // Sized to the query result, which is the largest the filtered list can become.
                ArrayList<ResolveInfo> handlers = new ArrayList<>(queryIntentActivities.size());
                int size = queryIntentActivities.size();
                for (; i < size; i++) {
                    // Entries from this app's own package skip both checks and are always kept.
                    ResolveInfo resolveInfo = queryIntentActivities.get(i);
                    // Activities of other apps must be exported and grant any required permission.
                    if (!context3.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String permission = activityInfo.permission;
                        // 0 is PackageManager.PERMISSION_GRANTED, so an entry is dropped when it
                        // names a permission this app lacks; an entry with a null permission is
                        // kept.
                        if (permission != null && context3.checkSelfPermission(permission) != 0) {
                            continue;
                        }
                    }
                    handlers.add(resolveInfo);
                }
                result = handlers;
                break;
            case 27:
                Curve curve = (Curve) obj;
                // Keyframes over a 6000 ms cycle: each quarter turn arrives within 300 ms and then
                // holds for 1200 ms, e.g. 90 at 300 and still 90 at 1500, then 180 at 1800,
                // through 360 at 4800 held to 6000.
                curve.durationMillis = 6000;
                Float quarter = 90.0f;
                // Only the first keyframe gets an explicit easing here.
                curve.at(quarter, 300).easing = Easings.standard;
                curve.at(quarter, 1500);
                Float half = 180.0f;
                curve.at(half, 1800);
                curve.at(half, 3000);
                Float threeQuarters = 270.0f;
                curve.at(threeQuarters, 3300);
                curve.at(threeQuarters, 4500);
                Float full = 360.0f;
                curve.at(full, 4800);
                curve.at(full, 6000);
                result = unitObject;
                break;
            case 28:
                PropertyReceiver receiver = (PropertyReceiver) obj;
                PropertyMode mode = PropertyMode.DEFAULT;
                PropertyRef[] properties = DelegatedProperties.properties;
                PropertyKey key = PropertyKeys.mode;
                PropertyRef property = DelegatedProperties.properties[1];
                key.getClass();
                // Writes DEFAULT under the mode key on the receiver; a null key fails at getClass
                // before the write.
                receiver.set(key, mode);
                result = unitObject;
                break;
            // Any byte not matched above lands here, and the argument must be a CursorHolder.
            default:
                CursorHolder cursorHolder = (CursorHolder) obj;
                cursorHolder.getClass();
                Kind kind = KindRegistry.current;
                result = CursorUtil.describe(cursorHolder.cursor);
                break;
        }
        return result;
    }
}
