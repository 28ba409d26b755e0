/*
 * Collection that answers from two sources. Iteration, the listIterator at 0, array copying
 * through b and a() all go to list, while contains asks map and size reads map's s field after a
 * cast to s53.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet extends hi1 {
   public final transient fi1 map;
   public final transient r53 list;

   public MapKeySet(fi1 map, r53 list) {
      this.map = map;
      this.list = list;
   }

   @Override
   public final di1 a() {
      return this.list;
   }

   @Override
   public final int b(int toIndex, Object[] dest) {
      return this.list.b(toIndex, dest);
   }

   @Override
   public final boolean contains(Object element) {
      // A key whose lookup yields null counts as absent.
      return this.map.get(element) != null;
   }

   @Override
   public final boolean g() {
      return true;
   }

   @Override
   public final c64 h_3() {
      return this.list.listIterator(0);
   }

   @Override
   public final Iterator iterator() {
      return this.h_3();
   }

   @Override
   public final int size() {
      return ((s53)this.map).s;
   }
}
