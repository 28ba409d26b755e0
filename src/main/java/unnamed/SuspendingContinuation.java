/*
 * Holds the suspended state of findCurrentProgramme for a PlayerViewModel. On resume it stores the
 * result, sets the top bit of label while keeping its lower bits, and calls findCurrentProgramme
 * again with null and this frame.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
   public long savedOffset;
   public Object result;
   public int label;
   public final PlayerViewModel owner;

   public SuspendingContinuation(PlayerViewModel owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.findCurrentProgramme(null, this);
   }
}
