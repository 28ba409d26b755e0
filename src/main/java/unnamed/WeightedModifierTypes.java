/*
 * Declares the measuring contract a weighted layout modifier is written against and the small
 * holders it passes around. Measuring an r62 under packed constraints yields a ks2, whose n and o
 * are read as width and height. An x62 combines a size, an alignment-line map and a PlacementBlock
 * into a w62. zr1 gathers the modifier side of that contract.
 */
package unnamed;

import java.util.Map;

/*
 * Stand-in: the thinnest classes under the shrunk names WeightedModifier uses (Compose's layout
 * modifier node, its measurable, placeable, measure scope and result). Nothing makes a
 * WeightedModifier; what Compose does with them is not in the first commit.
 */
interface zr1 {
    int a(e12 scope, r62 measurable, int size);

    int b(e12 scope, r62 measurable, int size);

    int d(e12 scope, r62 measurable, int size);

    int f(e12 scope, r62 measurable, int size);

    /**
     * Constraints travel as one long here, as they do in r62.b.
     */
    w62 g(x62 scope, r62 measurable, long constraints);

    boolean q0();
}

/** A measurable: b measures it under the given constraints. */
interface r62 {
    ks2 b(long constraints);
}

/** A placeable: its measured width (n) and height (o). */
final class ks2 {
    int n;
    int o;
}

/** A measure result. */
final class w62 {}

/** A measure scope: d0 makes the result of the given size, alignment lines and placement block. */
interface x62 {
    w62 d0(int width, int height, Map alignmentLines, PlacementBlock placement);
}

/** Kotlin's empty map (no alignment lines) under the name WeightedModifier reads it by. */
final class lp0 {
    /**
     * Kotlin's emptyMap is read-only, so nothing can be added to it later.
     */
    static final Map n = kotlin.collections.MapsKt.emptyMap();
}

/** The placement block of a layout node (kind 4: place the child at the origin); nothing runs it. */
final class PlacementBlock {
    final Object node;
    final ks2 placeable;
    final byte kind;

    PlacementBlock(Object node, ks2 placeable, byte kind) {
        this.node = node;
        this.placeable = placeable;
        this.kind = kind;
    }
}
