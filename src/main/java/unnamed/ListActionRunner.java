/*
 * Action that places every item of a held list through the given placer at offset 0,0 and returns
 * the unit value; the byte chosen at construction picks the placement call.
 */
package unnamed;

import java.util.ArrayList;

public final class ListActionRunner implements Action2 {
    public final byte actionType;
    public final ArrayList items;

    public ListActionRunner(ArrayList items, byte actionType) {
        this.actionType = actionType;
        this.items = items;
    }

    @Override // unnamed.Action2
    public final Object invoke(Object arg) {
        byte type = this.actionType;
        UnitObject unitObject = UnitObject.UNIT;
        ArrayList list = this.items;
        LayoutPlacer receiver = (LayoutPlacer) arg;
        // 0 uses place, 1 uses placeRelative, and any other value falls to placeWithLayer; an
        // empty list places nothing but still returns unit.
        switch (type) {
            case 0:
                int size = list.size();
                int i = 0;
                // Size is read once before the loop, so items added to the list during placement
                // are not visited.
                while (i < size) {
                    Object item = list.get(i);
                    i++;
                    LayoutPlacer.place(receiver, (PlaceableItem) item, 0, 0);
                }
                return unitObject;
            case 1:
                int size2 = list.size();
                int i2 = 0;
                while (i2 < size2) {
                    Object item = list.get(i2);
                    i2++;
                    LayoutPlacer.placeRelative(receiver, (PlaceableItem) item, 0, 0);
                }
                return unitObject;
            default:
                int size3 = list.size();
                int i3 = 0;
                while (i3 < size3) {
                    Object item = list.get(i3);
                    i3++;
                    LayoutPlacer.placeWithLayer(receiver, (PlaceableItem) item, 0, 0);
                }
                return unitObject;
        }
    }
}
