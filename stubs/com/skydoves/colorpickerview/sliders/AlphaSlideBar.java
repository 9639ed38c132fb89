package com.skydoves.colorpickerview.sliders;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** Stand-in for the colour picker library's slider of alpha: the bar runs from transparent. */
public class AlphaSlideBar extends AbstractSlider {

    public AlphaSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int startColor() {
        return Color.TRANSPARENT;
    }
}
