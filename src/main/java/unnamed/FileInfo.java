/*
 * Holds four public connection strings, all null until a caller assigns them; nothing here checks
 * them.
 */
package unnamed;

/**
 * Stand-in (services2): the settings as TvScreensKt.showPlaybackStatus reads them, its connection fields;
 * the first commit holds no other member of it. The build's settings are PerfSettings.
 */
public final class FileInfo {
    public String endpoint, login, credential, server;
}
