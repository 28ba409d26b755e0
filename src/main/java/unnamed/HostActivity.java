package unnamed;

/** The activity that hosts the player, as PlaybackLocals.HOST carries it. */
public interface HostActivity {
}
