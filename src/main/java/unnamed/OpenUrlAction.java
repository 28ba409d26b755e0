/*
 * Click action that passes its stored url to the UriOpener each time it runs and returns Unit; the
 * view model and kind are held but invoke reads neither.
 */
package unnamed;

/** Kind 8: the now-playing panel's link opens the stream's page in the browser. */
public final class OpenUrlAction implements Action {
    public final PlayerViewModel viewModel;
    public final UriOpener uriOpener;
    public final String url;
    public final byte kind;

    public OpenUrlAction(PlayerViewModel viewModel, UriOpener uriOpener, String url, byte kind) {
        this.viewModel = viewModel;
        this.uriOpener = uriOpener;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        uriOpener.openUri(url);
        return UnitObject.UNIT;
    }
}
