/*
 * Runs one of two actions for a Payload key on a PlayerViewModel, then calls the next callback and
 * returns the unit value. The kind byte chooses the action. Kind zero edits the pinned-key list
 * stored for the profile id read from pinnedFlow. Any other kind launches a SuspendBlock coroutine
 * in the view model's scope with the string "group" and the key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class DeferredAction implements Action {
   public final byte kind;
   public final PlayerViewModel state;
   public final Argument item;
   public final Action next;

   public DeferredAction(PlayerViewModel state, Argument item, Action next, byte kind) {
      this.kind = kind;
      this.state = state;
      this.item = item;
      this.next = next;
   }

   @Override
   public final Object invoke() {
      try {
         // The item must be a Payload in both branches; any other Argument fails with
         // ClassCastException before the callback runs.
         if (this.kind != 0) {
            PlayerViewModel viewModel = this.state;
            Argument argument = this.item;
            Action callback = this.next;
            String key = ((Payload)argument).key;
            viewModel.getClass();
            key.getClass();
            CoroutineBuilders.launch(ScopeUtils.scopeOf(viewModel), null, null, new SuspendBlock(viewModel, "group", key, null, (byte)17), 3);
            callback.run();
            return UnitObject.UNIT;
         } else {
            PlayerViewModel viewModel = this.state;
            Argument argument = this.item;
            Action callback = this.next;
            String key = ((Payload)argument).key;
            viewModel.getClass();
            key.getClass();
            ArgumentChecks store = ArgumentChecks.INSTANCE;
            long profileId = ((Number)viewModel.pinnedFlow.getValue()).longValue();
            // The read, toggle and save run under the store's lock, so they act as one step for
            // other code synchronized on the same instance.
            synchronized (store) {
               List pinned = ArgumentChecks.pinnedFor(profileId);
               // The list from pinnedFor is copied first, so the toggle edits the copy and not
               // that list.
               ArrayList updated = new ArrayList<>(pinned);
               // Toggle the pin: remove it if present, otherwise add it.
               if (!updated.remove(key)) {
                  updated.add(key);
               }

               // The new list is stored as a JSON array under the profile id's decimal string in
               // the "pin" section. For example, profile 7 holding ["a"] toggled with "b" stores
               // "7" -> ["a","b"], and save then persists the store.
               ArgumentChecks.getSection("pin").put(String.valueOf(profileId), new JSONArray(updated));
               store.save();
            }

            callback.run();
            return UnitObject.UNIT;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
