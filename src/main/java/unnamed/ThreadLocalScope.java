/*
 * Wraps a delegate and keeps, per thread, a saved (context, value) pair in holder so that c93.G
 * can put the value back later. enterScope records a pair, and restoreContext puts it back and
 * clears holder. v resumes the delegate between a c93.M call and a matching c93.G.
 */
package unnamed;

public final class ThreadLocalScope extends gc3 {
   private volatile boolean threadLocalIsSet;
   public final ThreadLocal holder;

   public ThreadLocalScope(c60 delegate, d70 currentContext) {
      super(delegate, currentContext.n(jt.q) == null ? currentContext.m(jt.q) : currentContext);
      this.holder = new ThreadLocal();
      if (!(delegate.g().n(u4.U) instanceof f70)) {
         Object oldValue = c93.M(currentContext, null);
         c93.G(currentContext, oldValue);
         this.enterScope(currentContext, oldValue);
      }

   }

   @Override
   public final void o0() {
      this.restoreContext();
   }

   public final boolean exitScope() {
      boolean success;
      if (this.threadLocalIsSet && this.holder.get() == null) {
         success = true;
      } else {
         success = false;
      }

      this.holder.remove();
      // Returns false only when a pair was once recorded and this thread's holder is already
      // empty. The holder is cleared in every case.
      return success ^ true;
   }

   public final void restoreContext() {
      if (this.threadLocalIsSet) {
         yo2 saved = (yo2)this.holder.get();
         if (saved != null) {
            c93.G((d70)saved.n, saved.o);
         }

         this.holder.remove();
      }

   }

   public final void enterScope(d70 ctx, Object oldValue) {
      this.threadLocalIsSet = true;
      this.holder.set(new yo2(ctx, oldValue));
   }

   @Override
   public final void v(Object result) {
      this.restoreContext();
      result = wk.T(result);
      c60 delegate = this.q;
      d70 context = delegate.g();
      Object oldValue = c93.M(context, null);
      ThreadLocalScope undispatched = null;
      if (oldValue != c93.e0) {
         undispatched = c93.N(delegate, context, oldValue);
      }

      try {
         delegate.j(result);
      } finally {
         // If no undispatched scope was made, the value from M is always put back; otherwise it is
         // put back only when exitScope returns true.
         if (undispatched == null || undispatched.exitScope()) {
            c93.G(context, oldValue);
         }

      }

   }
}
