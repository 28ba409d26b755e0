package unnamed;

/** A layout measure policy (ColumnPolicy) under the name SettingsSectionContent2 takes it by; ColumnPolicy implements it. */
public interface LayoutPolicy {
}
