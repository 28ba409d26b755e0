/*
 * Adapts an indexed content renderer to a two-argument call that takes a Composer and an integer
 * of changed flags, and renders one item at a fixed index. The kind byte is fixed by which
 * constructor is used. Kind 0 lets the composer skip the render, and kind 1 always renders.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableWrapper implements BinaryFunction {
    public final byte kind;
    public final IndexedContent content;
    public final int index;
    public final Object item;

    public ComposableWrapper(int i, IndexedContent indexedContent, Object obj) {
        this.kind = 0;
        this.content = indexedContent;
        this.index = i;
        this.item = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The composer gets bit 0 of the flags and whether the low two bits differ from 2.
                // For example, changed 2 passes 0 and false.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    this.content.render(this.index, this.item, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are read but not used, and the item renders with flags built
                // from 1.
                this.content.render(this.index, this.item, composer2, FlowUtils.updateChangedFlags(1));
                return unit;
        }
    }

    /**
     * Selects kind 1, the path that renders with no skip check.
     */
    public ComposableWrapper(IndexedContent indexedContent, int i, Object obj, int i2) {
        this.kind = 1;
        this.content = indexedContent;
        this.index = i;
        this.item = obj;
    }
}
