package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ChannelFilterFunction
implements TriFunction {
    public final byte kind;
    public final PlayerViewModel viewModel;
    public final StateValue groups;
    public final StateValue selection;

    public ChannelFilterFunction(PlayerViewModel filterViewModel, StateValue groups, StateValue selection, byte by) {
        this.kind = by;
        this.viewModel = filterViewModel;
        this.groups = groups;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        byte by = this.kind;
        PlayerViewModel filterViewModel = this.viewModel;
        switch (by) {
            case 0: {
                f91 composer = (f91) object2;
                int changed = (Integer) object3;
                if (composer.O(1 & changed, (changed & 0x11) != 16)) {
                    int total = 0;
                    Iterator iterator = ((List) this.groups.getValue()).iterator();
                    while (iterator.hasNext()) {
                        total += ((GroupCount) iterator.next()).count;
                    }
                    Integer count = total;
                    boolean selected = Equality.isEqual((String) this.selection.getValue(), "\u0000alle");
                    boolean modelChanged = composer.h(filterViewModel);
                    Object onClick = composer.L();
                    if (modelChanged || onClick == Emitter.NONE) {
                        onClick = new ActionRunner(filterViewModel, (byte) 17);
                        composer.f0(onClick);
                    }
                    PlayerScreens.LabelWithCount("Alle Kan\u00e4le", count, selected, null, (w71) onClick, composer, 6, 8);
                } else {
                    composer.R();
                }
                return w54.a;
            }
            default: {
                f91 composer = (f91) object2;
                int changed = (Integer) object3;
                if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                    Integer count = ((Number) this.groups.getValue()).intValue();
                    boolean selected = Equality.isEqual((String) this.selection.getValue(), "\u0000fav");
                    boolean modelChanged = composer.h(filterViewModel);
                    Object onClick = composer.L();
                    if (modelChanged || onClick == Emitter.NONE) {
                        onClick = new ActionRunner(filterViewModel, (byte) 16);
                        composer.f0(onClick);
                    }
                    PlayerScreens.LabelWithCount("\u2605 Favoriten", count, selected, null, (w71) onClick, composer, 6, 8);
                } else {
                    composer.R();
                }
                return w54.a;
            }
        }
    }
}
