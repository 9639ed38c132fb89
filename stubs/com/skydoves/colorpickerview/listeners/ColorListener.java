package com.skydoves.colorpickerview.listeners;

/** Stand-in for the colour picker library's colour listener. */
public interface ColorListener {

    void onColorSelected(int color, boolean fromUser);
}
