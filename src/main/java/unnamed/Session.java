package unnamed;

/** What IntroScreen opens the search for: a search request (SearchRequest) of the view model. */
public interface Session {
}
