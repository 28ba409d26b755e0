package unnamed;

/** Stand-in: the scope a content block gets (TimerOptionsAction kind 0 only checks it is there). */
public interface ContentScope {
}
