/*
 * Immutable key that pairs a Resources.Theme with an int id. Two keys are equal when
 * Equality.areEqual accepts their themes and the ids match. hashCode combines both as theme hash
 * times 31 plus id, and toString prints them as Key(theme=..., id=...).
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey {

    public final Resources.Theme theme;
    public final int themeId;

    public ThemeKey(Resources.Theme theme, int themeId) {
        this.theme = theme;
        this.themeId = themeId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null.
        if (!(other instanceof ThemeKey)) {
            return false;
        }

        ThemeKey otherKey = (ThemeKey) other;
        if (!Equality.areEqual(this.theme, otherKey.theme)) {
            return false;
        }
        return this.themeId == otherKey.themeId;
    }

    @Override
    public final int hashCode() {
        // For a theme hash of 2 and id 5 this gives 67; a null theme throws NullPointerException
        // here.
        return this.themeId + (this.theme.hashCode() * 31);
    }


    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Key(theme=");
        builder.append(this.theme);
        builder.append(", id=");
        builder.append(this.themeId);
        builder.append(")");
        return builder.toString();
    }

}
