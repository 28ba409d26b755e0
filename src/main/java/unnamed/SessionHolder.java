package unnamed;

/** The Dispatcharr session the app keeps (Composables.sessionHolder); nothing in the first commit reads it yet. */
public final class SessionHolder {
}
