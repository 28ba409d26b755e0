/*
 * Returns one U+2022 bullet per UTF-16 char of the text, so "abc" gives three bullets, "" stays
 * empty and a surrogate pair gives two.
 */
package unnamed;

/** Stands in for the UI toolkit: the password transformation: every character is shown as a bullet. */
public final class PasswordMask {
    public String mask(String text) {
        return new String(new char[text.length()]).replace('\0', '\u2022');
    }
}
