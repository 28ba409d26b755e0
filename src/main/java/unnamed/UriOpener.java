/*
 * Opens a URI by starting a view intent from the stored context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stands in for the UI toolkit: the URI handler: opens a link with the app that views it. */
public class UriOpener {
    public final Context context;

    public UriOpener(Context context) {
        this.context = context;
    }

    public void openUri(String uri) {
        // NEW_TASK lets the start work from a context that is not an activity; startActivity
        // throws when no app can handle the intent.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
