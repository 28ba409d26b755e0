package unnamed;

/*
 * Stand-in: names that pieces of the first commit which nothing calls (ResultProvider, ErrorWrapper,
 * ItemFactory, ObservableBox, IndexedPair, Placeholder, SharedSingleton, StyleSpec) use only as
 * types, with no member; which library class each stood for can't be told from them. Empty
 * declarations, so that those pieces compile.
 */
interface ProviderRequest {}
class ErrorSource {}
interface ItemRequest {}
interface TaskFuture {}
class ObservableValue {}
class SourceRef {}
class PendingJob {}
class BaseNode {}
class BaseSingleton {}
class TextShadow {}

/* The composable item content that ComposableWrapper (a lazy list item's restart lambda) calls. */
interface IndexedContent {
    void render(int index, Object item, Composer composer, int changed);
}
