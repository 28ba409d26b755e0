/*
 * Carries a label, tag, flag and code into a composable call. invoke casts its first argument to a
 * Composer, derives flags from the code with its lowest bit set, passes everything to
 * TrustResult.show and returns Unit.
 */
package unnamed;

public final class StateCallback implements SuspendFunction2 {

    public final String label;
    public final boolean flag;
    public final String tag;
    public final short code;


    public StateCallback(int code, String label, String tag, boolean flag) {
        this.label = label;
        this.flag = flag;
        this.tag = tag;
        // The value is narrowed to short, so only the low 16 bits of code are kept.
        this.code = (short) code;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set before conversion, so code 6 becomes 7.
        int flags = FlowUtils.toFlags(this.code | 1);
        TrustResult.show(this.label, this.flag, this.tag, composer, flags);
        return UnitObject.UNIT;
    }

}
