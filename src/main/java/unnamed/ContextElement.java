/*
 * Coroutine context element filed under the static KEY; lookup, combining and removal go to shared
 * SettingsLoader helpers.
 */
package unnamed;

public final class ContextElement implements CoroutineElement {
   public static final ElementKey KEY = new ElementKey((byte)3);
   public final ElementDelegate delegate;

   public ContextElement(ElementDelegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public final CoroutineContextBase get(ContextKey key) {
      return SettingsLoader.getElement(this, key);
   }

   @Override
   public final ContextKey getKey() {
      return KEY;
   }

   @Override
   public final CoroutineContextBase plus(CoroutineContextBase context) {
      return SettingsLoader.plusElement(this, context);
   }

   @Override
   public final CoroutineElement minusKey(ContextKey key) {
      return SettingsLoader.minusKeyElement(this, key);
   }

   @Override
   public final Object fold(SuspendFunction2 operation, Object initial) {
      // As a single element, fold calls the operation exactly once, with the initial value and
      // this.
      return operation.invoke(initial, this);
   }
}
