package unnamed;

/** The text fields' labels (ComposableLambdas) under the short names some settings files read them by: h the user name, i the password. */
public final class mo {
    public static final ComposableBlock h = ComposableLambdas.usernameLabel, i = ComposableLambdas.passwordLabel;

    private mo() {
    }
}
