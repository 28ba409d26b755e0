/*
 * Two-argument composable callback whose kind byte picks the action. Kind 0 renders the target
 * holder's content with the argument as style; any other kind shows the target settings content in
 * the argument's scope. Both paths skip the group when the composer declines.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalAction implements BinaryFunction {

    /**
     * 0 selects the content renderer; every other value selects the settings content.
     */
    public final byte kind;

    public final Object target;

    public final Object argument;

    public ConditionalAction(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte b = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        boolean z = false;
        switch (b) {
            case 0:
                Composer c = (Composer) p0;
                int i = ((Number) p1).intValue();
                if (c.shouldExecute(i & 1, (i & 3) != 2)) {
                    ContentRenderer.render(((ContentHolder) obj2).content, (ContentStyle) obj, c, 0);
                } else {
                    c.skipToGroupEnd();
                }

                break;
            default:
                Composer c2 = (Composer) p0;
                int i2 = ((Number) p1).intValue();
                // The conditional reduces to the same test as in kind 0, because z stays false.
                if (c2.shouldExecute(i2 & 1, (i2 & 3) != 2? true : z)) {
                    ((SettingsContent) obj2).show((SettingsScope) obj, c2, 6);
                } else {
                    c2.skipToGroupEnd();
                }
        }

        return Unit.INSTANCE;
    }
}
