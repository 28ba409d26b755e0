package unnamed;

import java.util.List;

/** Kind 8: the compact layout's chips: all channels, then each visible group; a click selects it. */
public final class CategoryChipsContent implements Action2 {
    public final PlayerViewModel viewModel;
    public final StateValue selected;
    public final StateValue categories;
    public final byte kind;

    public CategoryChipsContent(PlayerViewModel viewModel, StateValue selected, StateValue categories, byte kind) {
        this.viewModel = viewModel;
        this.selected = selected;
        this.categories = categories;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scopeArg) {
        LazyScope scope = (LazyScope) scopeArg;
        chip(scope, "Alle", "\u0000alle");
        for (Object o : (List) categories.getValue()) {
            chip(scope, ((GroupState) o).name, ((GroupState) o).name);
        }
        return UnitObject.UNIT;
    }

    private void chip(LazyScope scope, String label, String group) {
        scope.item(group, null, (s, composer, changed) -> {
            PlayerScreens.CategoryRail(label, group.equals(selected.getValue()), null, () -> {
                viewModel.getSelectedGroup().setValue(group);
                return UnitObject.UNIT;
            }, (Composer) composer, 0, 4);
            return UnitObject.UNIT;
        });
    }
}
