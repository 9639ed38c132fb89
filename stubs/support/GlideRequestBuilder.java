package support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;

import settings.ImageLoadListener;

/** Stand-in for Glide's request builder: decodes an image file to a Bitmap for its target. */
public class GlideRequestBuilder {
    public String path;

    public GlideRequestBuilder(Glide glide, GlideRequests requests, Class<?> resourceClass, Context context) {
    }

    /** This stand-in decodes Bitmaps only, whatever the options. */
    public GlideRequestBuilder apply(Object options) {
        return this;
    }

    public GlideRequestBuilder load(String path) {
        this.path = path;
        return this;
    }

    /** A file that does not decode fails the load: the target hears nothing. */
    public void into(ImageLoadListener target, GlideRequestBuilder options) {
        // Decoding runs on the calling thread before into returns and takes only file paths, and
        // the second argument is ignored, unlike Glide, which decodes off the main thread and
        // delivers to its target later.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            target.onResourceReady(bitmap);
        }
    }
}
