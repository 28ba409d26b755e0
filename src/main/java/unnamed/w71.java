package unnamed;

/** A function without arguments (Kotlin's Function0; a click handler, ClickAction) under the short name some settings files cast it to. */
public interface w71 extends ClickAction {
}
