package unnamed;

/* Pointer input scope that also provides density */
public interface PointerScope extends androidx.compose.ui.unit.Density {}
