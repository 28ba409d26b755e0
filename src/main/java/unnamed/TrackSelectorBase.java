package unnamed;

/* Stand-in: the type of PlayerFactory's trackSelector slot (ExoPlayer.Builder's); nothing reads it. */
public class TrackSelectorBase {
}
