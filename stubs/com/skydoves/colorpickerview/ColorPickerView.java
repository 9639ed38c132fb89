package com.skydoves.colorpickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.skydoves.colorpickerview.listeners.ColorListener;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import flag.ColorBubbleView;

/**
 * Stand-in for the colour picker library's palette: hue runs from left to right, saturation
 * from full at the top to none at the bottom. A touch picks the colour under it, with the
 * brightness and alpha sliders applied, and reports it to the colour listener.
 */
public class ColorPickerView extends FrameLayout {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    public AlphaSlideBar alphaSlideBar;
    public BrightnessSlideBar brightnessSlideBar;
    public String preferenceName;
    private final float[] hueSaturation = {0, 0};
    private final Paint paint = new Paint();
    private ColorListener colorListener;
    private ColorBubbleView flagView;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public String getPreferenceName() {
        return preferenceName;
    }

    /** The listener hears the colour selected now, then each pick. */
    public void setColorListener(ColorListener colorListener) {
        this.colorListener = colorListener;
        colorListener.onColorSelected(getColor(), false);
    }

    public void setFlagView(ColorBubbleView flagView) {
        this.flagView = flagView;
        flagView.setVisibility(INVISIBLE);
        addView(flagView);
    }

    /** The picked hue and saturation at full brightness and opacity. */
    public int getPureColor() {
        return Color.HSVToColor(new float[]{hueSaturation[0], hueSaturation[1], 1});
    }

    public int getColor() {
        // Both sliders must be attached first, or this throws; the library skips a slider that is
        // not attached.
        return Color.HSVToColor(Math.round(alphaSlideBar.value * 255), new float[]{hueSaturation[0], hueSaturation[1], brightnessSlideBar.value});
    }

    /** Redraws the sliders and reports the colour picked by the user. */
    public void notifyColorChanged() {
        alphaSlideBar.redraw();
        brightnessSlideBar.redraw();
        colorListener.onColorSelected(getColor(), true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws a rectangle of hue across and saturation down, where the library's default palette
        // is a round HSV wheel.
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(getWidth(), event.getX()));
        float y = Math.max(0, Math.min(getHeight(), event.getY()));
        hueSaturation[0] = 360f * x / getWidth();
        hueSaturation[1] = 1 - y / getHeight();
        flagView.follow(x, y, getColor());
        notifyColorChanged();
        return true;
    }
}
