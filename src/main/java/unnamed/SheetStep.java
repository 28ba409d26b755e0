package unnamed;

/**
 * The channel management's question before a group is deleted (ScreenSetup), copied from the
 * grab-bag SwitchTask2 (kind 14), which doesn't compile yet. The other menu steps run SwitchTask
 * kinds 1-4.
 */
public final class SheetStep implements Action {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public SheetStep(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Argument argument = (Argument) first;
        ((MutableState3) third).setValue(new ConfirmSelection("Gruppe \u201e" + ((Payload) argument).value
                + "\u201c l\u00f6schen? Die Sender kehren in ihre urspr\u00fcnglichen Gruppen zur\u00fcck.", new CommandAction((PlayerViewModel) second, argument, (byte) 2)));
        return UnitObject.UNIT;
    }
}
