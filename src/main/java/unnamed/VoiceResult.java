/*
 * Handles the speech recogniser's activity result. It reads the recognised texts from the result
 * intent's extras, and when at least one is present it sets the query to the first and clears the
 * message.
 */
package unnamed;

import android.content.Intent;
import androidx.activity.result.ActivityResult;
import java.util.ArrayList;

/** The recogniser's answer to the search: the first text it heard becomes the query. */
public final class VoiceResult implements Action2 {
    public final MutableState2 query;
    public final MutableState2 message;
    public final byte kind;

    public VoiceResult(MutableState2 query, MutableState2 message, byte kind) {
        this.query = query;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        Intent data = ((ActivityResult) result).getData();
        ArrayList<String> texts = data == null ? null : data.getStringArrayListExtra("android.speech.extra.RESULTS");
        // A result with no data, no list or an empty list changes nothing, leaving the previous
        // query and message in place.
        if (texts != null && !texts.isEmpty()) {
            query.setValue(texts.get(0));
            message.setValue(null);
        }
        return UnitObject.UNIT;
    }
}
