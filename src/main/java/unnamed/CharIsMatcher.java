/*
 * A Guava CharMatcher that accepts one fixed char and describes itself with that char written as a
 * backslash-u escape.
 */
package unnamed;

public final class CharIsMatcher extends com.google.common.base.CharMatcher {
    public final char target;

    public CharIsMatcher(char c) {
        this.target = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.target;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CharMatcher.is('");
        char[] cArr = new char[6];
        cArr[0] = '\\';
        cArr[1] = 'u';
        cArr[2] = 0;
        cArr[3] = 0;
        cArr[4] = 0;
        cArr[5] = 0;
        char c = this.target;
        // Four hex digits, lowest nibble written last.
        for (int i = 3; i >= 0; i--) {
            cArr[i + 2] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        return sb.append(String.copyValueOf(cArr)).append("')").toString();
    }
}
