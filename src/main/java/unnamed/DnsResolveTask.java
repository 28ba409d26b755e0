/*
 * Task named after a host that runs one lookup of that host through dnsResolver and then moves its
 * shared state to FINISHED. The state starts at INITIAL in an AtomicReference and is changed only
 * by compare-and-set, so a value another thread stored meanwhile is replaced only if it is still a
 * ResolveState.
 */
package unnamed;

import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReference;

public final class DnsResolveTask extends NamedTimeSource {
   public final Backups dnsResolver;
   public final HostConfig hostSpec;
   public final AtomicReference stateRef;

   public DnsResolveTask(Client client, Backups dnsResolver, HostConfig hostSpec) {
      // The task name is the host followed by " dns"; client is only checked for null.
      super(hostSpec.host.concat(" dns"), false);
      client.getClass();
      this.dnsResolver = dnsResolver;
      this.hostSpec = hostSpec;
      this.stateRef = new AtomicReference(ResolveState2.INITIAL);
   }

   @Override
   public final long computeDuration() {
      ResolveState2 endMarker = ResolveState2.FINISHED;
      AtomicReference stateField = this.stateRef;
      String host = this.hostSpec.host;
      try {
         // The lookup may throw UnknownHostException without declaring it.
         if (false) {
            throw (UnknownHostException) null;
         }
         this.dnsResolver.lookup(host);

         // Only a ResolveState is swapped for FINISHED, and any other value ends the loop
         // untouched; a failed swap is retried while the value is unchanged and re-read once it
         // changes.
         while(true) {
            Object current = stateField.get();
            ResolveResult currentEntry = (ResolveResult)current;
            currentEntry.getClass();
            if (!(currentEntry instanceof ResolveState)) {
               break;
            }

            // Retry the swap while the state is unchanged.
            do {
               if (stateField.compareAndSet(current, endMarker)) {
                  return -1L;
               }
            } while(stateField.get() == current);
         }

         return -1L;
      } catch (UnknownHostException e) {
         // A failed lookup is not rethrown: the state ends the same way and -1 is still returned.
         while(true) {
            Object current = stateField.get();
            ResolveResult currentEntry = (ResolveResult)current;
            currentEntry.getClass();
            if (!(currentEntry instanceof ResolveState)) {
               return -1L;
            }

            do {
               if (stateField.compareAndSet(current, endMarker)) {
                  return -1L;
               }
            } while(stateField.get() == current);
         }
      }
   }
}
