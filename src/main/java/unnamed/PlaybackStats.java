/*
 * Immutable snapshot of playback statistics: codecs, resolution, frame rates, HDR label, decoders,
 * bitrate, dropped-frame count and a tunneling flag. The constructor also copies several of these
 * into second fields under other names. Equality, hashing and toString use only the first eleven
 * fields.
 */
package unnamed;

public final class PlaybackStats {
    public final String videoCodec;
    public final String resolution;
    public final float frameRate;
    public final String hdr;
    public final String videoDecoder;
    public final String audioCodec;
    public final String audioDecoder;
    public final int bitrateKbps;
    public final float renderedFps;
    public final int dropped;
    public final boolean tunneled;

    public PlaybackStats(String videoCodec, String resolution, float frameRate, String hdr, String videoDecoder, String audioCodec,
            String audioDecoder, int bitrateKbps, float renderedFps, int dropped, boolean tunneled) {
        // Only the two decoder strings are null-checked here; getClass throws NullPointerException
        // before any field is set. equals still dereferences videoCodec, resolution, hdr and
        // audioCodec, and hashCode dereferences videoCodec.
        videoDecoder.getClass();
        audioDecoder.getClass();
        this.videoCodec = videoCodec;
        this.resolution = resolution;
        this.frameRate = frameRate;
        this.hdr = hdr;
        this.videoDecoder = videoDecoder;
        this.audioCodec = audioCodec;
        this.audioDecoder = audioDecoder;
        this.bitrateKbps = bitrateKbps;
        this.renderedFps = renderedFps;
        this.dropped = dropped;
        this.tunneled = tunneled;
        // container takes hdr, decoder takes the video decoder and audioFormat takes the audio
        // decoder, while the remaining four copy their same-meaning fields. Because every field is
        // final, the copies can never drift apart from the values they copy.
        this.container = hdr;
        this.renderFps = renderedFps;
        this.droppedFrames = dropped;
        this.decoder = videoDecoder;
        this.audioFormat = audioDecoder;
        this.tunneling = tunneled;
        this.bandwidthKbps = bitrateKbps;
    }

    // The names the player's statistics overlay (PlayerScreens.StatsOverlay) reads them by.
    public final String container, decoder, audioFormat;
    public final float renderFps;
    public final int droppedFrames;
    public final boolean tunneling;
    /** settings (MemoryBufferTuner): the measured download rate (UpdateTask's kbit/s) under this name. */
    public final int bandwidthKbps;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlaybackStats) {
                PlaybackStats other = (PlaybackStats) o;
                // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from
                // -0.0. The decoder strings go through ObjectUtils.areEqual, while the other
                // strings call equals directly.
                if (videoCodec.equals(other.videoCodec) && resolution.equals(other.resolution)
                        && Float.compare(frameRate, other.frameRate) == 0 && hdr.equals(other.hdr)
                        && ObjectUtils.areEqual(videoDecoder, other.videoDecoder) && audioCodec.equals(other.audioCodec)
                        && ObjectUtils.areEqual(audioDecoder, other.audioDecoder) && bitrateKbps == other.bitrateKbps
                        && Float.compare(renderedFps, other.renderedFps) == 0 && dropped == other.dropped
                        && tunneled == other.tunneled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each HashCodes.combine call takes the running value, the multiplier 31 and one field.
        // The int fields are added directly, and the boolean contributes 1231 or 1237, the same
        // values Boolean.hashCode uses.
        int partial = HashCodes.combine(videoCodec.hashCode() * 31, 31, resolution);
        int withBitrate = (HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(
                HashCodes.combine(partial, 31, frameRate), 31, hdr), 31, videoDecoder), 31, audioCodec), 31, audioDecoder)
                + bitrateKbps) * 31;
        return (HashCodes.combine(withBitrate, 31, renderedFps) + dropped) * 31 + (tunneled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The output has the form PlaybackStats(videoCodec=..., ..., tunneled=...) and lists only
        // the eleven original fields, leaving out the copies.
        StringBuilder builder = new StringBuilder("PlaybackStats(videoCodec=").append(videoCodec).append(", resolution=").append(resolution)
                .append(", frameRate=");
        builder.append(frameRate);
        builder.append(", hdr=");
        builder.append(hdr);
        builder.append(", videoDecoder=");
        builder.append(videoDecoder).append(", audioCodec=").append(audioCodec).append(", audioDecoder=");
        return builder.append(audioDecoder).append(", bitrateKbps=").append(bitrateKbps).append(", renderedFps=")
                .append(renderedFps).append(", dropped=").append(dropped).append(", tunneled=").append(tunneled).append(")")
                .toString();
    }
}
