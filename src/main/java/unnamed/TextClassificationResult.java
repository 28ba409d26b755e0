/*
 * Value holder for a text, a selection range packed into one long, a classification and a list of
 * icons. equals compares all four fields, hashCode mixes them with the multiplier 31, and toString
 * unpacks the selection into its two ends.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

import java.util.ArrayList;

public final class TextClassificationResult {
    public final TextClassification classification;
    public final ArrayList icons;
    /**
     * The first TextRange value sits in the high 32 bits and the second in the low 32 bits; for
     * example, 3 and 7 are stored as (3L << 32) | 7.
     */
    public final long selection;
    public final CharSequence text;

    public TextClassificationResult(CharSequence charSequence, long j, TextClassification textClassification, ArrayList arrayList) {
        this.text = charSequence;
        this.selection = j;
        this.classification = textClassification;
        this.icons = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextClassificationResult) {
            TextClassificationResult textClassificationResult = (TextClassificationResult) obj;
            // text and classification are compared with Objects.equals, so two nulls match. icons
            // is dereferenced directly and must be non-null.
            if (java.util.Objects.equals(this.text, textClassificationResult.text) && this.selection == textClassificationResult.selection && java.util.Objects.equals(this.classification, textClassificationResult.classification) && this.icons.equals(textClassificationResult.icons)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashCode calls text and classification directly, so it requires both to be non-null.
        int textHash = this.text.hashCode() * 31;
        long selection = this.selection;
        // The selection is folded to an int by xoring its two halves, as Long.hashCode does; for
        // example, (1L << 32) | 1 folds to 0.
        int partial = (this.classification.hashCode() + ((int) (selection ^ selection >>> 32) + textHash) * 31) * 31;
        return this.icons.hashCode() + partial;
    }

    @Override
    public final String toString() {
        // Shifting by 32 before the cast yields the first value, and the plain cast keeps the low
        // 32 bits; for example, (5L << 32) | 9 prints TextRange(5, 9).
        String formatSelection = "TextRange(" + (int) (this.selection >> 32) + ", " + (int) this.selection + ")";
        return "TextClassificationResult(text=" + this.text + ", selection=" + formatSelection + ", textClassification=" + this.classification + ", icons=" + this.icons + ")";
    }
}
