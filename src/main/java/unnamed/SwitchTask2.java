/*
 * Runs one of nineteen unrelated actions, chosen by taskId, and each branch casts the three stored
 * arguments to the types that branch needs. Callers use the four-argument constructor with a kind
 * number, or the composer constructor, which fixes kind 10. invoke and run then execute the same
 * switch. Cases 0 through 17 match exact kinds, and every other byte, including negative ones,
 * falls to the default branch, which expects a view, a k8 and an ea4. Most branches return w54.a;
 * branches 1, 2, 11 and 16 return computed values, and branch 1 can return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class SwitchTask2 implements ClickAction {
    /**
     * Picks the branch in run: values 0 to 17 each have a case, and all others reach default.
     */
    public final byte taskId;
    /**
     * The meaning and type of each argument depend on taskId; a mismatch only surfaces as a
     * ClassCastException when run reaches the cast.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Arguments are stored without checks, and the branch for taskId casts them later.
     */
    public SwitchTask2(Object first, Object second, Object third, byte taskId) {
        this.taskId = taskId;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Fixes kind 10, whose branch temporarily swaps the composer's reader and the writer's target
     * while composer.C runs.
     */
    public SwitchTask2(f91 composer, cu changeTarget, qk3 reader, sb2 scope) {
        this.taskId = 10;
        this.firstArg = composer;
        this.secondArg = changeTarget;
        this.thirdArg = reader;
    }

    // Action's invoke runs the kind.
    @Override
    public Object invoke() {
        return run();
    }

    @Override // unnamed.ClickAction
    public final Object run() {
        switch (this.taskId) {
            case 0:
                LazyQuickViewViewPager lazyQuickViewViewPager = (LazyQuickViewViewPager) this.firstArg;
                RequestBuilder requestBuilder = (RequestBuilder) this.secondArg;
                IntCounter intCounter = (IntCounter) this.thirdArg;
                lazyQuickViewViewPager.a();
                AtomicInteger state = (gh) requestBuilder.p;
                // Example: with expectedTag 5, a state of (5 << 27) | 3 becomes (5 << 27) | 2,
                // while a state tagged 6 is written back unchanged. If another thread changes the
                // value between get and compareAndSet, the loop reads it again.
                int expectedTag = intCounter.n;
                int current;
                // decrement only while bits 27..30 still hold the expected tag
                do {
                    current = state.get();
                } while (!state.compareAndSet(current, ((current >>> 27) & 15) == expectedTag ? current - 1 : current));
                return w54.a;
            case 1:
                sp node = (sp) this.firstArg;
                // A null from sp.D0 ends the branch with null before viewNode is read.
                d43 requestedBounds = sp.D0(node, (wg2) this.secondArg, (y5) this.thirdArg);
                if (requestedBounds == null) {
                    return null;
                }
                h50 viewNode = node.B;
                // When wl1.a matches viewNode.I against -1L, the problem is only logged through
                // Logger.c and the branch carries on.
                if (wl1.a(viewNode.I, -1L)) {
                    Logger.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                }
                // The result is requestedBounds.i applied to H0's value XORed with a fixed mask.
                return requestedBounds.i(viewNode.H0(requestedBounds, viewNode.E0(), 0L) ^ (-9223372034707292160L));
            case 2:
                // Passes the n4's h.d and the list from xb1.a to the bu's TrustResult and returns
                // what x gives back.
                TrustResult trustResult = ((bu) this.firstArg).b;
                List entries = ((xb1) this.secondArg).a();
                return trustResult.x(((n4) this.thirdArg).h.d, entries);
            case 3:
                h50 inViewNode = (h50) this.firstArg;
                // Each pass looks at the entry at index p - 1 of the vector's backing array n.
                lp queue = inViewNode.G;
                while (true) {
                    xd2 requests = queue.a;
                    int size = requests.p;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        e93.f("MutableVector is empty.");
                        return null;
                    }
                    size--;
                    // Null bounds do not stop the loop, so such an entry is dropped just like one
                    // whose bounds pass F0.
                    d43 lastBounds = (d43) ((e50) requests.n[size]).a.b();
                    // stop at the first request whose bounds are known but not yet visible
                    if (lastBounds == null ? false : !h50.F0(inViewNode, lastBounds, 0L, 0L, 3)) {
                        break;
                    }
                    // Calls k with index p - 1 and passes w54.a to the b.j of the returned entry.
                    // The loop then repeats until p is 0 or the check above breaks out.
                    xd2 pending = queue.a;
                    ((e50) pending.k(pending.p - 1)).b.j(w54.a);
                }
                // H is cleared only once the bounds from F are non-null and pass F0 with the same
                // arguments as the queue check; otherwise it stays set.
                if (inViewNode.H) {
                    d43 focusedBounds = (d43) inViewNode.F.b();
                    if (focusedBounds != null && h50.F0(inViewNode, focusedBounds, 0L, 0L, 3)) {
                        inViewNode.H = false;
                    }
                }
                ((q64) this.secondArg).e = inViewNode.D0((vp) this.thirdArg, 0L);
                return w54.a;
            case 4:
                PlayerViewModel playerViewModel = (PlayerViewModel) this.firstArg;
                SyncState2 syncState2 = (SyncState2) this.secondArg;
                ClickAction clickAction = (ClickAction) this.thirdArg;
                playerViewModel.getClass();
                // The SeekJob goes to CoroutineBuilders.z with the scope from ScopeUtils.a, and
                // clickAction.run follows directly in this same call.
                CoroutineBuilders.z(ScopeUtils.a(playerViewModel), null, null, new SeekJob(playerViewModel, syncState2, null, (byte) 29), 3);
                clickAction.run();
                return w54.a;
            case 5:
                SyncState2 selectedState = (SyncState2) this.firstArg;
                PlayerViewModel playerViewModel2 = (PlayerViewModel) this.secondArg;
                MutableState3 mutableState3 = (MutableState3) this.thirdArg;
                // When StringUtils.c0 holds for the state's d field, checkPin receives the state
                // and an empty string; otherwise the state goes straight into mutableState3.
                if (StringUtils.c0(selectedState.d)) {
                    playerViewModel2.checkPin(selectedState, "");
                } else {
                    mutableState3.setValue(selectedState);
                }
                return w54.a;
            // The new profile's label comes from ja1.B with "Profil " and the list size plus one.
            // Its emoji index is the size modulo the emoji list length: with 3 entries and 8
            // emojis the index is 3, and at 8 entries it wraps to 0. An empty emoji list throws
            // ArithmeticException.
            case 6:
                ((MutableState3) this.thirdArg).setValue(new SyncState2(56, 0L, ja1.B("Profil ", ((List) ((StateValue) this.firstArg).getValue()).size() + 1), (String) TvScreensKt.avatarEmojis.get(((List) ((StateValue) this.firstArg).getValue()).size() % TvScreensKt.avatarEmojis.size()), (String) ((StateValue) this.secondArg).getValue()));
                return w54.a;
            case 7:
                ((PlayerViewModel) this.firstArg).openAppStore((Context) this.secondArg, ((Program) this.thirdArg).f);
                return w54.a;
            case 8:
                PlayerViewModel playerViewModel3 = (PlayerViewModel) this.firstArg;
                mb handler = (mb) this.secondArg;
                String str = (String) this.thirdArg;
                // Any Throwable from handler.a is swallowed, so v.j(null) still runs afterwards.
                try {
                    handler.a(str);
                } catch (Throwable unused) {
                }
                playerViewModel3.v.j(null);
                return w54.a;
            case 9:
                PlayerViewModel playerViewModel4 = (PlayerViewModel) this.firstArg;
                ClickAction clickAction2 = (ClickAction) this.secondArg;
                ClickAction clickAction3 = (ClickAction) this.thirdArg;
                MutableState2 mutableState2 = playerViewModel4.l0;
                Boolean boolTrue = Boolean.TRUE;
                mutableState2.getClass();
                // l0 receives TRUE through k before either callback runs.
                mutableState2.k(null, boolTrue);
                clickAction2.run();
                clickAction3.run();
                return w54.a;
            case 10:
                ComposerFields composer = (ComposerFields) this.firstArg;
                cu changeTarget = (cu) this.secondArg;
                qk3 reader = (qk3) this.thirdArg;
                // Each swapped field is restored in its own finally block, in reverse order, so
                // the writer and composer get their earlier values back even if C throws.
                k10 writer = composer.M;
                cu previousTarget = writer.b;
                try {
                    writer.b = changeTarget;
                    qk3 previousReader = composer.G;
                    int[] previousOffsets = composer.o;
                    wc2 previousMap = composer.v;
                    try {
                        // o and v stay null only while C runs, then their saved values come back.
                        composer.o = null;
                        composer.v = null;
                        try {
                            composer.G = reader;
                            boolean previousFlag = writer.e;
                            try {
                                // e is held false during the C call with null arguments, then
                                // reset to its saved value.
                                writer.e = false;
                                composer.C(null, null);
                            } finally {
                                writer.e = previousFlag;
                            }
                        } finally {
                            composer.G = previousReader;
                        }
                    } finally {
                        composer.o = previousOffsets;
                        composer.v = previousMap;
                    }
                } finally {
                    writer.b = previousTarget;
                }
                return w54.a;
            case 11:
                ChannelSource channelSource = (ChannelSource) this.secondArg;
                nu1 value = (nu1) ((rh0) this.firstArg).getValue();
                // Pairs the value read through channelSource.e.e with the rh0's value, and builds
                // ou1 from the source, that value, the handler and the pair.
                n8 pair = new n8((rl1) ((xt1) channelSource.e.e).getValue(), value);
                return new ou1(channelSource, value, (ClickHandler) this.thirdArg, pair);
            case 12:
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.firstArg;
                ResolveState resolveState = (ResolveState) this.secondArg;
                fe1 key = (fe1) this.thirdArg;
                e12 owner = (e12) resolveState.n;
                qd2 cache = owner.z;
                // The qd2 is created on first use and kept in owner.z, so later calls reuse the
                // same one.
                if (cache == null) {
                    long[] emptyKeys = tb3.a;
                    cache = new qd2();
                    owner.z = cache;
                }
                Object entry = cache.g(key);
                // A null from g leads to a new c12 for the owner, which is handed to m with the
                // key before use.
                if (entry == null) {
                    entry = new c12(owner);
                    cache.m(key, entry);
                }
                c12 holder = (c12) entry;
                // n is reset to false on every call, for a new or an existing holder, before h
                // receives the holder and key.
                holder.n = false;
                suspendFunction2.h(holder, key);
                return w54.a;
            case 13:
                PlayerViewModel playerViewModel5 = (PlayerViewModel) this.firstArg;
                Channel channel = (Channel) this.secondArg;
                String str2 = (String) this.thirdArg;
                // Removes the channel from the blocked set before playback starts.
                playerViewModel5.blockedChannelIds.remove(channel.a);
                playerViewModel5.startPlayback(channel, str2);
                return w54.a;
            case 14:
                Argument argument = (Argument) this.firstArg;
                // The ConfirmSelection holds text quoting the Payload's value, together with a
                // CommandAction of kind 2 over the same view model and argument.
                PlayerViewModel playerViewModel6 = (PlayerViewModel) this.secondArg;
                ((MutableState3) this.thirdArg).setValue(new ConfirmSelection(FloatUtils.y("Gruppe \u201e", ((Payload) argument).value, "\u201c l\u00f6schen? Die Sender kehren in ihre urspr\u00fcnglichen Gruppen zur\u00fcck."), new CommandAction(playerViewModel6, argument, (byte) 2)));
                return w54.a;
            case 15:
                ContentSlot contentSlot = (ContentSlot) this.firstArg;
                wg2 target = (wg2) this.secondArg;
                e53 changed = (e53) this.thirdArg;
                y73 shared = wg2.j0;
                // contentSlot.a receives the shared y73 from wg2.j0 before that object's fields
                // are read and compared with the target's stored values.
                contentSlot.a(shared);
                boolean sameSource = Equality.S(target.W, shared.w);
                boolean flagChanged = target.Z != shared.x;
                // The layout from w.a is kept in shared.D, and changed.n records only whether its
                // l() bounds differ from target.Y.
                JsonUtils layout = shared.w.a(shared.y, shared.B, shared.A);
                shared.D = layout;
                boolean sameBounds = Equality.S(target.Y, layout.l());
                changed.n = !sameBounds;
                // The target's W, Z, Y and X are written only when the source, the x flag or the
                // bounds changed.
                if (!sameSource || flagChanged || !sameBounds) {
                    target.W = shared.w;
                    target.Z = shared.x;
                    JsonUtils currentLayout = shared.D;
                    d43 roundedBounds = d43.e;
                    d43 currentBounds;
                    // Y falls back to d43.e when there is no layout or its bounds are null.
                    if (currentLayout == null || (currentBounds = currentLayout.l()) == null) {
                        currentBounds = roundedBounds;
                    }
                    target.Y = currentBounds;
                    JsonUtils latestLayout = shared.D;
                    if (latestLayout != null) {
                        d43 latestBounds = latestLayout.l();
                        if (latestBounds != null) {
                            // X becomes a new d43 built from MathFunctions.O's result, or stays
                            // d43.e when bounds are missing.
                            sl1 rectOfCornerRadius = MathFunctions.O(latestBounds);
                            roundedBounds = new d43(rectOfCornerRadius.a, rectOfCornerRadius.b, rectOfCornerRadius.c, rectOfCornerRadius.d);
                        }
                    }
                    target.X = roundedBounds;
                    // Because a0 only becomes true at the end of this branch, H.G can run on a
                    // later call only. It then runs when the flag changed, or when Z is set and
                    // the source changed.
                    if (target.a0 && (flagChanged || (target.Z && !sameSource))) {
                        target.H.G();
                    }
                }
                target.a0 = true;
                return w54.a;
            case 16:
                a91 anchor = (a91) this.firstArg;
                uk3 slotWriter = (uk3) this.secondArg;
                hl2 context = (hl2) this.thirdArg;
                // With a non-null anchor, slotWriter.a gets the anchor position from c minus t; a
                // null anchor skips this step.
                if (anchor != null) {
                    slotWriter.a(slotWriter.c(anchor) - slotWriter.t);
                }
                List groups = Composables.D(slotWriter, null, slotWriter.t, null);
                // The b field of the b10 returned by hx.a1 becomes the key handed to context.d, or
                // null when hx.a1 returns null.
                b10 lastEntry = (b10) hx.a1(groups);
                Integer lastKey = lastEntry != null ? lastEntry.b : null;
                List rest = context.d(lastKey);
                // With a non-null key and a non-empty rest, rest is rebuilt: a b10 made from
                // firstRest's a field, null and the key is joined through hx.c1 with hx.R0(1,
                // rest). The result then pairs hx.c1 of groups and rest with context.h().
                if (lastKey != null && !rest.isEmpty()) {
                    b10 firstRest = (b10) hx.T0(rest);
                    List tail = hx.R0(1, rest);
                    rest = hx.c1(Composables.b0(new b10(firstRest.a, null, lastKey)), tail);
                }
                return new z00(hx.c1(groups, rest), context.h());
            case 17:
                PlayerViewModel playerViewModel7 = (PlayerViewModel) this.firstArg;
                Playlist playlist = (Playlist) this.secondArg;
                MutableState3 mutableState32 = (MutableState3) this.thirdArg;
                // Takes two calls: while the state is false it only becomes TRUE, and a later call
                // passes a ClearAccountJob for the playlist id to CoroutineBuilders.z. A null
                // state value throws NullPointerException on unboxing.
                if (((Boolean) mutableState32.getValue()).booleanValue()) {
                    long playlistId = playlist.id;
                    playerViewModel7.getClass();
                    CoroutineBuilders.z(ScopeUtils.a(playerViewModel7), null, null, new ClearAccountJob(playlistId, null, playerViewModel7), 3);
                } else {
                    mutableState32.setValue(Boolean.TRUE);
                }
                return w54.a;
            // Reached by any taskId outside 0 to 17; it detaches the k8 from the view's
            // attach-state listeners and removes the observer from the a collection of
            // CursorUtil.l(view).
            default:
                View view = (x) this.firstArg;
                k8 listener = (k8) this.secondArg;
                ea4 observer = (ea4) this.thirdArg;
                view.removeOnAttachStateChangeListener(listener);
                CursorUtil.l(view).a.remove(observer);
                return w54.a;
        }
    }
}
