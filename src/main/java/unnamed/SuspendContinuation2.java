/*
 * Resumption frame for owner.l: v stores the resumed value in result, sets label's top bit while
 * keeping its low bits, and calls owner.l with this frame again.
 */
package unnamed;

public final class SuspendContinuation2 extends d60 {
   // Locals kept across suspension points of the owner's call.
   public xc2 savedFirst;
   public jq savedSecond;
   public Object result;
   public int label;
   public final s6 owner;

   public SuspendContinuation2(s6 owner, d60 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object v(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.l(this);
   }
}
