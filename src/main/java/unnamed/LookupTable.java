package unnamed;

public abstract class LookupTable {
    public static final ObjectMap table;

    // Keys hold the source id in the low six bits and the target id above them.
    static {
        Axis axis = Axes.primary;
        int i = axis.id;
        IdentityTimeMapper identityTimeMapper = new IdentityTimeMapper(axis, axis, 1);
        Axis axis2 = Axes.x;
        int i2 = axis2.id;
        BaseTimeMapper forwardMapper = new BaseTimeMapper(axis, axis2, 0);
        BaseTimeMapper reverseMapper = new BaseTimeMapper(axis2, axis, 0);
        ObjectMap sharedMap = ObjectMapHolder.shared;
        ObjectMap map = new ObjectMap();
        map.put(i | (i << 6), identityTimeMapper);
        map.put((i2 << 6) | i, forwardMapper);
        map.put((i << 6) | i2, reverseMapper);
        table = map;
    }
}
