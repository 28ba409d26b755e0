/*
 * Keeps a shared LRU cache with room for 16 entries, set up when the class first loads.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {
   public static final Object lock = null;
   public static final androidx.collection.LruCache pool = new androidx.collection.LruCache(16);

   static {
      WorkerThreadFactory threadFactory = new WorkerThreadFactory();
      LinkedBlockingDeque<Runnable> deque = new LinkedBlockingDeque<>();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      // Core size 0 and at most one thread; with allowCoreThreadTimeOut, an idle thread ends after
      // 10 000 ms.
      new ThreadPoolExecutor(0, 1, 10000L, unit, deque, threadFactory).allowCoreThreadTimeOut(true);
      new androidx.collection.SimpleArrayMap(0);
   }
}
