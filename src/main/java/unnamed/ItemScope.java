package unnamed;

/** Stand-in: a lazy list item's scope; the UI stand-in's LazyScope passes itself as one. */
public interface ItemScope {
}
