/*
 * Single-argument callback whose kind byte chooses the app-state setting that receives the value.
 * The targets are aspect ratio, sort order, several named preferences, sleep timer, recent-item
 * limit and a flag state. The y71 method a and invoke run the same switch, and every branch
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class PreferenceUpdater implements ContentSlot, y71 {
    public final byte kind;
    public final PlayerViewModel appState;

    public PreferenceUpdater(PlayerViewModel appState, byte b) {
        this.kind = b;
        this.appState = appState;
    }

    // the body under the name y71 gives it.
    @Override
    public Object a(Object value) {
        return invoke(value);
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // Each cycleAspectRatio call steps the ratio once, and the loop stops at the first
                // match. A value that is already current causes no change, and the value must be
                // one the cycle reaches.
                while (!ObjectUtils.areEqual(this.appState.getAspectRatio().getValue(), str)) {
                    this.appState.cycleAspectRatio();
                }
                return unit;
            case 1:
                String str2 = (String) obj;
                // The sort string is checked with the name "sort" before it is written to the
                // sort-order state.
                ArgumentChecks.INSTANCE.check(str2, "sort");
                this.appState.getSortOrder().setValue(str2);
                return unit;
            case 2:
                ((Boolean) obj).booleanValue();
                // Boolean branches re-box the unboxed value and store it under a named preference
                // key.
                this.appState.setPref(Boolean.valueOf(((Boolean) obj).booleanValue()), "epgCompact");
                return unit;
            case 3:
                ((Boolean) obj).booleanValue();
                this.appState.setPref(Boolean.valueOf(((Boolean) obj).booleanValue()), "epgHideLogos");
                return unit;
            case 4:
                String str3 = (String) obj;
                this.appState.setPref(str3, "prefAudio");
                return unit;
            case 5:
                String str4 = (String) obj;
                this.appState.setPref(str4, "prefSub");
                return unit;
            case 6:
                String str5 = (String) obj;
                // The string is parsed as a decimal int, so a non-numeric value throws
                // NumberFormatException before any setter runs.
                this.appState.setSleepTimer(Integer.parseInt(str5));
                return unit;
            case 7:
                String str6 = (String) obj;
                this.appState.setRecentMax(Integer.parseInt(str6));
                return unit;
            case 8:
                ((Boolean) obj).booleanValue();
                this.appState.setPref(Boolean.valueOf(((Boolean) obj).booleanValue()), "loudness");
                return unit;
            case 9:
                String str7 = (String) obj;
                // listRefreshH is stored as a parsed Integer through setPref, while the other
                // numeric strings go through their own setters.
                this.appState.setPref(Integer.valueOf(Integer.parseInt(str7)), "listRefreshH");
                return unit;
            case 10:
                ((Boolean) obj).booleanValue();
                this.appState.setPref(Boolean.valueOf(((Boolean) obj).booleanValue()), "nightly");
                return unit;
            default:
                ((Boolean) obj).booleanValue();
                // Every kind above 10 lands here and writes the Boolean straight into flagState,
                // not into a named preference.
                this.appState.flagState.setValue((Boolean) obj);
                return unit;
        }
    }
}
