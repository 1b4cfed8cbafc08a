package li.yapp.stubs.ar;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an ARCore session that tracks augmented images (com.google.ar.core.Session with its
 * AugmentedImageDatabase and Frame), which needs the ARCore service app, its native library and a
 * camera device, none of which are here. Images are added to its database as to
 * AugmentedImageDatabase.addImage; its camera frame is a plain dark grey image, in which none of
 * them is ever tracked.
 */
public final class ArSessionStandIn {
    private final List<String> imageNames = new ArrayList<>();

    /** Adds [bitmap] under [name]; returns its index, as AugmentedImageDatabase.addImage does. */
    public int addImage(String name, Bitmap bitmap, float widthInMeters) {
        imageNames.add(name);
        return imageNames.size() - 1;
    }

    /** The number of images in the database. */
    public int getNumImages() {
        return imageNames.size();
    }

    /** The camera's current frame. */
    public Bitmap acquireCameraImage() {
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        return frame;
    }
}
