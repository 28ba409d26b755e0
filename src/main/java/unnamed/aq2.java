package unnamed;

/** The password mask of a text field (PasswordMask) under the short name some settings files build it by. */
public final class aq2 {
}
