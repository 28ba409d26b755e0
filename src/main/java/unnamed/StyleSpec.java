/*
 * Text style record in which -1, null, Float.MAX_VALUE or a false has-flag mean that an attribute
 * is unset. inheritFrom fills only the unset attributes from a parent style, so values already set
 * here win. Repeated calls with further ancestors keep the nearest value that was set. A null
 * parent leaves the style unchanged.
 */
package unnamed;

import android.text.Layout;

public final class StyleSpec {
    public String fontFamily;
    public int fontColor;
    /**
     * Tells whether fontColor holds a real value, since any int is a valid colour.
     */
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public float fontSize;
    public String id;
    public Layout.Alignment textAlign;
    public Layout.Alignment multiRowAlign;
    public TextShadow textShadow;
    public String linkUrl;
    public String tagName;
    /**
     * These ints use -1 for not specified; any other value is copied as given.
     */
    public int linethrough = -1;
    public int underline = -1;
    public int bold = -1;
    public int italic = -1;
    public int fontSizeUnit = -1;
    public int fontWeight = -1;
    public int rubyType = -1;
    public int rubyPosition = -1;
    /**
     * MAX_VALUE marks the shear as unset.
     */
    public float shearPercent = Float.MAX_VALUE;

    public final void inheritFrom(StyleSpec styleSpec) {
        if (styleSpec != null) {
            // A colour is inherited only when the parent has one, so the has-flag stays in step
            // with the value.
            if (!this.hasFontColor && styleSpec.hasFontColor) {
                this.fontColor = styleSpec.fontColor;
                this.hasFontColor = true;
            }
            if (this.bold == -1) {
                this.bold = styleSpec.bold;
            }
            if (this.italic == -1) {
                this.italic = styleSpec.italic;
            }
            if (this.fontFamily == null) {
                String str = styleSpec.fontFamily;
                if (str != null) {
                    this.fontFamily = str;
                }
            }
            if (this.linethrough == -1) {
                this.linethrough = styleSpec.linethrough;
            }
            if (this.underline == -1) {
                this.underline = styleSpec.underline;
            }
            if (this.rubyType == -1) {
                this.rubyType = styleSpec.rubyType;
            }
            if (this.textAlign == null) {
                Layout.Alignment alignment = styleSpec.textAlign;
                if (alignment != null) {
                    this.textAlign = alignment;
                }
            }
            if (this.multiRowAlign == null) {
                Layout.Alignment alignment2 = styleSpec.multiRowAlign;
                if (alignment2 != null) {
                    this.multiRowAlign = alignment2;
                }
            }
            if (this.rubyPosition == -1) {
                this.rubyPosition = styleSpec.rubyPosition;
            }
            // Size and unit move together: fontSize is copied only when the unit is unset, e.g. a
            // unit of -1 here takes both the parent's unit and its size.
            if (this.fontSizeUnit == -1) {
                this.fontSizeUnit = styleSpec.fontSizeUnit;
                this.fontSize = styleSpec.fontSize;
            }
            if (this.textShadow == null) {
                this.textShadow = styleSpec.textShadow;
            }
            if (this.shearPercent == Float.MAX_VALUE) {
                this.shearPercent = styleSpec.shearPercent;
            }
            if (this.linkUrl == null) {
                this.linkUrl = styleSpec.linkUrl;
            }
            if (this.tagName == null) {
                this.tagName = styleSpec.tagName;
            }
            if (!this.hasBackgroundColor && styleSpec.hasBackgroundColor) {
                this.backgroundColor = styleSpec.backgroundColor;
                this.hasBackgroundColor = true;
            }
            if (this.fontWeight == -1) {
                int i = styleSpec.fontWeight;
                if (i != -1) {
                    this.fontWeight = i;
                }
            }
        }
    }
}
