/*
 * Node type whose create hands out a new MutableNode on each call and whose update leaves a node
 * unchanged; an instance equals only itself, and all instances share one hash code.
 */
package unnamed;

final class EmptyMessageType extends AbstractNodeType {
   public static final EmptyMessageType INSTANCE = new EmptyMessageType();

   @Override
   public final boolean equals(Object other) {
      return other == this;
   }

   @Override
   public final ModifierNode create() {
      return new MutableNode();
   }

   @Override
   public final int hashCode() {
      return 1019320052;
   }

   @Override
   public final void update(ModifierNode builder) {
      MutableNode node = (MutableNode)builder;
   }

   public EmptyMessageType() {
      super();
   }
}
