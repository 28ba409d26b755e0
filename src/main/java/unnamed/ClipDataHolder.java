package unnamed;

import android.content.ClipData;

/* Data container for holding clip data */
public final class ClipDataHolder {
    /**
     * Holds the clip data exactly as it was passed in.
     */
    public final ClipData clipData;

    public ClipDataHolder(ClipData clip) {
        this.clipData = clip;
    }
}
