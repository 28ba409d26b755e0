/*
 * Immutable value that pairs a numeric id with a URL; equality and hashing use both fields, so
 * equal pairs collapse in sets and map keys.
 */
package unnamed;

public final class ChannelRef {
    public final long id;
    public final String url;

    public ChannelRef(long id, String url) {
        // Dereferences url so that a null URL fails here with NullPointerException rather than
        // later in hashCode.
        url.getClass();
        this.id = id;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelRef)) {
            return false;
        }
        ChannelRef channelRef = (ChannelRef) obj;
        if (this.id != channelRef.id) {
            return false;
        }
        if (!Equality.areEqual(this.url, channelRef.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its halves, as Long.hashCode does, then mixes
        // it with the URL hash.
        return this.url.hashCode() + ((int) (this.id ^ (this.id >>> 32))) * 31;
    }

    @Override
    public final String toString() {
        return "IdUrl(id=" + this.id + ", url=" + this.url + ")";
    }
}
