package unnamed;

/** A constant of the layout stand-in under the name SettingsSectionContent takes it by: the empty slot (EmptyMarker) or the column's top arrangement (Marker.INSTANCE). */
public interface SharedConstant {
}
