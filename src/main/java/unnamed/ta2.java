package unnamed;

/** A modifier (UiModifier) under the short name some settings files take it by; UiModifier implements it. */
public interface ta2 {
}
