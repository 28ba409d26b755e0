/*
 * Value object for one track choice in a media3 Tracks.Group: a type, the group, an index, a
 * display label and a selected flag. equals, hashCode and toString cover all five fields.
 */
package unnamed;

import androidx.media3.common.Tracks;

public final class TrackOption {
   public final byte type;
   public final Tracks.Group group;
   public final int index;
   public final String label;
   public final boolean selected;

   public TrackOption(int type, Tracks.Group group, int index, String label, boolean selected) {
      // The int type is narrowed to a byte, keeping only its low 8 bits; 257 is stored as 1.
      this.type = (byte)type;
      this.group = group;
      this.index = index;
      this.label = label;
      this.selected = selected;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TrackOption) {
            TrackOption option = (TrackOption)other;
            // Group and label are compared with equals, so a null group or label on this side
            // throws NullPointerException.
            if (this.type == option.type && this.group.equals(option.group) && this.index == option.index && this.label.equals(option.label) && this.selected == option.selected) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      byte typeValue = this.type;
      int groupHash = this.group.hashCode();
      int indexValue = this.index;
      String labelText = this.label;
      int selectedHash;
      // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
      if (this.selected) {
         selectedHash = 1231;
      } else {
         selectedHash = 1237;
      }

      // Type, group hash and index are folded with the multiply-by-31 pattern before
      // HashCodes.combine mixes in the label; the selected hash is added last.
      return HashCodes.combine(((typeValue * 31 + groupHash) * 31 + indexValue) * 31, 31, labelText) + selectedHash;
   }

   @Override
   public final String toString() {
      byte typeValue = this.type;
      Tracks.Group groupValue = this.group;
      int indexValue = this.index;
      String labelText = this.label;
      boolean isSelected = this.selected;
      StringBuilder builder = new StringBuilder("TrackOpt(type=");
      builder.append(typeValue);
      builder.append(", group=");
      builder.append(groupValue);
      builder.append(", index=");
      builder.append(indexValue);
      builder.append(", label=");
      builder.append(labelText);
      builder.append(", selected=");
      builder.append(isSelected);
      builder.append(")");
      return builder.toString();
   }
}
