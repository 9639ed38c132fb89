/*
 * Holds the views of the colour picker layout, all passed in at once, so ColorDialogBuilder can
 * reach them without lookups by id. Each slider sits in its own frame, and create() hides a slider
 * by setting its frame to GONE, which also gives up its room; the height of space becomes the
 * dialog's bottom gap.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

/** The views of the colour picker layout. */
public class PickerBinding {
    public final ScrollView root;
    public final AlphaSlideBar alphaSlideBar;
    public final FrameLayout alphaSlideBarFrame;
    public final BrightnessSlideBar brightnessSlideBar;
    public final FrameLayout brightnessSlideBarFrame;
    public final ColorPickerView colorPickerView;
    public final FrameLayout colorPickerViewFrame;
    /**
     * Its layout params must already exist before create(), which writes their height.
     */
    public final Space space;

    public PickerBinding(ScrollView root, AlphaSlideBar alphaSlideBar, FrameLayout alphaSlideBarFrame,
                         BrightnessSlideBar brightnessSlideBar, FrameLayout brightnessSlideBarFrame,
                         ColorPickerView colorPickerView, FrameLayout colorPickerViewFrame, Space space) {
        this.root = root;
        this.alphaSlideBar = alphaSlideBar;
        this.alphaSlideBarFrame = alphaSlideBarFrame;
        this.brightnessSlideBar = brightnessSlideBar;
        this.brightnessSlideBarFrame = brightnessSlideBarFrame;
        this.colorPickerView = colorPickerView;
        this.colorPickerViewFrame = colorPickerViewFrame;
        this.space = space;
    }
}
