/*
 * Fills int tables indexed by enum ordinal once, at class load, with 1-based case numbers. Each
 * write is guarded by a NoSuchFieldError catch.
 */
package unnamed;

public abstract class SwitchMapping {
    public static final int[] $SwitchMap$unnamed$TwoWayMode;

    static {
        int[] modeMap = new int[TwoWayMode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] stateMap = new int[ThreeWayMode.values().length];
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // The published array is the table sized by ThreeWayMode's value count, mapping ordinals
        // 0, 1 and 2 to 1, 2 and 3.
        $SwitchMap$unnamed$TwoWayMode = stateMap;
    }
}
