package unnamed;

/** Stands in for the UI toolkit: a ready-made modifier chain (a copy of the given one) under the name some screens take it by. */
public final class ModifierFactory extends UiModifier {
    ModifierFactory(UiModifier m) {
        super(m.outer, m.kind, m.a, m.b, m.c, m.d, m.color, m.shape, m.fn);
    }
}
