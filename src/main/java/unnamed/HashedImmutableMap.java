/*
 * Read-only map stored as a flat array of alternating keys and values, plus an open-addressing
 * table of key positions. A lookup smears the key's hash, masks it to the table length, and probes
 * linearly until it meets an equal key or an empty slot. A map of size one skips the table and
 * compares against its single key.
 */
package unnamed;

import java.util.Objects;

public final class HashedImmutableMap extends BaseImmutableMap {
   public static final HashedImmutableMap EMPTY;
   public final transient int size;
   /**
    * Either null, a byte[], a short[] or, failing those, an int[]. Each slot holds the index of a
    * key in alternatingEntries.
    */
   public final transient Object table;
   /**
    * Keys sit at even indices with each value right after it, so keyIndex ^ 1 finds the value; a
    * key at 4 has its value at 5.
    */
   public final transient Object[] alternatingEntries;

   public HashedImmutableMap(int size, Object table, Object[] alternatingEntries) {
      this.table = table;
      this.alternatingEntries = alternatingEntries;
      this.size = size;
   }

   @Override
   public final Object get(Object key) {
      Object result;
      found: {
         notFound: {
            // A null key is never looked up and yields null.
            if (key != null) {
               Object[] entries = this.alternatingEntries;
               if (this.size == 1) {
                  Object onlyKey = entries[0];
                  Objects.requireNonNull(onlyKey);
                  if (onlyKey.equals(key)) {
                     result = entries[1];
                     Objects.requireNonNull(result);
                     break found;
                  }
               } else {
                  Object hashTable = this.table;
                  // When there is no table and size is not one, as for EMPTY, every lookup falls
                  // through to null.
                  if (hashTable != null) {
                     // The table holds key indices; its element width depends on the map size.
                     if (hashTable instanceof byte[]) {
                        byte[] buckets = (byte[])hashTable;
                        // The mask needs the table length to be a power of two. Length 8 gives
                        // mask 7, and a probe past slot 7 wraps back to 0.
                        int mask = buckets.length - 1;
                        int bucket = HashMixer.smear(key.hashCode());
                        while (true) {
                           bucket &= mask;
                           int keyIndex = buckets[bucket] & 0xff;
                           // 255 marks an empty slot in byte tables; 65535 and -1 do the same in
                           // the short and int tables. Reaching one means the key is absent.
                           if (keyIndex == 255) {
                              break notFound;
                           }

                           if (key.equals(entries[keyIndex])) {
                              result = entries[keyIndex ^ 1];
                              break found;
                           }

                           bucket++;
                        }
                     }

                     if (hashTable instanceof short[]) {
                        short[] buckets = (short[])hashTable;
                        int mask = buckets.length - 1;
                        int bucket = HashMixer.smear(key.hashCode());
                        while (true) {
                           bucket &= mask;
                           int keyIndex = buckets[bucket] & 0xffff;
                           if (keyIndex == 65535) {
                              break notFound;
                           }

                           if (key.equals(entries[keyIndex])) {
                              result = entries[keyIndex ^ 1];
                              break found;
                           }

                           bucket++;
                        }
                     }

                     int[] buckets = (int[])hashTable;
                     int mask = buckets.length - 1;
                     int bucket = HashMixer.smear(key.hashCode());
                     while (true) {
                        bucket &= mask;
                        int keyIndex = buckets[bucket];
                        if (keyIndex == -1) {
                           break;
                        }

                        if (key.equals(entries[keyIndex])) {
                           result = entries[keyIndex ^ 1];
                           break found;
                        }

                        bucket++;
                     }
                  }
               }
            }
         }

         result = null;
      }

      if (result == null) {
         return null;
      }

      return result;
   }

   @Override
   public final int size() {
      return this.size;
   }

   static {
      Object[] noEntries = new Object[0];
      // EMPTY has size zero and no table, so get on it always returns null.
      EMPTY = new HashedImmutableMap(0, null, noEntries);
   }
}
