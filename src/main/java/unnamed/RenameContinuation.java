package unnamed;

public final class RenameContinuation extends SuspendBody implements PairFunction {
    public final String name;
    public final PlayerViewModel viewModel;
    public final Channel channel;
    public final byte kind;

    @Override
    public final Object invokeWith(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope taskScope = (kotlinx.coroutines.CoroutineScope) scope;
        Completion owner = (Completion) completion;
        Completion copy;
        // Both kinds run a fresh copy bound to the given completion, passing UNIT as the resumed
        // value.
        switch (this.kind) {
            case 0: {
                copy = this.createCopy(owner, taskScope);
                ((RenameContinuation)copy).runSuspend(UnitObject.UNIT);
                return UnitObject.UNIT;
            }
            default: {
                copy = this.createCopy(owner, taskScope);
                ((RenameContinuation)copy).runSuspend(UnitObject.UNIT);
                return UnitObject.UNIT;
            }
        }
    }

    @Override
    public final Completion createCopy(Completion ownerContinuation, Object object) {
        switch (this.kind) {
            default: {
                // The copy keeps this instance's kind, so the resumed body runs the same branch.
                return new RenameContinuation(this.name, this.viewModel, this.channel, ownerContinuation, (byte)1);
            }
            case 0: 
        }
        return new RenameContinuation(this.name, this.viewModel, this.channel, ownerContinuation, (byte)0);
    }

    @Override
    public final Object runSuspend(Object object) {
        switch (this.kind) {
            case 0: {
                // A failed result is rethrown here before any edit is made.
                ResultKt.throwOnFailure(object);
                String trimmedName = HexKt.trim(this.name).toString();
                this.viewModel.editChannel(this.channel, new ChannelOverrideEdit(trimmedName, (byte)2));
                // A blank name still goes through editChannel, but no override is saved, so
                // removal only takes effect after the next refresh, as the status text says.
                if (!HexKt.isBlank(trimmedName)) {
                    // Only the name changes; the existing tvg id is saved along with it.
                    this.viewModel.dao.saveOverride(this.channel.id, trimmedName, this.channel.tvgId);
                }
                MutableState2 statusState = this.viewModel.statusState;
                String success = HexKt.isBlank((String)trimmedName) ? "Eigener Name entfernt (gilt ab dem nächsten Aktualisieren)." : FloatUtils.concat("Umbenannt in \u201e", trimmedName, "\u201c.");
                statusState.getClass();
                statusState.updateState(null, success);
                return UnitObject.UNIT;
            }
            case 1: 
        }
        // Kind 1 changes the tvg id instead of the name and keeps the current channel name in the
        // override.
        ResultKt.throwOnFailure(object);
        String newTvgId = HexKt.trim(this.name).toString();
        this.viewModel.editChannel(this.channel, new ChannelOverrideEdit(newTvgId, (byte)3));
        if (!HexKt.isBlank(newTvgId)) {
            this.viewModel.dao.saveOverride(this.channel.id, this.channel.name, newTvgId);
        }
        // The recent cache is cleared and the EPG version is bumped by one, so views keyed on that
        // version reload program data for the new id.
        this.viewModel.recentCache.clear();
        MutableState2 epgVersion = this.viewModel.epgVersionState;
        Integer incremented = ((Number)epgVersion.getValue()).intValue() + 1;
        epgVersion.updateState(null, incremented);
        MutableState2 statusState = this.viewModel.statusState;
        String status = HexKt.isBlank((String)newTvgId) ? "Eigene EPG-ID entfernt (gilt ab dem nächsten Aktualisieren)." : FloatUtils.concat("EPG-ID \u201e", newTvgId, "\u201c gesetzt. Fehlt sie im bisherigen EPG, bitte Quelle aktualisieren.");
        statusState.getClass();
        statusState.updateState(null, status);
        return UnitObject.UNIT;
    }

    public RenameContinuation(String name, PlayerViewModel playerViewModel, Channel channel, Completion completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.name = name;
        this.viewModel = playerViewModel;
        this.channel = channel;
    }
}
