package com.bumptech.glide;

import android.content.Context;

import support.GlideRequests;

/** Stand-in for the Glide image loader: with() gives the requests of a context. */
public class Glide {

    public static GlideRequests with(Context context) {
        // A new Glide per call here; the library keeps one shared instance.
        return new GlideRequests(new Glide(), context);
    }
}
