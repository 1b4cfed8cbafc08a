package li.yapp.stubs.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in for the device's cameras as the photo-frame screen opens them (Camera2: the back one and
 * the front one), which a run without a device (Robolectric) lacks. It hands the app's camera code
 * what the lens sees: {@link #frame} is a width x height picture of a plain scene, sky over green
 * ground with a sun (the front camera's scene is an indoor one: a wall over a floor), for both the
 * preview and the taken picture. Both cameras are there.
 */
public final class Camera2StandIn {
    private Camera2StandIn() {
    }

    /** True: the device has a front camera. */
    public static boolean hasFrontCamera() {
        return true;
    }

    /** What the front ({@code front}) or back camera sees now, as a width x height picture. */
    public static Bitmap frame(boolean front, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(front ? Color.rgb(230, 220, 200) : Color.rgb(120, 180, 240));
        paint.setColor(front ? Color.rgb(150, 110, 80) : Color.rgb(80, 160, 70));
        canvas.drawRect(0, height * 0.6f, width, height, paint);
        paint.setColor(front ? Color.rgb(240, 200, 160) : Color.rgb(250, 220, 60));
        canvas.drawCircle(width * 0.5f, height * 0.4f, Math.min(width, height) * 0.15f, paint);
        return bitmap;
    }
}
