package unnamed;

/* Stand-in: a Compose mutable state (the UI stand-in's MutableStateValue) under the name some files use. */
public interface MutableValueState extends MutableStateValue {}
