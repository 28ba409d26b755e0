/*
 * Value object recording an import run: channel and programme counts, two long durations and an
 * optional EPG error message. Equality, hashing and the text form all cover the same five fields.
 */
package unnamed;

public final class LoadResult {
    public final int channels;
    public final int programmes;
    public final long channelMs;
    public final long epgMs;
    public final String epgError;

    public LoadResult(int channels, int programmes, long channelMs, long epgMs, String epgError) {
        this.channels = channels;
        this.programmes = programmes;
        this.channelMs = channelMs;
        this.epgMs = epgMs;
        this.epgError = epgError;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadResult)) return false;

        LoadResult perceptionDetail = (LoadResult) other;
        if (channels != perceptionDetail.channels) return false;
        if (programmes != perceptionDetail.programmes) return false;
        if (channelMs != perceptionDetail.channelMs) return false;
        if (epgMs != perceptionDetail.epgMs) return false;
        if (!ObjectUtils.areEqual(epgError, perceptionDetail.epgError)) return false;
        return true;
    }

    public final int hashCode() {
        // Standard 31-multiplier hash over the fields in declaration order; each long is folded by
        // XOR of its high and low halves, and a null epgError adds 0.
        int result = channels;
        result = result * 31 + programmes;
        result = result * 31;
        result += (int) (channelMs ^ (channelMs >>> 32));
        result = result * 31;
        result += (int) (epgMs ^ (epgMs >>> 32));
        result = result * 31;
        if (epgError == null) {
            return result + 0;
        } else {
            return result + epgError.hashCode();
        }
    }

    public final String toString() {
        // The text starts with ImportResult and lists each field as name=value.
        StringBuilder sb = new StringBuilder("ImportResult(channels=").append(channels).append(", programmes=").append(programmes).append(", channelMs=");
        sb.append(channelMs);
        sb.append(", epgMs=");
        sb.append(epgMs);
        sb.append(", epgError=");
        return sb.append(epgError).append(")").toString();
    }
}
