/*
 * Mutable bag of image and media settings with public fields.
 */
package unnamed;

import java.util.List;

public final class ImageSettings {
    public byte[] bytes;
    public ColorSettings color;
    public int startPadding;
    public int endPadding;
    public String id;
    public String label;
    public String tag;
    public int flags;
    public int roles;
    public String text;
    public SourceTags source;
    public String kind;
    public String type;
    public List items;
    public ContentData value;
    public boolean enabled;
    public int rotation;
    public ColorValue colorValue;
    public int count;
    public int limit;
    public int maxWidth;
    public int maxHeight;
    public long offset;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public float rate;
    public float ratio;
    public int mode;
    public int layers;
    public int channels;
    public int frequency;
    public int encoding;
    public int channel;
    public int behavior;
    public int columns;
    public int rows;
    public int protection;
    public int category;

    /**
     * Most int fields start at -1, offset at Long.MAX_VALUE, rate at -1, ratio at 1, behavior at
     * 1, and protection and category at 0; fields not set here are left null or false.
     */
    public ImageSettings() {
        ColorValueEntry entry = ColorValue.SHARED;
        this.colorValue = ColorValueDefaults.DEFAULT;
        this.count = -1;
        this.limit = -1;
        this.maxWidth = -1;
        this.maxHeight = -1;
        this.offset = Long.MAX_VALUE;
        this.width = -1;
        this.height = -1;
        this.minWidth = -1;
        this.minHeight = -1;
        this.rate = -1.0F;
        this.ratio = 1.0F;
        this.mode = -1;
        this.layers = -1;
        this.channels = -1;
        this.frequency = -1;
        this.encoding = -1;
        this.channel = -1;
        this.behavior = 1;
        this.columns = -1;
        this.rows = -1;
        this.protection = 0;
        this.category = 0;
    }

    /**
     * Skips all those starting values, so every field keeps Java's default of 0, null or false;
     * count is 0 here instead of -1, for example.
     */
    public ImageSettings(int i) {
    }
}
