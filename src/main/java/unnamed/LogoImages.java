/*
 * Passes every argument unchanged to RemoteImage.show, so channel logos load and draw exactly as
 * RemoteImage does it.
 */
package unnamed;

/** Stands in for the UI toolkit: an image loaded from a URL (RemoteImage) under the name the channel rows call it by. */
public final class LogoImages {
    private LogoImages() {
    }

    public static void AsyncImage(String url, String description, UiModifier modifier, Object contentScale, Composer composer, int changed) {
        RemoteImage.show(url, description, modifier, contentScale, composer, changed);
    }
}
