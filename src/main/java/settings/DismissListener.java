/*
 * Dialog button listener whose click only dismisses the dialog, so nothing picked in it is stored.
 */
package settings;

import android.content.DialogInterface;

/** Closes the dialog without saving. */
public class DismissListener implements DialogInterface.OnClickListener {
    public final int index;

    public DismissListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
