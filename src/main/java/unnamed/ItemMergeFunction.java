/*
 * Merges a list of GroupCount values with a list of GroupEdit values into a list of GroupState,
 * one per group name. Old items supply the counts and new items supply the isNew and checked
 * flags; a checked new item with no count joins at zero. invoke builds a fresh instance for each
 * call and runs it at once, so the two list fields are never shared between calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;

public final class ItemMergeFunction extends SuspendLambda implements SuspendFunction3 {
   public List oldItems;
   public List newItems;

   @Override
   public final Object invoke(Object oldItems, Object newItems, Object completion) {
      List oldList = (List)oldItems;
      List newList = (List)newItems;
      Continuation continuation = (Continuation)completion;
      ItemMergeFunction function = new ItemMergeFunction(3, continuation);
      function.oldItems = oldList;
      function.newItems = newList;
      return function.invokeSuspend(UnitObject.UNIT);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Iterable oldItems = this.oldItems;
      Iterable newItems = this.newItems;
      ResultKt.throwOnFailure(result);
      oldItems.getClass();
      newItems.getClass();
      int newCapacity = MapCapacity.mapCapacity(CollectionUtils.collectionSizeOrDefault(newItems, 10));
      // Keyed by GroupEdit.key; a later item with the same key replaces the earlier one.
      LinkedHashMap newByKey = new LinkedHashMap<>(newCapacity < 16 ? 16 : newCapacity);
      for (Object item : newItems) {
         newByKey.put(((GroupEdit)item).key, item);
      }

      // Keeps the old items' order; a repeated name keeps its first position and takes the last
      // count.
      LinkedHashMap counts = new LinkedHashMap<>();
      for (GroupCount groupCount : (Iterable<GroupCount>)oldItems) {
         counts.put(groupCount.name, groupCount.count);
      }

      // Checked items without a count yet start at zero.
      ArrayList added = new ArrayList<>();
      for (Object item : newItems) {
         GroupEdit edit = (GroupEdit)item;
         if (edit.checked && !counts.containsKey(edit.key)) {
            added.add(item);
         }
      }

      int size = added.size();
      int index = 0;
      while (index < size) {
         Object item = added.get(index);
         index++;
         counts.put(((GroupEdit)item).key, 0);
      }

      // Records each name's position in counts order, which the sort comparator below uses
      // together with newByKey.
      Set keys = counts.keySet();
      keys.getClass();
      DownloadTask keyList = new DownloadTask((Iterable)keys, (byte)8);
      IndexedSequence indexedKeys = new IndexedSequence(keyList, (byte)1);
      int positionCapacity = MapCapacity.mapCapacity(CollectionUtils.collectionSizeOrDefault(indexedKeys, 10));
      Map positions = new LinkedHashMap<>(positionCapacity < 16 ? 16 : positionCapacity);
      Iterator iterator = indexedKeys.iterator();
      while (true) {
         IndexedCursor cursor = (IndexedCursor)iterator;
         if (!cursor.source.hasNext()) {
            break;
         }
         XyIterable indexed = (XyIterable)cursor.next();
         positions.put(indexed.value, indexed.index);
      }

      Set entries = counts.entrySet();
      entries.getClass();
      Iterable sorted = CollectionHelpers.sortedWith((Iterable)entries, FileUtils.comparatorOf(new ChunkBlock(newByKey, positions, (byte)10), new ValueSelector(positions, (byte)16)));
      ArrayList states = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sorted, 10));
      // An old group with no new edit keeps its count, with isNew and checked false; for example,
      // old [("a", 3)] and new [b checked] give a with count 3 and b with count 0 and checked.
      for (Map.Entry entry : (Iterable<Map.Entry>)sorted) {
         Object key = entry.getKey();
         key.getClass();
         String name = (String)key;
         Object value = entry.getValue();
         value.getClass();
         int count = ((Number)value).intValue();
         GroupEdit edit = (GroupEdit)newByKey.get(entry.getKey());
         boolean isNew = edit != null && edit.isNew;
         GroupEdit checkedEdit = (GroupEdit)newByKey.get(entry.getKey());
         boolean checked = checkedEdit != null && checkedEdit.checked;
         states.add(new GroupState(name, count, isNew, checked));
      }

      return states;
   }

   public ItemMergeFunction(int arity, Continuation completion) {
      super(arity, completion);
   }
}
