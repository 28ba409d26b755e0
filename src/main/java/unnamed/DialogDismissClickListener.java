/*
 * Click handler for one row of a picker dialog. Tapping a row other than the current selected
 * index selects that row's item, and any click then dismisses the dialog.
 */
package unnamed;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final PickerHolder holder;
    public final int position;

    public DialogDismissClickListener(PickerHolder pickerHolder, int i) {
        this.holder = pickerHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        PickerHolder holder = this.holder;
        PickerDialog pickerDialog = holder.picker;
        int selectedIndex = holder.selectedIndex;
        int i = this.position;
        if (i != selectedIndex) {
            PickerDialog.select(pickerDialog, holder.items[i]);
        }
        pickerDialog.dialog.dismiss();
    }
}
