/*
 * Immutable playlist record with an id, name, type, url, username, password, EPG url and an update
 * timestamp. The shorter constructor sets id and timestamp to 0 and uses a bit mask to put empty
 * strings in place of omitted optional fields. copyWithUpdatedAt builds a new record that differs
 * only in its timestamp. Equality, hashing and the string form cover all eight fields.
 */
package unnamed;

import java.util.Objects;

public final class Playlist {
    public final long id;
    public final String name;
    public final String type;
    public final String url;
    public final String username;
    public final String password;
    public final String epgUrl;
    public final long updatedAt;

    public Playlist(long j, String str, String str2, String str3, String str4, String str5, String str6, long j2) {
        this.id = j;
        this.name = str;
        this.type = str2;
        this.url = str3;
        this.username = str4;
        this.password = str5;
        this.epgUrl = str6;
        this.updatedAt = j2;
    }

    public Playlist(String str, String str2, String str3, String str4, String str5, String str6, int i) {
        // Mask bits 16, 32 and 64 replace username, password and EPG url with empty strings. For
        // example, mask 112 keeps name, type and url, blanks the other three strings, and sets id
        // and updatedAt to 0.
        this(0L, str, str2, str3, (i & 16) != 0 ? "" : str4, (i & 32) != 0 ? "" : str5, (i & 64) != 0 ? "" : str6, 0L);
    }

    public static Playlist copyWithUpdatedAt(Playlist playlist, long updatedAt) {
        // Every other field is passed through unchanged into a new object, so the original record
        // is not modified.
        return new Playlist(playlist.id, playlist.name, playlist.type, playlist.url, playlist.username, playlist.password, playlist.epgUrl, updatedAt);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Playlist)) {
            return false;
        }
        Playlist playlist = (Playlist) obj;
        // The two longs compare with != and the six strings with Objects.equals, so two null
        // strings count as equal.
        if (this.id != playlist.id || !Objects.equals(this.name, playlist.name) || !Objects.equals(this.type, playlist.type) || !Objects.equals(this.url, playlist.url) || !Objects.equals(this.username, playlist.username) || !Objects.equals(this.password, playlist.password) || !Objects.equals(this.epgUrl, playlist.epgUrl) || this.updatedAt != playlist.updatedAt) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long j = this.id;
        // The id's two 32-bit halves are XOR-folded into an int and multiplied by 31. Each string
        // is then mixed in, in declaration order, and updatedAt is added last with no further
        // multiply.
        int f = mixHash(mixHash(mixHash(mixHash(mixHash(mixHash(((int) (j ^ (j >>> 32))) * 31, 31, this.name), 31, this.type), 31, this.url), 31, this.username), 31, this.password), 31, this.epgUrl);
        long j2 = this.updatedAt;
        return f + ((int) (j2 ^ (j2 >>> 32)));
    }

    /** One step of the field-by-field hash: (hash + value's hash) * multiplier. */
    private static int mixHash(int hash, int multiplier, String value) {
        // Requires a non-null value, because a null field makes value.hashCode() throw
        // NullPointerException. For example, mixHash(0, 31, "a") gives (0 + 97) * 31 = 3007.
        return (hash + value.hashCode()) * multiplier;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Playlist(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", epgUrl=");
        sb.append(this.epgUrl);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(")");
        return sb.toString();
    }
}
