/*
 * Insertion-ordered map that can be frozen: every write checks the mutable flag and throws
 * UnsupportedOperationException once the flag is false. put and putAll reject null keys and
 * values. equals compares byte[] values by content, and hashCode hashes byte[] keys and values by
 * content rather than by identity. The shared EMPTY instance is frozen; mutableCopy gives a
 * writable copy.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
   public static final ImmutableLinkedMap EMPTY;
   public boolean mutable;

   public ImmutableLinkedMap() {
      this.mutable = true;
   }

   /**
    * mutable keeps its default false here, so the new map is read-only unless the caller sets the
    * flag, as mutableCopy does.
    */
   public ImmutableLinkedMap(Map source) {
      super(source);
   }

   public final void ensureMutable() {
      if (!this.mutable) {
         throw new UnsupportedOperationException();
      }
   }

   public final ImmutableLinkedMap mutableCopy() {
      // An empty source gets a fresh writable map instead of a copy.
      if (this.isEmpty()) {
         return new ImmutableLinkedMap();
      }

      ImmutableLinkedMap copy = new ImmutableLinkedMap(this);
      copy.mutable = true;
      return copy;
   }

   @Override
   public final void clear() {
      this.ensureMutable();
      super.clear();
   }

   @Override
   public final Set entrySet() {
      Set entries;
      // An empty map answers with the shared immutable empty set.
      if (this.isEmpty()) {
         entries = Collections.EMPTY_SET;
      } else {
         entries = super.entrySet();
      }

      return entries;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Map) {
         Map map = (Map)other;
         if (this == map) {
            return true;
         }

         // Maps of different sizes are unequal without looking at any entry.
         if (this.size() != map.size()) {
            return false;
         }

         Iterator iterator = this.entrySet().iterator();
         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (!map.containsKey(entry.getKey())) {
               return false;
            }

            Object value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            // Byte arrays are compared by content.
            boolean same = value instanceof byte[] && otherValue instanceof byte[]
                  ? Arrays.equals((byte[])value, (byte[])otherValue)
                  : value.equals(otherValue);
            if (!same) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int hash = 0;
      for (Map.Entry entry : (Set<Map.Entry>)this.entrySet()) {
         Object key = entry.getKey();
         int valueHash = 1;
         int keyHash;
         if (key instanceof byte[]) {
            byte[] bytes = (byte[])key;
            int length = bytes.length;
            Charset utf8 = ProtoInternal.UTF_8;
            keyHash = length;
            // For byte[] keys the hash starts at the length, then multiplies by 31 and adds each
            // signed byte; a zero result becomes 1. For {1,2}: 2*31+1 = 63, then 63*31+2 = 1955.
            for (int i = 0; i < length; i++) {
               keyHash = keyHash * 31 + bytes[i];
            }

            if (keyHash == 0) {
               keyHash = 1;
            }
         } else {
            keyHash = key.hashCode();
         }

         Object value = entry.getValue();
         if (value instanceof byte[]) {
            byte[] bytes = (byte[])value;
            int length = bytes.length;
            Charset utf8 = ProtoInternal.UTF_8;
            int bytesHash = length;
            for (int i = 0; i < length; i++) {
               bytesHash = bytesHash * 31 + bytes[i];
            }

            // Byte-array values use the same recurrence, but a zero result leaves valueHash at 1.
            if (bytesHash != 0) {
               valueHash = bytesHash;
            }
         } else {
            valueHash = value.hashCode();
         }

         // Each entry adds key hash XOR value hash, so the total does not depend on iteration
         // order.
         hash += keyHash ^ valueHash;
      }

      return hash;
   }

   @Override
   public final Object put(Object key, Object value) {
      this.ensureMutable();
      // A null key or value throws NullPointerException here, before the map changes.
      Charset utf8 = ProtoInternal.UTF_8;
      key.getClass();
      value.getClass();
      return super.put(key, value);
   }

   @Override
   public final void putAll(Map map) {
      this.ensureMutable();
      Iterator iterator = map.keySet().iterator();

      while(iterator.hasNext()) {
         Object key = iterator.next();
         Charset utf8 = ProtoInternal.UTF_8;
         // Every entry is checked for null before any is copied, so one null key or value leaves
         // this map unchanged.
         key.getClass();
         map.get(key).getClass();
      }

      super.putAll(map);
   }

   @Override
   public final Object remove(Object key) {
      this.ensureMutable();
      return super.remove(key);
   }

   static {
      ImmutableLinkedMap empty = new ImmutableLinkedMap();
      EMPTY = empty;
      // EMPTY is frozen once it is built, so every write to it throws.
      empty.mutable = false;
   }
}
