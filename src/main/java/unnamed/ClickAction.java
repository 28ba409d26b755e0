package unnamed;

/** A click or dismiss handler without arguments (Action, Kotlin's Function0) under the name some screens take it by. */
public interface ClickAction extends Action {
}
