/*
 * Holds one java.util.Locale, fixed at construction, with no conversion or checks.
 */
package unnamed;

import java.util.Locale;

/** A locale as the toolkit's locale lists hold it (Compose's intl Locale): the platform locale it wraps. */
public final class LocaleEntry {
    public final Locale locale;

    public LocaleEntry(Locale locale) {
        this.locale = locale;
    }
}
