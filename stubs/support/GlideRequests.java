package support;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/** Stand-in for Glide's request manager of a context. */
public class GlideRequests {
    /**
     * Here this holds the Bitmap class itself, whereas Glide's request manager keeps request
     * options set to decode Bitmaps.
     */
    public static final Object DECODE_TYPE_BITMAP = Bitmap.class;
    public final Glide glide;
    public final Context context;

    public GlideRequests(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
