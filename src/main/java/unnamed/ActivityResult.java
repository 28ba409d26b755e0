/*
 * Holds an activity's result code and optional Intent. toString gives readable output, and
 * writeToParcel writes the fields into a Parcel. The CREATOR field supplies the Parcelable
 * creator.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result code and optional data returned by an activity.
 */
public final class ActivityResult implements Parcelable {

    public static final Parcelable.Creator<ActivityResult> CREATOR =
            new ActivityResultCreator((byte) 0);
    public final Intent data;

    public final int resultCode;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActivityResult{resultCode=");
        int i = this.resultCode;
        // -1 prints as RESULT_OK and 0 prints as RESULT_CANCELED; any other code, such as 5,
        // prints as its plain number.
        sb.append(i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK");
        sb.append(", data=");
        sb.append((Object) this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.resultCode);
        // A 1 or 0 presence flag comes before the Intent so a reader knows whether Intent bytes
        // follow; a null data writes only the two ints.
        out.writeInt(this.data != null ? 1 : 0);
        Intent intent = this.data;
        if (intent != null) {
            intent.writeToParcel(out, flags);
        }
    }
}
