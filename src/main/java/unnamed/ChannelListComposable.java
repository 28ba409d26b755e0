/*
 * Composable body that builds a modifier chain for an editable list and renders the list content
 * inside it. A call can be skipped through the composer. Otherwise it bounds the height from the
 * editor state, may add a line-limit modifier, and picks a vertical or horizontal scroll layout
 * from the page cache's axis. It then appends the caller's modifiers and the scope and renders a
 * ChannelListContent lambda. The page cache is shared state: its lastSelection is compared with
 * the current selection and then overwritten, so each call sees the selection left by the call
 * before.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ChannelListComposable implements BinaryFunction {

    /**
     * Passed to both LineLimitModifier and TextSizeModifier in invoke.
     */
    public final Source epgSource;

    /**
     * Supplies minHeight for the height bounds, keys the remembered DownloadTask and is handed to
     * the content lambda.
     */
    public final EditorState stateHolder;

    /**
     * True when the constructor received any nonzero int; together with limit and paged it decides
     * whether a LineLimitModifier is added.
     */
    public final boolean useDefaultLimit;

    public final int limit;

    public final boolean paged;

    /**
     * Read for its scroll axis and previous selection, and written with the new selection on every
     * call that is not skipped.
     */
    public final PageCache pageCache;

    /**
     * Gives the current selection, a pair of 32-bit offsets packed in one long, and the text that
     * sortOrder filters.
     */
    public final EditValue snapshot;

    public final SortOrder sortOrder;

    /**
     * The four caller modifiers are chained in the order leading, trailing, header, footer, with
     * the text-size modifier placed between trailing and header.
     */
    public final UiModifier leadingModifier;

    public final UiModifier trailingModifier;

    public final UiModifier headerModifier;

    public final UiModifier footerModifier;

    public final ListScope scope;

    /**
     * This field and the ones after it, up to placeholder, are only passed through to
     * ChannelListContent.
     */
    public final InputManager listState;

    public final boolean visible;

    public final ContentPadding contentPadding;

    public final CoroutineScope itemLayout;

    public final ContentSlot keyProvider;

    public final IndexCodec prefetcher;

    public final Density placeholder;

    public ChannelListComposable(
            Source epgSource,
            EditorState stateHolder,
            int useDefaultLimit,
            int limit,
            boolean paged,
            PageCache pageCache,
            EditValue snapshot,
            SortOrder sortOrder,
            UiModifier leadingModifier,
            UiModifier trailingModifier,
            UiModifier headerModifier,
            UiModifier footerModifier,
            ListScope scope,
            InputManager listState,
            boolean visible,
            ContentPadding contentPadding,
            CoroutineScope itemLayout,
            ContentSlot keyProvider,
            IndexCodec prefetcher,
            Density placeholder) {
        this.epgSource = epgSource;
        this.stateHolder = stateHolder;
        // Any nonzero value counts as true, so 2 becomes true and only 0 becomes false.
        this.useDefaultLimit = useDefaultLimit != 0;
        this.limit = limit;
        this.paged = paged;
        this.pageCache = pageCache;
        this.snapshot = snapshot;
        this.sortOrder = sortOrder;
        this.leadingModifier = leadingModifier;
        this.trailingModifier = trailingModifier;
        this.headerModifier = headerModifier;
        this.footerModifier = footerModifier;
        this.scope = scope;
        this.listState = listState;
        this.visible = visible;
        this.contentPadding = contentPadding;
        this.itemLayout = itemLayout;
        this.keyProvider = keyProvider;
        this.prefetcher = prefetcher;
        this.placeholder = placeholder;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UiModifier modifier;
        EditValue value = this.snapshot;
        long selection = value.selection;
        Composer c = (Composer) p0;
        int i = (Integer) p1;
        boolean z = true;
        // The low bits of the second argument go to shouldExecute; when it declines, the group is
        // skipped and none of the work below runs.
        if (!c.shouldExecute(i & 1, (i & 3) != 2)) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        EditorState editorState = this.stateHolder;
        float minHeight = ((Dimension) editorState.minHeight.getValue()).value;
        // A zero minimum height means no upper bound
        float f = Dimension.same(minHeight, 0.0f) ? Float.NaN : minHeight;
        int i2 = this.limit;
        // With a nonzero minimum height both bounds get the same value, so 48 fixes the height at
        // 48; with 0 the bounds are 0 and NaN.
        UiModifier uiModifier = SizeModifiers.heightIn(Empty.MODIFIER, minHeight, f);
        int z2 = this.useDefaultLimit ? 1 : 0;
        MetadataKeys.checkLineLimits(z2, i2);
        Source source = this.epgSource;
        // z ends false, and the line-limit modifier is added, only when paged is set and the pair
        // is not default-limit with Integer.MAX_VALUE. For example, paged with limit 3 adds it,
        // while useDefaultLimit with Integer.MAX_VALUE, or paged false, leaves the height modifier
        // alone.
        if (!(z2 == 1 && i2 == Integer.MAX_VALUE) && this.paged) {
            z = false;
        }
        if (!z) {
            modifier = uiModifier.then(new LineLimitModifier(source, z2, i2));
        } else {
            modifier = uiModifier;
        }
        // A new DownloadTask is built only when the composer reports that editorState changed or
        // the remembered slot still holds Sentinel.EMPTY; otherwise the stored one is reused.
        boolean h = c.changed(editorState);
        Object f2 = c.rememberedValue();
        EditorState stateHolder = this.stateHolder;
        if (h || f2 == Sentinel.EMPTY) {
            f2 = new DownloadTask(stateHolder, (byte) 14);
            c.updateRememberedValue(f2);
        }
        ClickAction clickAction = (ClickAction) f2;
        PageCache page = this.pageCache;
        ScrollAxis mode = (ScrollAxis) page.axis.getValue();
        int i3 = TextRanges.INITIAL;
        // Selections pack two int offsets into one long, high 32 bits first; lastSelection must be
        // read here, before it is overwritten below.
        int i4 = (int) (selection >> 32);
        int i5 = (int) (page.lastSelection >> 32);
        int i6 = (int) (page.lastSelection & 4294967295L);
        // The offset handed to the scroll layout is the end that moved. From a previous (5,5), a
        // current (5,9) gives 9, and (3,9) gives 3 because the high half changed. An unchanged
        // selection falls back to TextRanges.minOffset.
        if (i4 == i5) {
            int i8 = (int) (selection & 4294967295L);
            if (i8 == i6) {
                i4 = TextRanges.minOffset(selection);
            } else {
                i4 = i8;
            }
        }
        // Stored after the comparison, so the next call compares against this selection.
        page.lastSelection = selection;
        StyledText style = value.text;
        AnnotatedText text = TextTransforms.filter(this.sortOrder, style);
        UiModifier modifier2 = modifier;
        UiModifier uiModifier3;
        ClickAction clickAction2 = clickAction;
        // Ordinal 0 picks the vertical layout and 1 the horizontal one; any other value ends in
        // WhenBranches.noMatch and the method returns null.
        switch (mode.ordinal()) {
            case 0:
                uiModifier3 = new VerticalScrollLayout(page, i4, text, clickAction2);
                break;
            case 1:
                uiModifier3 = new HorizontalScrollLayout(page, i4, text, clickAction2);
                break;
            default:
                WhenBranches.noMatch();
                return null;
        }
        // The base modifier is wrapped and started before the scroll layout, so the height and
        // line-limit modifiers come first in the chain.
        UiModifier modifier3 = ModifierChains.start(LayoutModifiers.wrap(modifier2)).then(uiModifier3);
        UiModifier listModifier2 = modifier3.then(this.leadingModifier);
        UiModifier listModifier3 = listModifier2.then(this.trailingModifier);
        UiModifier listModifier4 = listModifier3.then(new TextSizeModifier(source));
        UiModifier listModifier5 = listModifier4.then(this.headerModifier);
        UiModifier uiModifier2 = listModifier5.then(this.footerModifier);
        // The scope is applied to the whole chain, after the footer modifier.
        UiModifier uiModifier9 = ObjectUtils.withScope(uiModifier2, this.scope);
        // The content lambda also receives limit and scope, so the content sees the same limit
        // that the line-limit decision used.
        NodeUtil.render(uiModifier9, CoroutineBuilders.composableLambda(1412697320, new ChannelListContent(this.listState, editorState, this.visible, this.contentPadding, this.itemLayout, this.keyProvider, this.snapshot, this.prefetcher, this.placeholder, this.scope, this.limit), c), c, 48);

        return Unit.INSTANCE;
    }
}
