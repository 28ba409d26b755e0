package unnamed;

/** The scope a settings card's content runs in (ColumnScopeImpl) under the name SettingsSectionContent casts it to. */
public interface TvGridState {
}
