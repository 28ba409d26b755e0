package unnamed;

/**
 * The channel management's steps between its menus (ScreenSetup), copied from the grab-bags
 * SwitchTask (kinds 1-4) and SwitchTask2 (kind 14), which don't compile yet: 1 back leaves the
 * move mode, else closes the screen; 2 a new group for the channel being moved; 3 "Ja" of a
 * question; 4 renaming a group; 14 the question before a group is deleted.
 */
public final class SheetStep implements Action {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public SheetStep(Object first, Object second, byte kind) {
        this(first, second, null, kind);
    }

    public SheetStep(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1: {
                MutableState3 state = (MutableState3) second;
                if (state.getValue() != null) {
                    state.setValue(null);
                } else {
                    ((Action) first).invoke();
                }
                break;
            }
            case 2:
                ((MutableState3) second).setValue(new NewGroupSelection(((MoveSelection) first).channel));
                break;
            case 3:
                ((ConfirmSelection) first).onConfirm.invoke();
                ((Action) second).invoke();
                break;
            case 4:
                ((MutableState3) second).setValue(new RenameGroupSelection(((Payload) first).value));
                break;
            default: {
                Argument argument = (Argument) first;
                ((MutableState3) third).setValue(new ConfirmSelection("Gruppe \u201e" + ((Payload) argument).value
                        + "\u201c l\u00f6schen? Die Sender kehren in ihre urspr\u00fcnglichen Gruppen zur\u00fcck.", new CommandAction((PlayerViewModel) second, argument, (byte) 2)));
            }
        }
        return UnitObject.UNIT;
    }
}
