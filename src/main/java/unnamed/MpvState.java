package unnamed;

/** The libmpv engine's surface state, which the video surface draws when the engine is "mpv"; no libmpv runs here, so the view model holds none. */
public final class MpvState {
}
