/*
 * Three fixed scale modes. Fit is the same object as FIT, so the two names compare equal by
 * reference.
 */
package unnamed;

/** Stands in for the UI toolkit: how an image fills its box (this stand-in draws images as placeholders and keeps the value only). */
public final class ContentScales {
    public static final ScaleMode FIT = new ScaleMode("fit"), Fit = FIT, CROP = new ScaleMode("crop");

    private ContentScales() {
    }
}
