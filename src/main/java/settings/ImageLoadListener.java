/*
 * Receives the decoded bitmap of a picked image and writes it to the app's internal files as
 * background.png, replacing any earlier copy.
 */
package settings;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Target of a picked image's load (0: a file path, 1: a MediaStore path): saved as background.png. */
public class ImageLoadListener {
    public final SettingsFragment fragment;
    public final int index;

    public ImageLoadListener(SettingsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    public void onResourceReady(Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(new File(fragment.activity.getFilesDir(), "background.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // An IOException from opening or closing the file is printed and swallowed, so the
            // caller never learns of it.
            e.printStackTrace();
        }
    }
}
