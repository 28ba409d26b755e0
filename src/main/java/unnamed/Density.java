package unnamed;

/* Stand-in: the screen density that PathTracker and ResultPacking hand on (Compose's Density, whose methods are name-mangled and can't be called from Java); only a type here. */
public interface Density {}
