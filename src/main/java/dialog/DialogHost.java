/*
 * Plain holder; ColorDialogBuilder fills context and applyView reads view.
 */
package dialog;

import android.content.Context;
import android.view.View;

/** What a dialog is built from: its context and its content view. */
public class DialogHost {
    public Context context;
    public View view;
}
