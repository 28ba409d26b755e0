package unnamed;

/** A state the code writes and composition follows (MutableState, a MutableStateFlow) under the name SettingsSectionContent reads it by. */
public interface MutableValue {
}
