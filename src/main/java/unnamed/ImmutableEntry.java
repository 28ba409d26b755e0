/*
 * Map entry holding a fixed key and value whose behavior depends on kind. Kind 0 gives
 * content-based entry equality, an XOR hash and "key=value" text. Any other kind keeps Object's
 * identity equals, hashCode and toString. Both accessors return the stored fields for every kind,
 * and setValue always throws UnsupportedOperationException, so the pair never changes after
 * construction.
 */
package unnamed;

import java.util.Map;

public class ImmutableEntry implements Map.Entry, kotlin.jvm.internal.markers.KMappedMarker {
   public final byte kind;
   public final Object key;
   public final Object value;

   public ImmutableEntry(Object key, Object value, byte kind) {
      this.kind = kind;
      this.key = key;
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      switch (this.kind) {
         case 0: {
            Map.Entry entry;
            if (other instanceof Map.Entry) {
               entry = (Map.Entry)other;
            } else {
               entry = null;
            }

            // Intrinsics.areEqual counts two nulls as equal, so a (null, null) entry equals any
            // Map.Entry whose key and value are both null; an argument that is not a Map.Entry
            // gives false.
            return entry != null && kotlin.jvm.internal.Intrinsics.areEqual(entry.getKey(), this.key) && kotlin.jvm.internal.Intrinsics.areEqual(entry.getValue(), this.getValue());
         }
         default:
            return super.equals(other);
      }
   }

   @Override
   public final Object getKey() {
      switch (this.kind) {
         case 0:
            return this.key;
         default:
            return this.key;
      }
   }

   @Override
   public Object getValue() {
      switch (this.kind) {
         case 0:
            return this.value;
         default:
            return this.value;
      }
   }

   @Override
   public int hashCode() {
      switch (this.kind) {
         case 0: {
            int valueHash = 0;
            int keyHash;
            if (this.key != null) {
               keyHash = this.key.hashCode();
            } else {
               keyHash = 0;
            }

            Object value = this.getValue();
            if (value != null) {
               valueHash = value.hashCode();
            }

            // Example: key "a" (hash 97) with a null value gives 97 ^ 0 = 97, so entries that are
            // equal under the equals above also hash alike.
            return keyHash ^ valueHash;
         }
         default:
            return super.hashCode();
      }
   }

   @Override
   public Object setValue(Object newValue) {
      switch (this.kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 0: {
            Object value = this.getValue();
            return this.key + "=" + value;
         }
         default:
            return super.toString();
      }
   }
}
