/*
 * Holds parallel arrays of offsets, track-group fonts, weights and three-level int tables, plus
 * one fallback track group.
 */
package unnamed;

public final class FontFamilyIndex
{
    public final androidx.media3.exoplayer.source.TrackGroupArray[] fonts;
    public final androidx.media3.exoplayer.source.TrackGroupArray fallback;
    public final int[] offsets, weights;
    public final int[][][] tables;
    public final int size;
    
    public FontFamilyIndex(int[] offsets, androidx.media3.exoplayer.source.TrackGroupArray[] fonts, int[] weights, int[][][] tables, androidx.media3.exoplayer.source.TrackGroupArray fallback)
    {
        this.offsets = offsets;
        this.fonts = fonts;
        this.tables = tables;
        this.weights = weights;
        this.fallback = fallback;
        // size comes from offsets alone; the lengths of the other arrays are not checked against
        // it.
        size = offsets.length;
    }
}
