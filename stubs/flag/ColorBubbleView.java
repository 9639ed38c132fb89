package flag;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the colour picker's bubble flag: it stands above the picked point, tinted with
 * the picked colour, and flippable ones turn to stand below it near the top edge.
 */
public class ColorBubbleView extends FrameLayout {
    public BubbleMode mode;
    public boolean flippable;
    public AppCompatImageView bubbleImage;

    public ColorBubbleView(Context context) {
        super(context);
    }

    public void follow(float x, float y, int color) {
        setVisibility(mode == BubbleMode.ALWAYS ? VISIBLE : INVISIBLE);
        boolean flip = flippable && y < getHeight();
        setX(x - getWidth() / 2f);
        setY(flip ? y : y - getHeight());
        setScaleY(flip ? -1 : 1);
        bubbleImage.setColorFilter(color);
    }
}
