/*
 * The field h and the method h share a name, which Java allows: mo.h reads the label, while
 * mo.h(x) calls the method.
 */
package unnamed;

/** The text fields' labels (ComposableLambdas) under the short names some settings files read them by: h the user name, i the password. */
public final class mo {
    public static final ComposableBlock h = ComposableLambdas.usernameLabel, i = ComposableLambdas.passwordLabel;

    private mo() {
    }

    /** RowMapper kind 3's call: its body is not in the first commit. */
    public static Object h(Object value) {
        throw new UnsupportedOperationException("mo.h is not in the first commit");
    }
}
