package unnamed;

/** An alignment (AlignmentBias) under the name SettingsSectionContent takes it by. */
public interface HorizontalAlignment {
}
