package unnamed;

/** Stands in for the UI toolkit: the composer under the name some screens take it by. */
public final class UiComposer extends Composer {
    public UiComposer(ComposeContentView owner) {
        super(owner);
    }

    // startup: skipToGroupEnd under the name TimerOptionsAction calls it by.
    public void skip() {
        skipToGroupEnd();
    }
}
