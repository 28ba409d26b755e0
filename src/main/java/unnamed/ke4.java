package unnamed;

/** The empty-slot sentinel's type (EmptyMarker) under the short name some settings files read it by. */
public interface ke4 {
}
