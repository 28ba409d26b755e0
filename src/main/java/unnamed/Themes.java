/*
 * Holds a one-entry immutable list: LocalColors.CURRENT's default value, cast to AppTheme; the
 * cast throws if that value is anything else.
 */
package unnamed;

import java.util.List;

/** The themes the settings offer: the dark theme that LocalColors provides. */
public final class Themes {
    public static final List<AppTheme> ALL = List.of((AppTheme) LocalColors.CURRENT.defaultValue);
}
