/*
 * Wraps platform calls and device probing for the rest of the app. Most methods forward straight
 * to one Android API. A frame-metrics fan-out lets several listeners share one registration per
 * window, and device detection feeds the settings screen and performance profiles. getDeviceClass
 * classifies the device from its build strings and RAM, getProfile turns that class into a
 * PerfSettings, and deviceSummary and memorySummary reuse the same probes for display. The
 * frame-metrics pair shares state through a tag on the window's decor view and one static handler
 * thread, so removeFrameMetricsListener only detaches listeners that addFrameMetricsListener put
 * there.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.LocaleList;
import android.os.UserManager;
import android.view.Display;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import site.pk187.foxplayer.R;

public abstract class AndroidCompat {
   /**
    * Returns a context whose files live in device-protected storage, which is readable before the
    * user unlocks the device.
    */
   public static Context deviceProtectedContext(Context context) {
      return context.createDeviceProtectedStorageContext();
   }

   public static void removeFrameMetricsListener(Window window, Window.OnFrameMetricsAvailableListener listener) {
      // The getClass calls fail fast with NullPointerException on a null window or listener,
      // before any tag is read.
      window.getClass();
      listener.getClass();
      MetricsDelegator delegator = (MetricsDelegator)window.getDecorView().getTag(R.id.metricsDelegator);
      if (delegator != null) {
         // Changes the list under the delegator's lock, the same lock addFrameMetricsListener
         // holds when it appends.
         synchronized(delegator) {
            delegator.listeners.remove(listener);
         }

         // Once the last listener is gone, the shared delegator is unregistered and the tag
         // cleared, so the next add builds and registers a fresh delegator.
         if (delegator.listeners.isEmpty()) {
            try {
               window.removeOnFrameMetricsAvailableListener(delegator);
            } catch (IllegalArgumentException e) {
               // Already removed.
            }

            window.getDecorView().setTag(R.id.metricsDelegator, null);
         }
      }

   }

   /**
    * Builds one lower-cased string from manufacturer, model and device (lowered with Locale.ROOT)
    * and matches substrings in it.
    */
   public static String getDeviceClass(Context context) {
      context.getClass();
      String device = (Build.MANUFACTURER + " " + Build.MODEL + " " + Build.DEVICE).toLowerCase(Locale.ROOT);
      device.getClass();
      Object service = context.getSystemService("activity");
      service.getClass();
      ActivityManager activityManager = (ActivityManager)service;
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memoryInfo);
      // Total memory in bytes divided by 1.073741824E9, so 2 147 483 648 bytes gives 2.0.
      double ramGb = memoryInfo.totalMem / 1.073741824E9;
      // Any of the first four substrings gives "shield" outright, before RAM is looked at.
      if (!HexKt.contains(device, "shield", false) && !HexKt.contains(device, "mdarcy", false) && !HexKt.contains(device, "sif", false) && !HexKt.contains(device, "foster", false)) {
         // Otherwise either of the next two substrings, the platform's low-RAM flag, or a value
         // under 2.6 gives "stick"; for example, an unmatched device with 2.0 reports "stick" and
         // one with 4.0 reports "standard".
         if (!HexKt.contains(device, "waipu", false) && !HexKt.contains(device, "exaring", false) && !activityManager.isLowRamDevice() && !(ramGb < 2.6D)) {
            return "standard";
         }

         return "stick";
      }

      return "shield";
   }

   public static boolean isInMultiWindow(Activity activity) {
      return activity.isInMultiWindowMode();
   }

   public static final void registerDefaultNetworkCallback(ConnectivityManager manager, ConnectivityManager.NetworkCallback networkCallback) {
      manager.getClass();
      networkCallback.getClass();
      manager.registerDefaultNetworkCallback(networkCallback);
   }

   public static boolean isDeviceProtected(Context context) {
      return context.isDeviceProtectedStorage();
   }

   /**
    * deviceClass must be non-null because equals is called on it; any string other than "stick" or
    * "shield" gets the standard profile, whose string fields are null and whose numeric fields are
    * zero.
    */
   public static PerfSettings getProfile(String deviceClass) {
      PerfSettings profile;
      if (deviceClass.equals("stick")) {
         profile = new PerfSettings("klein", false, false, "aus", 1, 15, 150, "stick", 1073709989);
      } else if (deviceClass.equals("shield")) {
         profile = new PerfSettings("mittel", true, true, "leicht", 3, 60, 350, "shield", 1073709733);
      } else {
         profile = new PerfSettings((String)null, false, false, (String)null, 0, 0, 0, "standard", 1073725439);
      }

      return profile;
   }

   /**
    * Asks UserManager whether the current user has unlocked credential-protected storage.
    */
   public static boolean isUserUnlocked2(Context context) {
      return context.getSystemService(UserManager.class).isUserUnlocked();
   }

   /**
    * Returns false and registers nothing when the decor view is not hardware accelerated;
    * otherwise it returns true, whether it created a delegator or joined an existing one.
    */
   public static boolean addFrameMetricsListener(Window window, Window.OnFrameMetricsAvailableListener listener) {
      window.getClass();
      listener.getClass();
      if (!window.getDecorView().isHardwareAccelerated()) {
         return false;
      } else {
         // One MetricsDelegator per window lives in the decor view's tag and holds the listener
         // list that frame metrics go to.
         MetricsDelegator delegator = (MetricsDelegator)window.getDecorView().getTag(R.id.metricsDelegator);
         if (delegator == null) {
            ArrayList listeners = Composables.mutableArrayListOf(new Window.OnFrameMetricsAvailableListener[]{listener});
            MetricsDelegator created = new MetricsDelegator(listeners);
            // The handler thread is started once and kept in a static field, so every window's
            // delegator reports on the same thread.
            if (MetricsDelegator.handler == null) {
               HandlerThread thread = new HandlerThread("FrameMetricsAggregator");
               thread.start();
               MetricsDelegator.handler = new Handler(thread.getLooper());
            }

            window.getDecorView().setTag(R.id.metricsDelegator, created);
            window.addOnFrameMetricsAvailableListener(created, MetricsDelegator.handler);
         } else {
            synchronized(delegator) {
               delegator.listeners.add(listener);
            }
         }

         return true;
      }
   }

   public static IntStream streamCodePoints(CharSequence sequence) {
      return sequence.codePoints();
   }

   public static String[] triggeredContentAuthorities(JobParameters parameters) {
      return parameters.getTriggeredContentAuthorities();
   }

   public static Uri[] triggeredContentUris(JobParameters parameters) {
      return parameters.getTriggeredContentUris();
   }

   /**
    * Reports the HDR types of display 0 joined with "/"; for example, types {2, 3} give
    * "HDR10/HLG", and any type outside 1 to 4 is labelled "HDR".
    */
   public static String describeHdrSupport(Context context) {
      context.getClass();
      Object service = context.getSystemService("display");
      service.getClass();
      DisplayManager displayManager = (DisplayManager)service;
      Display display = displayManager.getDisplay(0);
      if (display != null) {
         Display.HdrCapabilities hdrCapabilities;
         int[] hdrTypes;
         // Below API 24, or when the capabilities or the type array are null, the empty array
         // leads to "SDR".
         if (Build.VERSION.SDK_INT < 24 || (hdrCapabilities = display.getHdrCapabilities()) == null || (hdrTypes = hdrCapabilities.getSupportedHdrTypes()) == null) {
            hdrTypes = new int[0];
         }

         ArrayList labels = new ArrayList<>(hdrTypes.length);
         int count = hdrTypes.length;

         for (int i = 0; i < count; i++) {
            String label;
            switch(hdrTypes[i]) {
            case 1:
               label = "Dolby Vision";
               break;
            case 2:
               label = "HDR10";
               break;
            case 3:
               label = "HLG";
               break;
            case 4:
               label = "HDR10+";
               break;
            default:
               label = "HDR";
            }

            labels.add(label);
         }

         if (!labels.isEmpty()) {
            return CollectionUtils.joinToString(labels, "/", null, null, null, 62);
         }
      }

      // Reached when there is no display or no HDR type.
      return "SDR";
   }

   public static LocaleList localeListOf(Locale... elements) {
      return new LocaleList(elements);
   }

   public static LocaleList getLocales(Configuration conf) {
      return conf.getLocales();
   }

   /**
    * A value equal to EMPTY clears the hint locales to null instead of setting an empty list;
    * otherwise each entry's locale is copied in list order.
    */
   public static void setHintLocales(EditorInfo info, ReadOnlyLocaleList value) {
      if (Equality.isEqual(value, ReadOnlyLocaleList.EMPTY)) {
         info.hintLocales = null;
         return;
      }

      ArrayList locales = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(value, 10));
      for (LocaleEntry entry : (List<LocaleEntry>)value.list) {
         locales.add(entry.locale);
      }

      Locale[] array = (Locale[])locales.toArray(new Locale[0]);
      Locale[] copy = Arrays.copyOf(array, array.length);
      info.hintLocales = new LocaleList(copy);
   }

   public static IntStream streamChars(CharSequence sequence) {
      return sequence.chars();
   }

   /**
    * Unlike setHintLocales, an empty value is not special-cased; the view gets a LocaleList built
    * from zero entries.
    */
   public static void setTextLocales(android.widget.TextView view, ReadOnlyLocaleList value) {
      ArrayList locales = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(value, 10));
      for (LocaleEntry entry : (List<LocaleEntry>)value.list) {
         locales.add(entry.locale);
      }

      Locale[] array = (Locale[])locales.toArray(new Locale[0]);
      Locale[] copy = Arrays.copyOf(array, array.length);
      view.setTextLocales(new LocaleList(copy));
   }

   public static LocaleList defaultLocales() {
      return LocaleList.getDefault();
   }

   public static boolean notificationsEnabled(NotificationManager manager) {
      return manager.areNotificationsEnabled();
   }

   /** The device class the settings show as detected ("stick", "shield" or "standard"). */
   public static String deviceSummary(Context context) {
      return getDeviceClass(context);
   }

   /** The device's RAM as the settings show it, e.g. "2,0 GB RAM". */
   public static String memorySummary(Context context) {
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
      // Locale.GERMANY makes the decimal separator a comma, and %.1f rounds to one place, so 3.5
      // gives "3,5 GB RAM".
      return String.format(Locale.GERMANY, "%.1f GB RAM", memoryInfo.totalMem / 1.073741824E9);
   }

   // s5c (MultiSuspendLambda kind 0): the compatibility flag its text-input session checks; nothing sets it.
   public static boolean flag;
}
