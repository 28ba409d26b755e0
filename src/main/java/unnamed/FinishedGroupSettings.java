/*
 * Holds a fixed list of language code and label pairs offered for audio and subtitle tracks.
 */
package unnamed;

import java.util.List;

/**
 * The languages offered for audio and subtitles, under the name SettingsScreenContent reads them by.
 * The same list stands in ScreenSetup (languageOptions), which is not in the build yet.
 */
public final class FinishedGroupSettings {
    /**
     * The list order is the order a reader shows. Each yo2 pairs a two-letter language code with
     * its German display label.
     */
    public static final List languageOptions = Composables.listOf(new yo2[]{new yo2("de", "Deutsch"), new yo2("en", "Englisch"), new yo2("fr", "Französisch"),
            new yo2("it", "Italienisch"), new yo2("es", "Spanisch"), new yo2("tr", "Türkisch"), new yo2("pl", "Polnisch"), new yo2("nl", "Niederländisch")});

    private FinishedGroupSettings() {
    }
}
