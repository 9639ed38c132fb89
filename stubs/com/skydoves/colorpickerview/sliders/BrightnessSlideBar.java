package com.skydoves.colorpickerview.sliders;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** Stand-in for the colour picker library's slider of brightness: the bar runs from black. */
public class BrightnessSlideBar extends AbstractSlider {

    public BrightnessSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int startColor() {
        return Color.BLACK;
    }
}
