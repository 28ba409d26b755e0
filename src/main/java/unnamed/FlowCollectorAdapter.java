/*
 * Adapts a SharedSource to several flow interfaces. Snapshots come straight from the delegate,
 * both collect overloads pass the collector through to it, and fusing is left to
 * Equality.fuseFlow. Whatever the delegate's collect returns is dropped, so callers get
 * COROUTINE_SUSPENDED even when the delegate finished at once.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

public final class FlowCollectorAdapter implements StateSource, FlowSource, FusibleSource {
   public final SharedSource delegate;
   private final JobHandleBase job;

   public FlowCollectorAdapter(SharedSource delegate, JobHandleBase job) {
      this.delegate = delegate;
      this.job = job;
   }

   @Override
   public final List getSnapshot() {
      return this.delegate.getSnapshot();
   }

   @Override
   public final Object collect(ValueCollector collector, Continuation completion) {
      this.delegate.collect(collector, completion);
      // Always reports suspension.
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }

   @Override
   public final FlowSource fuse(CoroutineContextBase context, int capacity, OverflowPolicy onBufferOverflow) {
      // Fusing with a new context or buffer goes to Equality.fuseFlow, with this adapter as the
      // upstream.
      return Equality.fuseFlow(this, context, capacity, onBufferOverflow);
   }

   // The build's FlowSource (the settings flows' source, MappedFlow's) stands under the same name: its snapshot and collect.
   @Override
   public final Object snapshot() {
      // Returns the same list as getSnapshot.
      return getSnapshot();
   }

   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation completion) {
      this.delegate.collect(collector, completion);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
