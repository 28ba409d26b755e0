package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.List;

/** Decoder choice: whether software decoding is preferred ("auto" with auto-tuning), and the codec order that prefers it. */
public final class FeatureFlags {
    public static volatile boolean softwareDecodingPreferred;

    /** The decoders for a type with the software ones first. */
    public static List<MediaCodecInfo> softwareFirst(String mimeType, boolean secure, boolean tunneling) throws MediaCodecUtil.DecoderQueryException {
        List<MediaCodecInfo> infos = new ArrayList<>(MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, secure, tunneling));
        infos.sort((a, b) -> Boolean.compare(a.hardwareAccelerated, b.hardwareAccelerated));
        return infos;
    }
}
