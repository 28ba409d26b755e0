package unnamed;

/** Stands in for the UI toolkit: the empty-slot sentinel's type (Marker.EMPTY) under the name SettingsScreenLambda2 reads it by. */
public interface EmptyValue {
}
