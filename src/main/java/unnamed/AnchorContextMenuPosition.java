/*
 * Computes where a context menu opens from an anchor's stored coordinates. getAnchorOffset maps
 * the fixed offset from the anchor's local space through window space into the given coordinates,
 * and getContextMenuOffset wraps that result with a zero second component. getAnchorProvider
 * derives a provider from the same anchor holder.
 */
package unnamed;

public final class AnchorContextMenuPosition implements ContextMenuPositionProvider {
    public final MenuAnchorState anchorHolder;
    public final long offset;

    public AnchorContextMenuPosition(MenuAnchorState anchorHolder, long offset) {
        this.anchorHolder = anchorHolder;
        this.offset = offset;
    }

    @Override
    public final long getAnchorOffset(Coordinates density) {
        Coordinates value = (Coordinates) this.anchorHolder.anchorCoordinates.getValue();
        if (value != null) {
            // An anchor that has coordinates but is detached yields 0 without any conversion.
            if (!value.isAttached()) {
                return 0L;
            }
            return density.fromWindow(value.toWindow(this.offset));
        }
        // Coordinates are still null here, meaning no anchor was recorded yet; the error is
        // logged, fail() is called, and 0 is returned if that call comes back.
        Logger.error("Tried to open context menu before the anchor was placed.");
        SuspendHelpers.fail();
        return 0L;
    }

    @Override
    public final MenuAnchorProvider getAnchorProvider() {
        return CursorUtil.providerFor(this.anchorHolder);
    }

    @Override
    public final MenuRect getContextMenuOffset(Coordinates density) {
        return MenuRects.of(this.getAnchorOffset(density), 0L);
    }
}
