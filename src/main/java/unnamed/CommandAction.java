/*
 * Turns a stored id and a Payload argument into one update for the controller. Ids 0 and 1 both
 * send a Command carrying the payload value, with -1 and 1 respectively; any other id sends a
 * GroupDeleteJob for that value. Every branch returns UNIT.
 */
package unnamed;

public final class CommandAction implements Action {
   public final byte id;
   public final PlayerViewModel controller;
   public final Argument argument;

   public CommandAction(PlayerViewModel controller, Argument argument, byte id) {
      this.id = id;
      this.controller = controller;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0 -> {
            String value = ((Payload) this.argument).value;
            this.controller.applyChannelUpdate(new Command(this.controller, value, -1, null));
            return UnitObject.UNIT;
         }
         case 1 -> {
            String value = ((Payload) this.argument).value;
            this.controller.applyChannelUpdate(new Command(this.controller, value, 1, null));
            return UnitObject.UNIT;
         }
         // Every id other than 0 or 1 lands here, so an unexpected id still produces a
         // GroupDeleteJob.
         default -> {
            String value = ((Payload) this.argument).value;
            this.controller.applyChannelUpdate(new GroupDeleteJob(null, this.controller, value));
            return UnitObject.UNIT;
         }
      }
   }
}
