package unnamed;

/** A node setter (NodeSetter) under the short name some settings files take it by; NodeSetter implements it. */
public interface c10 {
}
