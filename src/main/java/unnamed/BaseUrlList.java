package unnamed;

/* Stand-in: the list of media3 DASH BaseUrls that SegmentedChronology is given. */
public final class BaseUrlList extends java.util.ArrayList {
}
