/*
 * Walks a trie whose nodes are Object arrays, keeping in path the node at each level, from the
 * root at path[0] down to the current leaf at path[depth - 1]. The low 5 bits of index pick the
 * element within that leaf, and the path is reloaded only from the level where stepping changes
 * it. wasAtEnd records that index equals size while path still points at the last element's leaf.
 */
package unnamed;

public final class PersistentVectorIterator extends AbstractPersistentIterator {
   public int depth;
   public Object[] path;
   public boolean wasAtEnd;

   public PersistentVectorIterator(Object[] root, int index, int size, int depth) {
      super(index, size);
      this.depth = depth;
      Object[] path = this.path = new Object[depth];
      int atEnd;
      // Starting at the end loads the path for index - 1, so previous can return the last element
      // without a reload.
      if (index == size) {
         atEnd = 1;
      } else {
         atEnd = 0;
      }

      this.wasAtEnd = atEnd != 0;
      path[0] = root;
      this.reloadPath(index - atEnd, 1);
   }

   public final Object getCurrentElement() {
      int leafIndex = this.index & 31;
      Object leaf = this.path[this.depth - 1];
      leaf.getClass();
      return ((Object[])leaf)[leafIndex];
   }

   public final void reloadPath(int index, int fromLevel) {
      int shift = (this.depth - fromLevel) * 5;

      while(fromLevel < this.depth) {
         Object[] path = this.path;
         Object node = path[fromLevel - 1];
         node.getClass();
         path[fromLevel] = ((Object[])node)[FlowUtils.indexAt(index, shift)];
         shift -= 5;
         ++fromLevel;
      }

   }

   /**
    * Counts how many successive indexAt groups, with the shift stepping by 5, equal resetIndex,
    * then reloads the path from the level just above them; with depth 3 and two matching groups,
    * shift ends at 10 and the reload starts at level 1.
    */
   public final void stepUpToLeaf(int resetIndex) {
      int shift;
      for(shift = 0; FlowUtils.indexAt(this.index, shift) == resetIndex; shift += 5) {
      }

      if (shift > 0) {
         int level = this.depth - 1 - shift / 5;
         this.reloadPath(this.index, level + 1);
      }

   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         Object element = this.getCurrentElement();
         if (++this.index == this.size) {
            this.wasAtEnd = true;
            return element;
         } else {
            this.stepUpToLeaf(0);
            return element;
         }
      } else {
         Log2.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         --this.index;
         if (this.wasAtEnd) {
            this.wasAtEnd = false;
            return this.getCurrentElement();
         } else {
            this.stepUpToLeaf(31);
            return this.getCurrentElement();
         }
      } else {
         Log2.throwNoSuchElement();
         return null;
      }
   }
}
