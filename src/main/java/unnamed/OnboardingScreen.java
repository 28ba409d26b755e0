/*
 * Defines four title/description pages and a composable pager that shows them one at a time.
 * OnboardingPager builds a full-screen column containing a header row (label plus a skip button),
 * a logo, the current page's title and description, a row of page dots, and a navigation row. That
 * navigation row holds an optional back button and a next/finish button. Pager state comes from
 * rememberSaveable. Every other cached object follows one pattern: build it when rememberedValue
 * returns Sentinel.EMPTY, or rebuild it when a tracked input changed. ActionButton draws each
 * button as a rounded, clickable, focus-bordered box. Both functions register a restart block that
 * re-invokes them with the same arguments.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

public abstract class OnboardingScreen {

    /**
     * Each entry's index is the page number that the pager reads for text and that the dot row
     * compares against.
     */
    public static final List pages = CollectionsKt.listOf(new OnboardingPage[]{
            new OnboardingPage("Willkommen beim Lumo-Player", "Live-TV mit Programmführer – gemacht für Fernbedienung und Touch."),

            new OnboardingPage("Deine Quellen", "Lumo TV mit deinem Benutzernamen oder eine eigene M3U-Playlist mit EPG."),

            new OnboardingPage("Schnell umschalten", "Die Zuletzt-Leiste und Favoriten bringen dich mit einem Klick zum Sender."),

            new OnboardingPage("Suchen per Stimme", "Sender und Sendungen findest du auch über die Sprachsuche.")
    });

    /**
     * Draws the logo with painter, shows pages, and takes all colours from style. The value i
     * carries the caller's change bits, which are merged into i2 below.
     */
    public static final void OnboardingPager(Painter painter, List pages, IntroState style, Action onFinish, Composer composer, int i) {
        NodeSetter setModifier = NodeSetter.SET_MODIFIER;
        NodeSetter setInt = NodeSetter.SET_COMPOSITE_HASH;
        NodeSetter setComposition = NodeSetter.SET_LOCALS;
        NodeSetter setPolicy = NodeSetter.SET_MEASURE_POLICY;
        Shape shape = Shape.RECT;
        AlignmentBias top = AlignmentBias.TOP;
        // These getClass calls throw NullPointerException at once if painter, pages or onFinish is
        // null. style is only dereferenced later, at the background modifier.
        painter.getClass();
        pages.getClass();
        onFinish.getClass();
        composer.startRestartGroup(-1201330302);
        // Each parameter adds one of two bits, meaning changed or unchanged: painter 32/16, pages
        // 256/128, style 2048/1024, onFinish 16384/8192. The caller's i is ORed in as well.
        int i2 = (composer.changedInstance(painter) ? 32 : 16) | i | (composer.changed(pages) ? 256 : 128) | (composer.changed(style) ? 2048 : 1024) | (composer.changedInstance(onFinish) ? 16384 : 8192);
        // When shouldExecute says nothing needs redrawing, the else branch skips the whole group
        // instead.
        if (composer.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            Object[] os = new Object[0];
            Object o = composer.rememberedValue();
            Marker sentinel = Sentinel.EMPTY;
            if (o == sentinel) {
                // PageInit is built once and handed to rememberSaveable as the initializer. The
                // empty key array means the pager state is never reset by keys.
                o = new PageInit((byte) 22);
                composer.updateRememberedValue(o);
            }
            PagerState p = (PagerState) composer.rememberSaveable(os, (Action) o);
            // With the four default pages, isLast is true only on index 3. An empty list gives
            // size - 1 = -1, and the title lookup below then throws IndexOutOfBoundsException.
            final boolean isLast = p.currentPage() == pages.size() - 1;
            boolean canGoBack = p.currentPage() > 0;
            boolean pagerChanged = composer.changed(p);
            Object o1 = composer.rememberedValue();
            if (pagerChanged || o1 == sentinel) {
                // The back action wraps p, so it is rebuilt whenever the pager state object
                // changes. The system back handler is only enabled past page 0.
                o1 = new PagerAction(p, (byte) 0);
                composer.updateRememberedValue(o1);
            }
            Composables.BackHandler(canGoBack, (Action) o1, composer, 0, 0);
            Object o2 = composer.rememberedValue();
            // Reuses the cached focus target, and only calls FocusTarget.remember when the slot is
            // still empty.
            FocusTarget focus = (FocusTarget) (o2 == sentinel ? FocusTarget.remember(composer) : o2);
            Integer num = p.currentPage();
            Object o3 = composer.rememberedValue();
            if (o3 == sentinel) {
                o3 = new FocusEffect(focus, null, (byte) 7);
                composer.updateRememberedValue(o3);
            }
            // The effect is keyed on the current page number, so FocusEffect runs again after
            // every page change.
            Equality.LaunchedEffect(o3, composer, num);
            UiModifier ta = UiModifier.padding(UiModifier.clip(UiModifier.background(UiModifier.FILL_MAX_SIZE, style.background, shape), Shape.RECT), 24.0f);
            boolean keyChanged = composer.changedBoolean(isLast) | composer.changed(p);
            Object o4 = composer.rememberedValue();
            if (keyChanged || o4 == sentinel) {
                // The key handler captures both p and isLast, so a stale copy would act on the
                // wrong last-page answer. It is therefore rebuilt when either one changes.
                o4 = new PageEffect((byte) 0, p, isLast);
                composer.updateRememberedValue(o4);
            }
            UiModifier ta1 = UiModifier.onKeyEvent(ta, (Action3) o4);
            AlignmentBias centerHorizontally = AlignmentBias.CENTER_HORIZONTALLY;
            MeasurePolicy columnPolicy = MeasurePolicy.column(Arrangements.TOP, centerHorizontally);
            long j = composer.compositeKeyHash;
            // Folds the 64-bit key hash into an int as high XOR low. For example, 0x1_00000002
            // gives 1 ^ 2 = 3.
            int i3 = (int) (j ^ (j >>> 32));
            CompositionContext pr = composer.currentContext();
            UiModifier ta2 = UiModifier.materialize(composer, ta1);
            Nodes.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = ComposeNodes.CONSTRUCTOR;
            // A node is created only while inserting for the first time. Later compositions reuse
            // the existing node, and the four setters below then update its policy, locals, hash
            // and modifier.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Objects2.set(setPolicy, composer, columnPolicy);
            Objects2.set(setComposition, composer, pr);
            Objects2.set(setInt, composer, i3);
            Objects2.set(setModifier, composer, ta2);
            Empty base = Empty.INSTANCE;
            // The header row spans the full width. The weighted spacer between the label and the
            // skip button pushes the button to the right edge.
            UiModifier ta3 = UiModifier.fillMaxWidth(base, 1.0f);
            AlignmentBias centerVertically = AlignmentBias.CENTER_VERTICALLY;
            MeasurePolicy headerPolicy = MeasurePolicy.row(Arrangements.START, centerVertically);
            long a1 = composer.compositeKeyHash;
            int i4 = (int) (a1 ^ (a1 >>> 32));
            CompositionContext pr1 = composer.currentContext();
            UiModifier ta4 = UiModifier.materialize(composer, ta3);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Objects2.set(setPolicy, composer, headerPolicy);
            Objects2.set(setComposition, composer, pr1);
            Objects2.set(setInt, composer, i4);
            Objects2.set(setModifier, composer, ta4);
            Texts.text("Lumo-Player · Einführung", null, style.mutedText, Texts.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            UiNode.Spacer(composer, UiModifier.weight(Empty.INSTANCE, 1.0f, true));
            // i5 keeps onFinish's bits. The skip handler is rebuilt only when they equal exactly
            // 16384, the changed value.
            int i5 = i2 & 0xe000;
            int i6 = i5 == 16384 ? 1 : 0;
            Object o6 = composer.rememberedValue();
            if (i6 != 0 || o6 == sentinel) {
                o6 = new ClickHandler(onFinish, (byte) 2);
                composer.updateRememberedValue(o6);
            }
            Action skip = (Action) o6;
            // Shifts style's bits down by 6 (2048 becomes 32, 1024 becomes 16) into the slot
            // ActionButton reads for introState. 0x186 presets the bits for str and z, so
            // ActionButton uses them without comparing those arguments again.
            int i7 = i2 >> 6 & 0x70;
            int i8 = i7 | 0x186;
            // The last argument 8 tells ActionButton to ignore the passed null modifier and use
            // Empty instead.
            ActionButton("Überspringen", style, false, null, skip, composer, i8, 8);
            // Closes the header row node that was opened above.
            composer.endGroup(true);
            UiNode.Spacer(composer, UiModifier.weight(base, 1.0f, true));
            // 0x1b8 marks the fixed arguments. Painter's bits move down 3 (32 becomes 4, 16
            // becomes 2).
            UiNode.Image(painter, "Lumo-Logo", UiModifier.size(base, 132.0f), null, null, 0.0f, composer, 0x1b8 | i2 >> 3 & 0xe);
            UiNode.Spacer(composer, UiModifier.height(base, 24.0f));
            String a2 = ((OnboardingPage) pages.get(p.currentPage())).title;
            long titleColor = style.text;
            long titleSize = Texts.sp(26);
            FontWeightValue weight = FontWeightValue.DEFAULT;
            Object o7 = composer.rememberedValue();
            if (o7 == sentinel) {
                // Built once because it captures nothing. It is attached through semantics to mark
                // the title.
                o7 = new HeadingProperties((byte) 2);
                composer.updateRememberedValue(o7);
            }
            Texts.text(a2, UiModifier.semantics(base, false, (Action3) o7), titleColor, titleSize, weight, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261032);
            UiNode.Spacer(composer, UiModifier.height(base, 12.0f));
            String b1 = ((OnboardingPage) pages.get(p.currentPage())).description;
            long bodyColor = style.mutedText;
            long bodySize = Texts.sp(17);
            // The description is limited to a width of 560, so long text wraps instead of filling
            // the row.
            Texts.text(b1, UiModifier.width(base, 560.0f), bodyColor, bodySize, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 24624, 0, 261096);
            UiNode.Spacer(composer, UiModifier.weight(base, 1.0f, true));
            // (i2 & 0x380) == 256 is true when pages reported as changed. Together with a changed
            // p, this rebuilds the dot-row semantics.
            boolean dotsChanged = composer.changed(p) | (i2 & 0x380) == 256;
            Object o8 = composer.rememberedValue();
            if (dotsChanged || o8 == sentinel) {
                o8 = new PageSemantics(pages, p, (byte) 19);
                composer.updateRememberedValue(o8);
            }
            UiModifier ta5 = UiModifier.semantics(base, false, (Action3) o8);
            MeasurePolicy dotsPolicy = MeasurePolicy.row(Arrangements.spacedBy(8.0f), top);
            long a3 = composer.compositeKeyHash;
            int i9 = (int) (a3 ^ (a3 >>> 32));
            CompositionContext pr2 = composer.currentContext();
            UiModifier ta6 = UiModifier.materialize(composer, ta5);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Objects2.set(setPolicy, composer, dotsPolicy);
            Objects2.set(setComposition, composer, pr2);
            Objects2.set(setInt, composer, i9);
            Objects2.set(setModifier, composer, ta6);
            // page indicator: one dot per page, the current one larger and highlighted
            composer.startReplaceGroup(-1692187375);
            // Iterates over the indices of pages. With four pages on page 1, the dot sizes are 8,
            // 12, 8, 8, and only index 1 uses accent; the rest use surface.
            Iterator it = CollectionsKt.getIndices(pages).iterator();
            while (true) {
                IntIterator ql = (IntIterator) it;
                if (!ql.hasNext()) {
                    break;
                }
                int nextInt = ql.nextInt();
                UiModifier dot = UiModifier.clip(UiModifier.size(base, nextInt == p.currentPage() ? 12.0f : 8.0f), Shape.CIRCLE);
                long dotColor;
                if (nextInt == p.currentPage()) {
                    dotColor = style.accent;
                } else {
                    dotColor = style.surface;
                }
                UiNode.Box(UiModifier.background(dot, dotColor, shape), composer, 0);
            }
            // First closes the replace group around the loop, then the dot row node.
            composer.endGroup(false);
            composer.endGroup(true);
            UiNode.Spacer(composer, UiModifier.height(base, 16.0f));
            // Navigation: Zurück (optional), Weiter/Los geht's
            MeasurePolicy navPolicy = MeasurePolicy.row(Arrangements.spacedBy(16.0f), top);
            long a4 = composer.compositeKeyHash;
            int i10 = (int) (a4 ^ (a4 >>> 32));
            CompositionContext pr3 = composer.currentContext();
            UiModifier ta7 = UiModifier.materialize(composer, base);
            Nodes.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Objects2.set(setPolicy, composer, navPolicy);
            Objects2.set(setComposition, composer, pr3);
            Objects2.set(setInt, composer, i10);
            Objects2.set(setModifier, composer, ta7);
            // Both branches open a replace group with different keys, so the single
            // endGroup(false) below closes whichever one was opened. The back button exists only
            // past page 0.
            if (p.currentPage() > 0) {
                composer.startReplaceGroup(-2085186495);
                boolean backChanged = composer.changed(p);
                Object o9 = composer.rememberedValue();
                if (backChanged || o9 == sentinel) {
                    // Tag 1 distinguishes this back-button action from the tag-0 back-handler
                    // action, although both wrap p.
                    o9 = new PagerAction(p, (byte) 1);
                    composer.updateRememberedValue(o9);
                }
                ActionButton("Zurück", style, false, null, (Action) o9, composer, i8, 8);
            } else {
                composer.startReplaceGroup(-216224814);
            }
            composer.endGroup(false);
            String str;
            // The primary button's label switches on the last page.
            if (isLast) {
                str = "Los geht's";
            } else {
                str = "Weiter";
            }
            // Attaches the same focus target that FocusEffect received to the primary button.
            UiModifier ta8 = UiModifier.focusRequester(base, focus);
            // PageFinish captures isLast, onFinish and p, so a change in any of them rebuilds it.
            boolean nextChanged = composer.changedBoolean(isLast) | i5 == 16384 | composer.changed(p);
            Object o10 = composer.rememberedValue();
            if (nextChanged || o10 == sentinel) {
                o10 = new PageFinish((byte) 3, onFinish, p, isLast);
                composer.updateRememberedValue(o10);
            }
            // 0x180 presets only z's bits. str and the focus-requester modifier are still compared
            // inside ActionButton, because i2 is 0 here.
            ActionButton(str, style, true, ta8, (Action) o10, composer, i7 | 0x180, 0);
            // Closes the navigation row first, then the outer column.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope may be null. When present, it stores the same arguments and the
        // original i, so a restart redraws with identical inputs.
        RestartScope q = composer.endRestartGroup();
        if (q != null) {
            q.block = new ScopeBlock(painter, pages, style, onFinish, i, (byte) 4);
        }
    }

    /**
     * z marks the primary button. Bit 8 of i2 means the modifier should fall back to Empty.
     */
    public static final void ActionButton(String str, IntroState introState, boolean z, UiModifier modifier, Action onClick, Composer composer, int i, int i2) {
        // The plain text colour is used for the focus border and for the label of non-primary
        // buttons.
        long j5 = introState.text;
        composer.startRestartGroup(1043010595);
        // For each argument, bits already set in i are taken as given. Only when they are zero
        // does the composer compare the argument: str 4/2, introState 32/16, z 256/128, modifier
        // 2048/1024, onClick 16384/8192.
        int i3 = (i & 6) == 0 ? (composer.changed(str) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i3 |= composer.changed(introState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changedBoolean(z) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            // A defaulted modifier is marked 3072 without any comparison, because Empty replaces
            // it anyway.
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((24576 & i) == 0) {
            i3 |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        if (composer.shouldExecute(i3 & 1, (i3 & 9363) != 9362)) {
            if ((i2 & 8) != 0) {
                modifier = Empty.INSTANCE;
            }
            Object o = composer.rememberedValue();
            if (o == Sentinel.EMPTY) {
                // The focus flag starts as false, so the border is off until it changes.
                o = MutableState3.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(o);
            }
            MutableState3 mutableState3 = (MutableState3) o;
            // Primary buttons are filled with accent, others with surface.
            UiModifier ta2 = UiModifier.background(UiModifier.clip(modifier, Shape.rounded(12.0f)), z ? introState.accent : introState.surface, Shape.RECT);
            // While focused, the border is 3 wide in the text colour. Otherwise it is 0 wide and
            // transparent.
            UiModifier background = UiModifier.border(ta2, ((Boolean) mutableState3.getValue()).booleanValue() ? 3.0f : 0.0f, ((Boolean) mutableState3.getValue()).booleanValue() ? j5 : TimeValue.TRANSPARENT, Shape.rounded(12.0f));
            Object o2 = composer.rememberedValue();
            if (o2 == Sentinel.EMPTY) {
                // Built only once, because it wraps the focus state, which is itself cached once.
                o2 = new ActionBuilder(mutableState3, (byte) 9);
                composer.updateRememberedValue(o2);
            }
            UiModifier focused = UiModifier.onFocus(background, (Action3) o2);
            ButtonRole role = new ButtonRole(0);
            // onClick's bits equal 16384 only when it was reported changed. That is what forces a
            // fresh ClickHandler.
            int i5 = (0xe000 & i3) == 16384 ? 1 : 0;
            Object o3 = composer.rememberedValue();
            if (i5 != 0 || o3 == Sentinel.EMPTY) {
                o3 = new ClickHandler(onClick, (byte) 3);
                composer.updateRememberedValue(o3);
            }
            // The content gets clickable, then merged semantics, a minimum size of 48 with NaN for
            // the other dimension, and symmetric padding of 24 and 12.
            UiModifier defaultMinSize = UiModifier.paddingSymmetric(UiModifier.minSize(UiModifier.semantics(UiModifier.clickable(focused, (Action) o3), true, null), 48.0f, Float.NaN), 24.0f, 12.0f);
            MeasurePolicy boxMeasurePolicy = MeasurePolicy.box(AlignmentBias.CENTER, false);
            long j = composer.compositeKeyHash;
            int i4 = (int) (j ^ (j >>> 32));
            CompositionContext pr = composer.currentContext();
            UiModifier ta3 = UiModifier.materialize(composer, defaultMinSize);
            Nodes.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Objects2.set(NodeSetter.SET_MEASURE_POLICY, composer, boxMeasurePolicy);
            Objects2.set(NodeSetter.SET_LOCALS, composer, pr);
            Integer hash = i4;
            Objects2.set(NodeSetter.SET_COMPOSITE_HASH, composer, hash);
            Objects2.applyPendingHash(composer);
            Objects2.set(NodeSetter.SET_MODIFIER, composer, ta3);
            // On a primary button the label uses DARK, for contrast against the accent fill.
            long j3 = z ? TimeValue.DARK : j5;
            // i3 & 14 passes str's change bits through to the text call.
            Texts.text(str, null, j3, Texts.sp(16), FontWeightValue.DEFAULT, null, 0L, null, 0L, 0, false, 0, 0, null, composer, i3 & 14 | 0x186000, 0, 262058);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope q = composer.endRestartGroup();
        if (q == null) {
            return;
        }
        // Stores the original i and i2, not i3, so a restart redoes the same comparisons.
        q.block = new ActionBlock(str, introState, z, modifier, onClick, i, i2);
    }
}
