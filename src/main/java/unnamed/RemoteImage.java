/*
 * The url is not passed on. UiNode.Image gets a null source together with the description,
 * modifier, content scale and an alpha of 1.
 */
package unnamed;

/** Stands in for the UI toolkit's image loader composable: a logo by URL, drawn as a grey placeholder like every image of this stand-in. */
public final class RemoteImage {
    private RemoteImage() {
    }

    public static void show(String url, String description, UiModifier modifier, Object contentScale, Composer composer, int changed) {
        UiNode.Image(null, description, modifier, null, contentScale, 1f, composer, changed);
    }
}
