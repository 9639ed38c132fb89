/*
 * Extends the framework's AlertDialog builder with the picker's settings. The caller sets binding
 * and the show flags, puts the content view in params and calls applyView. color is written by an
 * ActionListener with index 1. create() applies the flags to the bound views before the framework
 * builds the dialog.
 */
package colordialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import binding.PickerBinding;

import com.skydoves.colorpickerview.ColorPickerView;

import dialog.DialogHost;

import settings.ActionListener;

/** Builds the colour dialog around the picker layout bound in binding. */
public class ColorDialogBuilder extends AlertDialog.Builder {
    public DialogHost params = new DialogHost();
    public boolean showAlphaSlideBar;
    public boolean showBrightnessSlideBar;
    public int bottomSpace;
    public PickerBinding binding;
    public ColorPickerView colorPickerView;
    /** The latest picked colour, kept by the picker's ActionListener. */
    public int color;

    public ColorDialogBuilder(Context context) {
        super(context);
        params.context = getContext();
    }

    public final void applyView() {
        setView(params.view);
    }

    /** OK hands the latest colour to listener. */
    public final ColorDialogBuilder setPositiveButton(CharSequence text, ActionListener listener) {
        // color is read when OK is clicked, not now, so later picks still count; fromUser is
        // always true here.
        setPositiveButton(text, (dialog, which) -> listener.onColorSelected(color, true));
        return this;
    }

    @Override
    public AlertDialog create() {
        // binding must be set before create, or this throws NullPointerException.
        binding.alphaSlideBarFrame.setVisibility(showAlphaSlideBar ? View.VISIBLE : View.GONE);
        binding.brightnessSlideBarFrame.setVisibility(showBrightnessSlideBar ? View.VISIBLE : View.GONE);
        binding.space.getLayoutParams().height = bottomSpace;
        return super.create();
    }
}
