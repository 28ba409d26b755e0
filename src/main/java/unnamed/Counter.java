package unnamed;

/* Stand-in: a counter that is read (SwitchTask kind 6 fires its trigger at zero); which library class it stood for can't be told. */
public abstract class Counter {
    public abstract int get();
}
