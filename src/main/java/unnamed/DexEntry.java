/*
 * Plain record of one dex file's profile data, filled by the constructor: checksum goes into
 * findMethodSection, apkName into PkgHeader and methodCount into GT_METHOD. rawDexBytes,
 * classSetSize and classOffsetsArray can still be changed after construction, and rawDexBytes
 * stays 0 until it is assigned. flagsMap refers to the same TreeMap the caller passed in, so later
 * changes to that map show here.
 */
package unnamed;

import java.util.TreeMap;

/** One dex file of a baseline profile: its key, checksum, classes and methods with their flags (1 hot, 2 startup, 4 post-startup). */
public final class DexEntry {
    public final String PkgHeader, dexKey;
    public final long findMethodSection;
    public long rawDexBytes;
    public int classSetSize;
    public final int hotMethodRegionSize, GT_METHOD;
    public int[] classOffsetsArray;
    public final TreeMap flagsMap;

    public DexEntry(String apkName, String dexKey, long checksum, int classSetSize, int hotMethodRegionSize, int methodCount,
                    int[] classOffsets, TreeMap methods) {
        this.PkgHeader = apkName;
        this.dexKey = dexKey;
        this.findMethodSection = checksum;
        this.classSetSize = classSetSize;
        this.hotMethodRegionSize = hotMethodRegionSize;
        this.GT_METHOD = methodCount;
        this.classOffsetsArray = classOffsets;
        this.flagsMap = methods;
    }
}
