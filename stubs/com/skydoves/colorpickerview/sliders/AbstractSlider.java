package com.skydoves.colorpickerview.sliders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.skydoves.colorpickerview.ColorPickerView;

/**
 * Stand-in for the colour picker library's slider: a bar from startColor() to the picker's
 * colour, and a thumb that a touch moves to set value, from 0 to 1.
 */
public abstract class AbstractSlider extends View {
    public ColorPickerView colorPickerView;
    public float value = 1;
    public String preferenceName;
    private final Paint paint = new Paint();

    public AbstractSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract int startColor();

    /** Redraws the bar for the picker's colour. */
    public void redraw() {
        invalidate();
    }

    public void setPreferenceName(String preferenceName) {
        this.preferenceName = preferenceName;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, startColor(), colorPickerView.getPureColor(), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setShader(null);
        paint.setColor(Color.GRAY);
        float x = value * getWidth();
        canvas.drawRect(x - 4, 0, x + 4, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch moves the thumb and notifies the picker, even while the view is disabled,
        // unlike the library's slider, which ignores touches when disabled.
        value = Math.max(0, Math.min(1, event.getX() / getWidth()));
        colorPickerView.notifyColorChanged();
        return true;
    }
}
