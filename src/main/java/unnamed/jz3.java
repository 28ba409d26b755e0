/*
 * Abstract period and window lookups under short names. f and m also take a caller's hz3 or iz3
 * record along with the index, and the counts from h and o bound those indexes.
 */
package unnamed;

/* Stand-in: media3's Timeline under the shrunk name SinglePeriodTimeline extends (getPeriod f, getPeriodCount h,
   getWindow m, getWindowCount o, getIndexOfPeriod b, getUidOfPeriod l). */
public abstract class jz3 {
    public abstract hz3 f(int periodIndex, hz3 period, boolean setIds);

    public abstract int h();

    public abstract iz3 m(int windowIndex, iz3 window, long defaultPositionProjectionUs);

    public abstract int o();

    public abstract int b(Object uid);

    public abstract Object l(int periodIndex);
}
